/*
 * Serializable row model for a list of available teams, pairing a row type with an optional
 * ScAvailableTeam and a mutable selected flag.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel;

import com.tordavio.fantasy.domain.models.salary_cap.ScAvailableTeam;

import java.io.Serializable;

public class ScAvailableTeamModel implements Serializable {
    //region Constants
    public static final int TEAM_TYPE = 1;
    public static final int CREATE_TEAM_TYPE = 2;
    //endregion

    //region Properties
    private int _type;
    /**
     * Serialization succeeds only if this value is null or itself Serializable.
     */
    private ScAvailableTeam _availableTeam;
    private boolean _isSelected;
    //endregion

    //region Constructor
    public ScAvailableTeamModel(int type, ScAvailableTeam availableTeam, boolean isSelected) {
        _availableTeam = availableTeam;
        _isSelected = isSelected;
        _type = type;
    }

    /**
     * Leaves the team null, so getAvailableTeam returns null for such rows.
     */
    public ScAvailableTeamModel(int type, boolean isSelected) {
        this(type, null, isSelected);
    }
    //endregion

    //region Getters and Setters
    public ScAvailableTeam getAvailableTeam() {
        return _availableTeam;
    }

    public int getType() {
        return _type;
    }

    public boolean isSelected() {
        return _isSelected;
    }

    /**
     * The only field that can change after construction.
     */
    public void setSelected(boolean selected) {
        _isSelected = selected;
    }
    //endregion
}
