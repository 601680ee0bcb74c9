/*
 * Holds the six string values given for an ad banner: competition id, partner, locale, competition
 * type, under-18 flag and date. All are fixed at construction except the date, which setDate can
 * replace later.
 */
package com.tordavio.fantasy.domain.models;

public class AdBannerSettings
{
    private String _rfCompetitionId;
    private String _rfPartner;
    private String _rfLocale;
    private String _rfCompetitionType;
    private String rf_under_18;
    private String _date;

    public String getDate()
    {
        return _date;
    }

    public String getRfCompetitionId()
    {
        return _rfCompetitionId;
    }

    public String getRfCompetitionType()
    {
        return _rfCompetitionType;
    }

    public String getRfLocale()
    {
        return _rfLocale;
    }

    public String getRfPartner()
    {
        return _rfPartner;
    }

    public String getRfUnder18()
    {
        return rf_under_18;
    }

    public void setDate(String date)
    {
        _date = date;
    }

    /**
     * Parameters map one-to-one in order onto the fields; none are checked, so nulls are stored as
     * given.
     */
    public AdBannerSettings(String competitionId, String partner, String locale, String competitionType, String under18, String date)
    {
        _rfCompetitionId = competitionId;
        _rfPartner = partner;
        _rfLocale = locale;
        _rfCompetitionType = competitionType;
        rf_under_18 = under18;
        _date = date;
    }

}
