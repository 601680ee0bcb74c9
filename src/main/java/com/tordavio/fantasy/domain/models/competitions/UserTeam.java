/*
 * Holds the competition fields shared by every kind of user team, bound to JSON keys through Gson,
 * and leaves the team name to subclasses through an abstract getter and setter. ScUserTeam covers
 * salary-cap teams and DraftUserTeam covers draft teams. The static getId picks an id by
 * competition type, so a team's competitionType must agree with its class or the cast inside
 * fails.
 */
package com.tordavio.fantasy.domain.models.competitions;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.MenuLink;
import com.tordavio.fantasy.domain.models.draft.DraftLeagueTeam;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UserTeam implements Serializable {
    /**
     * Single shared helper instance through which the static getId does its work.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    @SerializedName("competition_menu_links")
    @Nullable
    private List<MenuLink> competitionMenuLinks;

    @SerializedName("competition_id")
    @Nullable
    private Integer competitionId;

    @SerializedName("competition_type")
    @Nullable
    private CompetitionType competitionType;

    @SerializedName("competition_name")
    @Nullable
    private String competitionName;

    @SerializedName("competition_label")
    @Nullable
    private String competitionLabel;

    @SerializedName("team_image_url")
    @Nullable
    private String teamImageUrl;

    @SerializedName("competition_icon")
    @Nullable
    private String competitionIcon;

    @SerializedName("gameweek_number")
    @Nullable
    private Integer gameweekNumber;

    /**
     * Leaves every field null; DraftUserTeam declares no constructor, so its implicit one runs
     * this.
     */
    public UserTeam() {}

    public abstract void setTeamName(@Nullable String teamName);

    @Nullable
    public abstract String getTeamName();

    @Nullable
    public final String getCompetitionIcon() {
        return this.competitionIcon;
    }

    @Nullable
    public final Integer getCompetitionId() {
        return this.competitionId;
    }

    @Nullable
    public final String getCompetitionLabel() {
        return this.competitionLabel;
    }

    @Nullable
    public final List<MenuLink> getCompetitionMenuLinks() {
        return this.competitionMenuLinks;
    }

    @Nullable
    public final String getCompetitionName() {
        return this.competitionName;
    }

    @Nullable
    public final CompetitionType getCompetitionType() {
        return this.competitionType;
    }

    @Nullable
    public final Integer getGameweekNumber() {
        return this.gameweekNumber;
    }

    @Nullable
    public final String getTeamImageUrl() {
        return this.teamImageUrl;
    }

    public final void setCompetitionIcon(@Nullable String competitionIcon) {
        this.competitionIcon = competitionIcon;
    }

    public final void setCompetitionId(@Nullable Integer competitionId) {
        this.competitionId = competitionId;
    }

    public final void setCompetitionLabel(@Nullable String competitionLabel) {
        this.competitionLabel = competitionLabel;
    }

    public final void setCompetitionName(@Nullable String competitionName) {
        this.competitionName = competitionName;
    }

    public final void setCompetitionType(@Nullable CompetitionType competitionType) {
        this.competitionType = competitionType;
    }

    public final void setGameweekNumber(@Nullable Integer gameweekNumber) {
        this.gameweekNumber = gameweekNumber;
    }

    public final void setTeamImageUrl(@Nullable String teamImageUrl) {
        this.teamImageUrl = teamImageUrl;
    }

    /**
     * Sets only type, label and image URL; competition id, name, icon, menu links and gameweek
     * stay null until their setters run.
     */
    public UserTeam(@Nullable CompetitionType competitionType, @Nullable String competitionLabel, @Nullable String teamImageUrl) {
        super();

        this.competitionType = competitionType;
        this.competitionLabel = competitionLabel;
        this.teamImageUrl = teamImageUrl;
    }

    /**
     * Static entry point that forwards to Companion.getId, so callers need not go through the
     * Companion field.
     */
    @NotNull
    public static final String getId(@NotNull UserTeam userTeam) {
        return Companion.getId(userTeam);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * Ignores the marker and delegates to the private constructor; the static Companion field
         * is created through this one, passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Salary-cap teams yield ScUserTeam's own id; every other type, null included, is cast to
         * DraftUserTeam and yields its nested team's id. For example, an ScUserTeam built with
         * SALARY_CAP_LEAGUE and id "42" returns "42", while a DraftUserTeam whose team is null
         * throws instead of returning. Each path throws on a null id rather than returning null.
         */
        @NotNull
        public final String getId(@NotNull UserTeam userTeam) {
            Intrinsics.checkNotNullParameter(userTeam, "userTeam");
            String id;

            if (userTeam.getCompetitionType() == CompetitionType.SALARY_CAP_LEAGUE) {
                id = ((ScUserTeam)userTeam).getId();
                Intrinsics.checkNotNullExpressionValue(id, "(userTeam as ScUserTeam).id");
            } else {
                DraftLeagueTeam team = ((DraftUserTeam)userTeam).getTeam();
                Intrinsics.checkNotNull(team);
                id = team.getId();
                Intrinsics.checkNotNull(id);
            }
            return id;
        }
    }
}
