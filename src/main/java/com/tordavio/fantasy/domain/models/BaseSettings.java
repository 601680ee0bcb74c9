/*
 * Settings that report whether something is available, and why not, plus team creation limits, all
 * parsed from JSON by Gson. The convenience methods isAvailable and getUnavailableReasonMsg read
 * through the nested Availability and treat a missing block as unavailable, with no message.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class BaseSettings implements Serializable {

    /**
     * Null when the JSON has no "availability" key; the convenience methods below handle this
     * case.
     */
    @Nullable
    private Availability availability;

    @Nullable
    @SerializedName("team_creation")
    private TeamCreation teamCreation;


    public BaseSettings() {
    }

    @Nullable
    public final Availability getAvailability() {
        return this.availability;
    }

    public final void setAvailability(@Nullable Availability availability) {
        this.availability = availability;
    }

    @Nullable
    public final TeamCreation getTeamCreation() {
        return this.teamCreation;
    }

    public final void setTeamCreation(@Nullable TeamCreation teamCreation) {
        this.teamCreation = teamCreation;
    }

    /**
     * Returns null both when the block is missing and when the message itself is missing.
     */
    @Nullable
    public final String getUnavailableReasonMsg() {
        return this.availability == null ? null : this.availability.getUnavailableReasonMsg();
    }

    /**
     * Missing availability counts as unavailable, so this returns false and never throws.
     */
    public final boolean isAvailable() {
        return this.availability != null && this.availability.getAvailable();
    }

    /**
     * Gson maps the three JSON strings to these constants; an unrecognised string leaves the state
     * field null rather than failing the parse.
     */
    public enum State {
        @SerializedName("open")
        OPEN,
        @SerializedName("competition_max_reached")
        COMPETITION_MAX_REACHED,
        @SerializedName("free_max_reached")
        FREE_MAX_REACHED
    }

    /**
     * The counts are boxed Integers, so an absent key shows up as null and cannot be confused with
     * a count of 0.
     */
    public static final class TeamCreation implements Serializable {
        @Nullable
        @SerializedName("max_teams")
        private Integer maxTeams;
        @Nullable
        @SerializedName("current_teams")
        private Integer currentTeams;
        @Nullable
        @SerializedName("state")
        private State state;

        public TeamCreation() {
        }

        @Nullable
        public final Integer getMaxTeams() {
            return this.maxTeams;
        }

        public final void setMaxTeams(@Nullable Integer maxTeams) {
            this.maxTeams = maxTeams;
        }

        @Nullable
        public final Integer getCurrentTeams() {
            return this.currentTeams;
        }

        public final void setCurrentTeams(@Nullable Integer currentTeams) {
            this.currentTeams = currentTeams;
        }

        @Nullable
        public final State getState() {
            return this.state;
        }

        public final void setState(@Nullable State state) {
            this.state = state;
        }
    }

    public static final class Availability implements Serializable {
        /**
         * A primitive, so a missing "available" key reads as false.
         */
        @SerializedName("available")
        private boolean available;
        /**
         * Boxed, so it stays null when the JSON omits it.
         */
        @Nullable
        @SerializedName("unavailable_reason_code")
        private Integer unavailableReasonCode;
        @Nullable
        @SerializedName("unavailable_reason_msg")
        private String unavailableReasonMsg;

        public Availability() {
        }

        /**
         * Named getAvailable rather than isAvailable; the outer class's isAvailable adds the null
         * check on the block.
         */
        public final boolean getAvailable() {
            return this.available;
        }

        public final void setAvailable(boolean available) {
            this.available = available;
        }

        @Nullable
        public final Integer getUnavailableReasonCode() {
            return this.unavailableReasonCode;
        }

        public final void setUnavailableReasonCode(@Nullable Integer unavailableReasonCode) {
            this.unavailableReasonCode = unavailableReasonCode;
        }

        @Nullable
        public final String getUnavailableReasonMsg() {
            return this.unavailableReasonMsg;
        }

        public final void setUnavailableReasonMsg(@Nullable String unavailableReasonMsg) {
            this.unavailableReasonMsg = unavailableReasonMsg;
        }
    }
}
