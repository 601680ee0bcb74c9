/*
 * A serializable row model for the selection list that holds a country, a favourite-teams group or
 * a team, plus an integer type. Each constructor fills one of the three payload fields and leaves
 * the other two null, which is how the list activity tells rows apart. The setters can change any
 * field later.
 */
package com.tordavio.fantasy.ui.account.viewmodel;

import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.CountryTeam;

import java.io.Serializable;

public class AccountSelectableModel implements Serializable {
    /**
     * Type codes; the list activity treats any value other than 2 or 3 as the country list.
     */
    public static final int COUNTRY_TYPE = 1;
    public static final int ACCOUNT_TEAMS_TYPE = 2;
    public static final int TEAM_TYPE = 3;
    
    private int _type;
    private Country _country;
    private AccountTeams _accountTeams;
    private CountryTeam _club;

    public AccountTeams getAccountTeams() {
        return _accountTeams;
    }

    public Country getCountry() {
        return _country;
    }

    public CountryTeam getTeam() {
        return _club;
    }

    public int getType() {
        return _type;
    }

    public void setAccountTeams(AccountTeams accountTeams) {
        _accountTeams = accountTeams;
    }

    public void setCountry(Country country) {
        _country = country;
    }

    public void setTeam(CountryTeam club) {
        _club = club;
    }

    public void setType(int type) {
        _type = type;
    }

    public AccountSelectableModel(Country country, int type) {
        setCountry(country);
        setType(type);
    }

    public AccountSelectableModel(AccountTeams accountTeams, int type) {
        setAccountTeams(accountTeams);
        setType(type);
    }

    public AccountSelectableModel(CountryTeam team, int type) {
        setTeam(team);
        setType(type);
    }
}
