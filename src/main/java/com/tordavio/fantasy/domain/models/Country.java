/*
 * A country stored by ORMLite with its name, calling code and a version number, keyed and indexed
 * by its alpha2 code. Instances are built through the four-argument constructor or read back
 * through the empty one.
 */
package com.tordavio.fantasy.domain.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class Country implements Serializable
{
    /**
     * Primary key, so two countries with the same alpha2 code map to the same row.
     */
    @DatabaseField(id = true, index = true)
    private String alpha2;
    @DatabaseField
    private String name;
    @DatabaseField
    private String country_code;
    /**
     * A boxed Double, so it can be null.
     */
    @DatabaseField
    private Double version;

    /**
     * The argument order is name, then alpha2; passing them the other way round stores the name as
     * the key.
     */
    public Country(String name, String alpha2, String countryCode, Double version)
    {
        setName(name);
        setAlpha2(alpha2);
        setCountryCode(countryCode);
        setVersion(version);
    }

    public String getAlpha2()
    {
        return alpha2;
    }

    public String getCountryCode()
    {
        return country_code;
    }

    public String getName()
    {
        return name;
    }

    public Double getVersion()
    {
        return version;
    }

    public void setAlpha2(String alpha2)
    {
        this.alpha2 = alpha2;
    }

    public void setCountryCode(String countryCode)
    {
        this.country_code = countryCode;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setVersion(Double version)
    {
        this.version = version;
    }

    /**
     * ORMLite needs this no-argument constructor to build each row it reads.
     */
    public Country()
    {
    }
}
