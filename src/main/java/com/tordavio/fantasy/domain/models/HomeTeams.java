/*
 * Groups the user's teams for three competition kinds: draft leagues, derby challenges and salary
 * cap. Each kind is a nullable list paired with an int count of possible teams. Gson fills them
 * from snake_case keys, and setters let callers replace any list or count. The counts read 0 when
 * never set.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class HomeTeams {

    @SerializedName("draft_leagues")
    @Nullable
    private List<DraftUserTeam> draftLeagues;
    @SerializedName("draft_possible_leagues_count")
    private int draftMaxTeams;
    /**
     * The wildcard type lets the setter accept a list of any ScUserTeam subtype.
     */
    @SerializedName("derby_challenge_teams")
    @Nullable
    private List<? extends ScUserTeam> derbyChallengeTeams;
    @SerializedName("derby_challenges_possible_teams_count")
    private int derbyChallengesMaxTeams;
    @SerializedName("salary_cap_teams")
    @Nullable
    private List<? extends ScUserTeam> salaryCapTeams;
    @SerializedName("salary_cap_possible_teams_count")
    private int salaryCapMaxTeams;

    @Nullable
    public final List<DraftUserTeam> getDraftLeagues() {
        return this.draftLeagues;
    }

    public final int getDraftMaxTeams() {
        return this.draftMaxTeams;
    }

    /**
     * Returns the stored list itself, retyped to List<ScUserTeam> by an unchecked cast; no copy is
     * made.
     */
    @Nullable
    public final List<ScUserTeam> getDerbyChallengeTeams() {
        return (List<ScUserTeam>) this.derbyChallengeTeams;
    }

    public final int getDerbyChallengesMaxTeams() {
        return this.derbyChallengesMaxTeams;
    }

    /**
     * Applies the same unchecked retyping as getDerbyChallengeTeams, here to the salary cap list.
     */
    @Nullable
    public final List<ScUserTeam> getSalaryCapTeams() {
        return (List<ScUserTeam>) this.salaryCapTeams;
    }

    public final int getSalaryCapMaxTeams() {
        return this.salaryCapMaxTeams;
    }

    public final void setDraftLeagues(@Nullable List<DraftUserTeam> draftLeagues) {
        this.draftLeagues = draftLeagues;
    }

    public final void setDraftMaxTeams(int draftMaxTeams) {
        this.draftMaxTeams = draftMaxTeams;
    }

    public final void setDerbyChallengeTeams(@Nullable List<? extends ScUserTeam> derbyChallengeTeams) {
        this.derbyChallengeTeams = derbyChallengeTeams;
    }

    public final void setDerbyChallengesMaxTeams(int derbyChallengesMaxTeams) {
        this.derbyChallengesMaxTeams = derbyChallengesMaxTeams;
    }

    public final void setSalaryCapTeams(@Nullable List<? extends ScUserTeam> salaryCapTeams) {
        this.salaryCapTeams = salaryCapTeams;
    }

    public final void setSalaryCapMaxTeams(int salaryCapMaxTeams) {
        this.salaryCapMaxTeams = salaryCapMaxTeams;
    }
}
