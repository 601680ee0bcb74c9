/*
 * Holds one team's entry in a draft league as Gson fills it from JSON through the @SerializedName
 * keys: identity and display strings, position, score, league points, elimination and lineup
 * flags, a round, an optional opponent and a list of recent results. Getters for the required
 * references throw an UninitializedPropertyAccessException naming the property while the field is
 * still null, and their setters reject null. The fields marked @Nullable are returned as they are,
 * null included. Primitive fields keep 0 or false when their key is missing from the JSON.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.salary_cap.Round;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DraftTeam implements Serializable {

    /**
     * These public fields, acronym through scoreDisplay, can be read directly as null; only their
     * getters enforce the non-null rule, so code that relies on a value should use the getters.
     */
    @SerializedName("acronym")
    public String acronym;

    @SerializedName("current_position")
    public String currentPosition;

    @SerializedName("date")
    public String date;

    @SerializedName("league_image_url")
    public String leagueImageUrl;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * Bound to the camel-case key resultsCount, unlike the snake_case keys on the other fields.
     */
    @SerializedName("resultsCount")
    public ResultsCount resultsCount;

    @SerializedName("round")
    public Round round;

    @SerializedName("score_display")
    public String scoreDisplay;

    /**
     * These primitives default to 0 or false when their key is absent, so a stored 0 looks the
     * same as a missing value.
     */
    @SerializedName("league_points")
    private int leaguePoints;

    @SerializedName("teams_count")
    private int teamsCount;

    @SerializedName("score")
    private int score;

    /**
     * Read through isEliminated() and written through setEliminated(), both of which go straight
     * to this field.
     */
    @SerializedName("eliminated")
    private boolean isEliminated;

    /**
     * Optional fields: their getters return null rather than throwing, so callers must check the
     * result.
     */
    @SerializedName("image_url")
    @Nullable
    private String imageUrl;

    @SerializedName("playoff_label")
    @Nullable
    private String playoffLabel;

    @SerializedName("valid_lineup")
    private boolean isValidLineup;

    @SerializedName("opponent")
    @Nullable
    private Opponent opponent;

    /**
     * The getter returns this same list reference, so changes a caller makes to it show up in this
     * object.
     */
    @SerializedName("last_game_results")
    @Nullable
    private List<String> teamLastGameResults;

    @SerializedName("virtual_round_number")
    private int virtualRoundNumber;

    public final int getScore() {
        return this.score;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isEliminated() {
        return this.isEliminated;
    }

    public final void setEliminated(boolean isEliminated) {
        this.isEliminated = isEliminated;
    }

    public final boolean isValidLineup() {
        return this.isValidLineup;
    }

    public final void setValidLineup(boolean validLineup) {
        this.isValidLineup = validLineup;
    }

    @NotNull
    public final String getId() {
        // The field is read once into a local so that the null test and the return use the same
        // value; if it is null, throwUninitializedProperty throws with "id" in the message.
        String id = this.id;
        if (id != null) {
            return id;
        } else {
            Intrinsics.throwUninitializedProperty("id");
            // Never reached, because the call above always throws; it only ends this branch
            // without a return value.
            throw null;
        }
    }

    public final void setId(@NotNull String id) {
        // A null argument throws before the field is assigned, so a failed call leaves the old
        // value in place; "<set-?>" is the parameter name given in that exception's message.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getName() {
        // Uses the same null guard as getId, and the exception names "name".
        String name = this.name;
        if (name != null) {
            return name;
        } else {
            Intrinsics.throwUninitializedProperty("name");
            throw null;
        }
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getAcronym() {

        // Same null guard; a team built without an acronym fails here, not where the object was
        // created.
        String acronym = this.acronym;
        if (acronym != null) {
            return acronym;
        } else {
            Intrinsics.throwUninitializedProperty("acronym");
            throw null;
        }
    }

    public final void setAcronym(@NotNull String acronym) {
        Intrinsics.checkNotNullParameter(acronym, "<set-?>");
        this.acronym = acronym;
    }

    @NotNull
    public final String getCurrentPosition() {
        // Same null guard, applied to the position string.
        String currentPosition = this.currentPosition;
        if (currentPosition != null) {
            return currentPosition;
        } else {
            Intrinsics.throwUninitializedProperty("currentPosition");
            throw null;
        }
    }

    public final void setCurrentPosition(@NotNull String currentPosition) {
        Intrinsics.checkNotNullParameter(currentPosition, "<set-?>");
        this.currentPosition = currentPosition;
    }

    @NotNull
    public final String getScoreDisplay() {
        // Same guard; this display string is kept separate from the int score and is not derived
        // from it.
        String scoreDisplay = this.scoreDisplay;
        if (scoreDisplay != null) {
            return scoreDisplay;
        } else {
            Intrinsics.throwUninitializedProperty("scoreDisplay");
            throw null;
        }
    }

    public final void setScoreDisplay(@NotNull String scoreDisplay) {
        Intrinsics.checkNotNullParameter(scoreDisplay, "<set-?>");
        this.scoreDisplay = scoreDisplay;
    }

    public final int getLeaguePoints() {
        return this.leaguePoints;
    }

    public final void setLeaguePoints(int leaguePoints) {
        this.leaguePoints = leaguePoints;
    }

    /**
     * Same guard, applied to the nested results object.
     */
    @NotNull
    public final ResultsCount getResultsCount() {
        ResultsCount resultsCount = this.resultsCount;
        if (resultsCount != null) {
            return resultsCount;
        } else {
            Intrinsics.throwUninitializedProperty("resultsCount");
            throw null;
        }
    }

    public final void setResultsCount(@NotNull ResultsCount resultsCount) {
        Intrinsics.checkNotNullParameter(resultsCount, "<set-?>");
        this.resultsCount = resultsCount;
    }

    @NotNull
    public final Round getRound() {
        // Same guard, applied to the Round object.
        Round round = this.round;
        if (round != null) {
            return round;
        } else {
            Intrinsics.throwUninitializedProperty("round");
            throw null;
        }
    }

    public final void setRound(@NotNull Round round) {
        Intrinsics.checkNotNullParameter(round, "<set-?>");
        this.round = round;
    }

    /**
     * A plain int with no guard, so it reads 0 until it is set or deserialized.
     */
    public final int getVirtualRoundNumber() {
        return this.virtualRoundNumber;
    }

    public final void setVirtualRoundNumber(int virtualRoundNumber) {
        this.virtualRoundNumber = virtualRoundNumber;
    }

    @Nullable
    public final String getPlayoffLabel() {
        return this.playoffLabel;
    }

    public final void setPlayoffLabel(@Nullable String playoffLabel) {
        this.playoffLabel = playoffLabel;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    @Nullable
    public final Opponent getOpponent() {
        return this.opponent;
    }

    public final void setOpponent(@Nullable Opponent opponent) {
        this.opponent = opponent;
    }

    @NotNull
    public final String getLeagueImageUrl() {
        // Same guard; unlike getImageUrl, this getter never returns null.
        String leagueImageUrl = this.leagueImageUrl;
        if (leagueImageUrl != null) {
            return leagueImageUrl;
        } else {
            Intrinsics.throwUninitializedProperty("leagueImageUrl");
            throw null;
        }
    }

    public final void setLeagueImageUrl(@NotNull String leagueImageUrl) {
        Intrinsics.checkNotNullParameter(leagueImageUrl, "<set-?>");
        this.leagueImageUrl = leagueImageUrl;
    }

    public final int getTeamsCount() {
        return this.teamsCount;
    }

    public final void setTeamsCount(int teamsCount) {
        this.teamsCount = teamsCount;
    }

    @NotNull
    public final String getDate() {
        // Same guard; the date is kept as the raw string and is not parsed.
        String date = this.date;
        if (date != null) {
            return date;
        } else {
            Intrinsics.throwUninitializedProperty("date");
            throw null;
        }
    }

    public final void setDate(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @Nullable
    public final List<String> getTeamLastGameResults() {
        return this.teamLastGameResults;
    }

    public final void setTeamLastGameResults(@Nullable List<String> teamLastGameResults) {
        this.teamLastGameResults = teamLastGameResults;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
