/*
 * Represents a user's team in a draft league, filled from JSON through Gson keys on top of the
 * competition fields it inherits from UserTeam. Most members only store and return values. The two
 * that derive anything both read the nested DraftLeagueTeam: getTeamId demands the team and its
 * id, while getTeamName tolerates a missing team. UserTeam's static getId takes the same path for
 * every team whose type is not SALARY_CAP_LEAGUE, so such a team must carry a nested team with an
 * id.
 */
package com.tordavio.fantasy.domain.models.competitions;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.draft.DraftCompetitionRules;
import com.tordavio.fantasy.domain.models.draft.DraftGame;
import com.tordavio.fantasy.domain.models.draft.DraftLeagueTeam;
import com.tordavio.fantasy.domain.models.draft.DraftWebViewUrls;
import com.tordavio.fantasy.domain.models.enums.DraftState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DraftUserTeam extends UserTeam {

    @SerializedName("draft_date")
    @Nullable
    private String draftDate;

    @SerializedName("game")
    @Nullable
    private DraftGame game;

    /**
     * The JSON key id lands here as the league's id; the team's own id is read separately from the
     * nested team object.
     */
    @SerializedName("id")
    @Nullable
    private String leagueId;

    @SerializedName("state")
    @Nullable
    private DraftState state;

    @SerializedName("competition_rules")
    @Nullable
    private DraftCompetitionRules competitionRules;

    /**
     * Primitive int, so an absent teams_count leaves 0 rather than null.
     */
    @SerializedName("teams_count")
    private int teamsCount;

    @SerializedName("team")
    @Nullable
    private DraftLeagueTeam team;

    @SerializedName("web_views_urls")
    @Nullable
    private DraftWebViewUrls webViewsUrls;

    @SerializedName("league_image_url")
    @Nullable
    private String leagueImageUrl;

    @SerializedName("league_name")
    @Nullable
    private String leagueName;

    /**
     * Boxed like onPlayoffs below: null marks an absent key, distinct from false, and unboxing it
     * directly throws NullPointerException.
     */
    @SerializedName("team_eliminated")
    @Nullable
    private Boolean teamEliminated;

    @SerializedName("on_playoffs")
    @Nullable
    private Boolean onPlayoffs;

    @Nullable
    private String teamName;

    @Nullable
    public final DraftCompetitionRules getCompetitionRules() {
        return this.competitionRules;
    }

    @Nullable
    public final String getDraftDate() {
        return this.draftDate;
    }

    @Nullable
    public final DraftGame getGame() {
        return this.game;
    }

    @Nullable
    public final String getLeagueId() {
        return this.leagueId;
    }

    @Nullable
    public final String getLeagueImageUrl() {
        return this.leagueImageUrl;
    }

    @Nullable
    public final String getLeagueName() {
        return this.leagueName;
    }

    @Nullable
    public final Boolean getOnPlayoffs() {
        return this.onPlayoffs;
    }

    @Nullable
    public final DraftState getState() {
        return this.state;
    }

    @Nullable
    public final DraftLeagueTeam getTeam() {
        return this.team;
    }

    @Nullable
    public final Boolean getTeamEliminated() {
        return this.teamEliminated;
    }

    /**
     * Reads the id of the nested team and throws when team is null or its id is null, so call it
     * only after the JSON has supplied a team with an id. UserTeam.getId follows the same path for
     * draft teams.
     */
    @NotNull
    public final String getTeamId() {
        DraftLeagueTeam team = this.team;
        Intrinsics.checkNotNull(team);
        String id = team.getId();
        Intrinsics.checkNotNull(id);

        return id;
    }

    /**
     * Taken from the nested team's name on each call; returns null when there is no team.
     */
    @Nullable
    @Override
    public String getTeamName() {
        DraftLeagueTeam team = this.team;
        if (team == null) {
            return null;
        }

        return team.getName();
    }

    public final int getTeamsCount() {
        return this.teamsCount;
    }

    @Nullable
    public final DraftWebViewUrls getWebViewsUrls() {
        return this.webViewsUrls;
    }

    public final void setCompetitionRules(@Nullable DraftCompetitionRules competitionRules) {
        this.competitionRules = competitionRules;
    }

    public final void setDraftDate(@Nullable String draftDate) {
        this.draftDate = draftDate;
    }

    public final void setGame(@Nullable DraftGame game) {
        this.game = game;
    }

    public final void setLeagueId(@Nullable String leagueId) {
        this.leagueId = leagueId;
    }

    public final void setLeagueImageUrl(@Nullable String leagueImageUrl) {
        this.leagueImageUrl = leagueImageUrl;
    }

    public final void setLeagueName(@Nullable String leagueName) {
        this.leagueName = leagueName;
    }

    public final void setOnPlayoffs(@Nullable Boolean onPlayoffs) {
        this.onPlayoffs = onPlayoffs;
    }

    public final void setState(@Nullable DraftState state) {
        this.state = state;
    }

    /**
     * Replacing the team changes what getTeamId and getTeamName return, because both read this
     * field on every call.
     */
    public final void setTeam(@Nullable DraftLeagueTeam team) {
        this.team = team;
    }

    public final void setTeamEliminated(@Nullable Boolean teamEliminated) {
        this.teamEliminated = teamEliminated;
    }

    @Override
    public void setTeamName(@Nullable String teamName) {
        this.teamName = teamName;
    }

    public final void setTeamsCount(int teamsCount) {
        this.teamsCount = teamsCount;
    }

    public final void setWebViewsUrls(@Nullable DraftWebViewUrls webViewsUrls) {
        this.webViewsUrls = webViewsUrls;
    }
}
