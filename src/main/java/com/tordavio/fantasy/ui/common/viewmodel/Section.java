/*
 * Serializable holder for a label, an optional secondary label and an int type. Each constructor
 * sets only the fields it takes, so an omitted label stays null and an omitted type stays 0, and
 * nothing can change them afterwards.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import java.io.Serializable;

public class Section implements Serializable
{
    private String _label;

    private String _secondaryLabel;

    private int _type;

    public Section()
    {
    }

    public String getLabel()
    {
        return _label;
    }

    public String getSecondaryLabel()
    {
        return _secondaryLabel;
    }

    public int getType()
    {
        return _type;
    }

    public Section(String label)
    {
        this._label = label;
    }

    public Section(String label, int type)
    {
        this._label = label;
        this._type = type;
    }

    /**
     * The type stays 0 here, the same value the label-only and no-argument constructors leave.
     */
    public Section(String label, String secondaryLabel)
    {
        this._label = label;
        this._secondaryLabel = secondaryLabel;
    }

    public Section(String label, String secondaryLabel, int type)
    {
        this._label = label;
        this._secondaryLabel = secondaryLabel;
        this._type = type;
    }
}
