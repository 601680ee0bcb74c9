/*
 * Describes one league with its id, name, token, members, blocked status and reason,
 * comissionaire, competition settings and draft date, all nullable. Gson maps the keys is_blocked,
 * blocked_reason, competition_settings and draft_date, and the other fields use their own names.
 * Some fields have setters while others can only be read.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class LeagueData implements Serializable {

    @Nullable
    private String id;
    @Nullable
    private String name;
    @Nullable
    private String token;
    @Nullable
    private String members;
    /**
     * A boxed Boolean has three states: true, false, and null when the key was absent.
     */
    @SerializedName("is_blocked")
    @Nullable
    private Boolean isBlocked;
    @SerializedName("blocked_reason")
    @Nullable
    private String blockedReason;
    @Nullable
    private Comissionaire comissionaire;
    @SerializedName("competition_settings")
    @Nullable
    private CompetitionSettings competitionSettings;
    @SerializedName("draft_date")
    @Nullable
    private String draftDate;

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public final String getMembers() {
        return this.members;
    }

    /**
     * Returns the Boolean as stored; unboxing a null result throws NullPointerException, so a
     * check such as Boolean.TRUE.equals avoids that.
     */
    @Nullable
    public final Boolean isBlocked() {
        return this.isBlocked;
    }

    @Nullable
    public final String getBlockedReason() {
        return this.blockedReason;
    }

    @Nullable
    public final Comissionaire getComissionaire() {
        return this.comissionaire;
    }

    @Nullable
    public final CompetitionSettings getCompetitionSettings() {
        return this.competitionSettings;
    }

    public final void setCompetitionSettings(@Nullable CompetitionSettings competitionSettings) {
        this.competitionSettings = competitionSettings;
    }

    @Nullable
    public final String getDraftDate() {
        return this.draftDate;
    }

    /**
     * Nested record holding only the comissionaire's id and name, both settable.
     */
    public static final class Comissionaire implements Serializable {
        @Nullable
        private String id;
        @Nullable
        private String name;

        @Nullable
        public final String getId() {
            return this.id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }
    }

    /**
     * Display data for the league's competition: a settable name, plus image and icon URLs read
     * from image_url and icon_url that can only be read.
     */
    public static final class CompetitionSettings implements Serializable {
        @Nullable
        private String name;
        @SerializedName("image_url")
        @Nullable
        private String imageUrl;
        @SerializedName("icon_url")
        @Nullable
        private String iconUrl;

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public final String getImageUrl() {
            return this.imageUrl;
        }

        @Nullable
        public final String getIconUrl() {
            return this.iconUrl;
        }
    }
}
