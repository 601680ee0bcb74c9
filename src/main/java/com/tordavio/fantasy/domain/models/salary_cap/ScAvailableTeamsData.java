/*
 * Carries the list of available teams together with a maximum allowed team count and an enrolled
 * team count, read from JSON keys through @SerializedName.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * There is no constructor and no setters, so the fields hold only what deserialization writes;
 * when a key is absent, the counts read 0 and the list reads null.
 */
public final class ScAvailableTeamsData implements Serializable {

    @SerializedName("available_teams")
    private List<ScAvailableTeam> availableTeams;

    @SerializedName("max_teams_allowed")
    private int maxTeamsAllowed;

    @SerializedName("enrolled_teams_count")
    private int enrolledTeamscount;

    public final @Nullable List<ScAvailableTeam> getAvailableTeams() {
        return this.availableTeams;
    }

    public final int getEnrolledTeamscount() {
        return this.enrolledTeamscount;
    }

    public final int getMaxTeamsAllowed() {
        return this.maxTeamsAllowed;
    }
}
