/*
 * Holds the detail of one league's leaderboard: identity, competition id, state and type strings,
 * a current position entry, scoreboards, gameweek and month numbers, webview links, an invite
 * message and several boolean flags. Values arrive through the JSON keys given by @SerializedName,
 * or through the field names where no annotation is present, and every field can also be set
 * directly. The nested State and Type enums hold the lowercase strings used by the state and
 * leagueType fields, which stay plain Strings here. There is no explicit constructor, so every
 * field starts as null, 0 or false.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScLeaderBoardsLeagueData implements Serializable {

    @SerializedName("competition_id")
    private @Nullable String competitionId;

    /**
     * A single ScoreboardModel kept apart from the scoreboards list; nothing here links the two or
     * checks that this entry appears in the list.
     */
    @SerializedName("current_position")
    private @Nullable ScoreboardModel currentPosition;

    /**
     * Gameweek and month numbers as boxed Integers; the lists are null until set, and an element
     * could itself be null.
     */
    private @Nullable List<Integer> gameweeks;

    private @Nullable String id;

    @SerializedName("image_url")
    private @Nullable String imageUrl;

    @SerializedName("invite_message")
    private @Nullable String inviteMessage;

    /**
     * A plain String; Type.getValue gives "public" or "private" for comparison through equals.
     */
    @SerializedName("league_type")
    private @Nullable String leagueType;

    @SerializedName("league_webviews")
    private @Nullable LeaderBoardDetailWebviews leagueWebviews;

    private @Nullable List<Integer> months;

    private @Nullable String name;

    @SerializedName("prizable")
    private boolean isPrizable;

    /**
     * The wildcard type lets setScoreboards accept a list of any ScoreboardModel subtype.
     */
    private @Nullable List<? extends ScoreboardModel> scoreboards;

    @SerializedName("sharable")
    private boolean isSharable;

    /**
     * A plain String rather than a State field, so it is matched against State.getValue() strings
     * through equals.
     */
    private @Nullable String state;

    /**
     * An int, so a missing count reads as 0.
     */
    @SerializedName("total_teams")
    private int totalTeams;

    private @Nullable String token;

    @SerializedName("showable")
    private boolean isShowable;

    @SerializedName("editable")
    private boolean isEditable;

    /**
     * Its getter is hasDiscardableRounds rather than an is- form.
     */
    @SerializedName("has_discardable_rounds")
    private boolean hasDiscardableRounds;

    public final @Nullable String getCompetitionId() {
        return this.competitionId;
    }

    public final @Nullable ScoreboardModel getCurrentPosition() {
        return this.currentPosition;
    }

    public final @Nullable List<Integer> getGameweeks() {
        return this.gameweeks;
    }

    public final @Nullable String getId() {
        return this.id;
    }

    public final @Nullable String getImageUrl() {
        return this.imageUrl;
    }

    public final @Nullable String getInviteMessage() {
        return this.inviteMessage;
    }

    public final @Nullable String getLeagueType() {
        return this.leagueType;
    }

    public final @Nullable LeaderBoardDetailWebviews getLeagueWebviews() {
        return this.leagueWebviews;
    }

    public final @Nullable List<Integer> getMonths() {
        return this.months;
    }

    public final @Nullable String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself under an unchecked cast; no copy is made, and a null field
     * gives null.
     */
    public final @Nullable List<ScoreboardModel> getScoreboards() {
        return (List<ScoreboardModel>) this.scoreboards;
    }

    public final @Nullable String getState() {
        return this.state;
    }

    public final @Nullable String getToken() {
        return this.token;
    }

    public final int getTotalTeams() {
        return this.totalTeams;
    }

    public final boolean hasDiscardableRounds() {
        return this.hasDiscardableRounds;
    }

    public final boolean isEditable() {
        return this.isEditable;
    }

    public final boolean isPrizable() {
        return this.isPrizable;
    }

    public final boolean isSharable() {
        return this.isSharable;
    }

    public final boolean isShowable() {
        return this.isShowable;
    }

    public final void setCompetitionId(@Nullable String competitionId) {
        this.competitionId = competitionId;
    }

    public final void setCurrentPosition(@Nullable ScoreboardModel currentPosition) {
        this.currentPosition = currentPosition;
    }

    public final void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public final void setGameweeks(@Nullable List<Integer> gameweeks) {
        this.gameweeks = gameweeks;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInviteMessage(@Nullable String inviteMessage) {
        this.inviteMessage = inviteMessage;
    }

    public final void setLeagueType(@Nullable String leagueType) {
        this.leagueType = leagueType;
    }

    public final void setLeagueWebviews(@Nullable LeaderBoardDetailWebviews leagueWebviews) {
        this.leagueWebviews = leagueWebviews;
    }

    public final void setMonths(@Nullable List<Integer> months) {
        this.months = months;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setPrizable(boolean isPrizable) {
        this.isPrizable = isPrizable;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through getScoreboards.
     */
    public final void setScoreboards(@Nullable List<? extends ScoreboardModel> scoreboards) {
        this.scoreboards = scoreboards;
    }

    public final void setSharable(boolean isSharable) {
        this.isSharable = isSharable;
    }

    public final void setShowable(boolean isShowable) {
        this.isShowable = isShowable;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    public final void setTotalTeams(int totalTeams) {
        this.totalTeams = totalTeams;
    }

    /**
     * Wire strings for the state field; getValue returns the lowercase text, for example ACTIVE
     * gives "active".
     */
    public enum State {
        CLOSED("closed"),
        ACTIVE("active");

        private final @NotNull String value;

        private State(String value) {
            this.value = value;
        }

        public final @NotNull String getValue() {
            return this.value;
        }
    }

    /**
     * Wire strings for leagueType; for example PRIVATE.getValue() is "private".
     */
    public enum Type {
        PUBLIC("public"),
        PRIVATE("private");

        private final @NotNull String value;

        private Type(String value) {
            this.value = value;
        }

        public final @NotNull String getValue() {
            return this.value;
        }
    }
}
