/*
 * Models one leaderboard entry: its identity, owner, standing, point totals, partner and salary
 * cap settings, several boolean flags and an optional list of user teams. Fields marked
 * @SerializedName take their JSON key from the annotation, and the rest carry none. The
 * constructor fills only id, name and positionLabel; every other field keeps its Java default
 * (null, 0 or false) until a setter or deserialization assigns it. Getters return the stored
 * references, setters replace them, and the class does no validation or copying anywhere.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.ExclusivePartnerSettings;
import com.tordavio.fantasy.domain.models.UserPartnerSettingsConfigs;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LeaderBoard implements Serializable {

    private @NotNull String id;

    private @NotNull String name;

    /**
     * Passed to the constructor and may be null; it is held apart from position, which no
     * constructor sets.
     */
    @SerializedName("position_label")
    private @Nullable String positionLabel;

    @SerializedName("owner_name")
    private @Nullable String ownerName;

    /**
     * An int rather than an Integer, so an unset count reads as 0, not null.
     */
    @SerializedName("total_teams")
    private int totalTeams;

    /**
     * The numeric total; the display text for it, if any, lives in totalPointsDisplay, and this
     * class never keeps the two in step.
     */
    @SerializedName("total_points")
    private int totalPoints;

    @SerializedName("image_url")
    private @Nullable String imageUrl;

    @SerializedName("exclusive_partner_settings")
    private @Nullable ExclusivePartnerSettings exclusivePartnerSettings;

    @SerializedName("user_partner_settings_configs")
    private @Nullable UserPartnerSettingsConfigs userPartnerSettingsConfigs;

    @SerializedName("salary_cap_settings")
    private @Nullable ScSettings scSettings;

    @SerializedName("in_league")
    private boolean inLeague;

    /**
     * The JSON key has no "is" prefix but the field does, and the annotation links them; the field
     * can be renamed without touching the mapping, but the key string must match the payload. The
     * same holds for isOfficial and isExclusive.
     */
    @SerializedName("prizable")
    private boolean isPrizable;

    @SerializedName("official")
    private boolean isOfficial;

    @SerializedName("exclusive")
    private boolean isExclusive;

    @SerializedName("total_points_display")
    private @Nullable String totalPointsDisplay;

    /**
     * A plain int with no range enforced here; an unset value reads as 0.
     */
    @SerializedName("position_trend")
    private int positionTrend;

    private @Nullable String position;

    private @Nullable String token;

    /**
     * The wildcard type lets setTeams accept a list of any ScUserTeam subtype.
     */
    private @Nullable List<? extends ScUserTeam> teams;

    private boolean requesting;

    /**
     * Builds a minimal entry from id, name and label, the only three values a caller must supply
     * up front.
     */
    public LeaderBoard(@NotNull String id, @NotNull String name, @Nullable String positionLabel){
        super();
        this.id = id;
        this.name = name;
        this.positionLabel = positionLabel;
    }

    public final @Nullable ExclusivePartnerSettings getExclusivePartnerSettings() {
        return this.exclusivePartnerSettings;
    }

    public final @NotNull String getId() {
        return this.id;
    }

    public final @Nullable String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Named getInLeague rather than isInLeague, unlike the other boolean getters in this class.
     */
    public final boolean getInLeague() {
        return this.inLeague;
    }

    public final @NotNull String getName() {
        return this.name;
    }

    public final @Nullable String getOwnerName() {
        return this.ownerName;
    }

    public final @Nullable String getPosition() {
        return this.position;
    }

    public final @Nullable String getPositionLabel() {
        return this.positionLabel;
    }

    public final int getPositionTrend() {
        return this.positionTrend;
    }

    public final boolean getRequesting() {
        return this.requesting;
    }

    public final @Nullable ScSettings getScSettings() {
        return this.scSettings;
    }

    /**
     * Returns the stored list itself under an unchecked cast to List<ScUserTeam>. No copy is made,
     * so changes through the returned list show up in this object, and a null field gives null.
     */
    public final @Nullable List<ScUserTeam> getTeams() {
        return (List<ScUserTeam>) this.teams;
    }

    public final @Nullable String getToken() {
        return this.token;
    }

    public final int getTotalPoints() {
        return this.totalPoints;
    }

    public final @Nullable String getTotalPointsDisplay() {
        return this.totalPointsDisplay;
    }

    public final int getTotalTeams() {
        return this.totalTeams;
    }

    public final @Nullable UserPartnerSettingsConfigs getUserPartnerSettingsConfigs() {
        return this.userPartnerSettingsConfigs;
    }

    public final boolean isExclusive() {
        return this.isExclusive;
    }

    public final boolean isOfficial() {
        return this.isOfficial;
    }

    public final boolean isPrizable() {
        return this.isPrizable;
    }

    public final void setExclusive(boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    public final void setExclusivePartnerSettings(@Nullable ExclusivePartnerSettings exclusivePartnerSettings) {
        this.exclusivePartnerSettings = exclusivePartnerSettings;
    }

    public final void setId( @NotNull String id) {
        this.id = id;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInLeague(boolean inLeague) {
        this.inLeague = inLeague;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public final void setOwnerName(@Nullable String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setPosition(@Nullable String position) {
        this.position = position;
    }

    public final void setPositionLabel(@Nullable String positionLabel) {
        this.positionLabel = positionLabel;
    }

    public final void setPositionTrend(int positionTrend) {
        this.positionTrend = positionTrend;
    }

    public final void setPrizable(boolean isPrizable) {
        this.isPrizable = isPrizable;
    }

    public final void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public final void setScSettings(@Nullable ScSettings scSettings) {
        this.scSettings = scSettings;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getTeams.
     */
    public final void setTeams(@Nullable List<? extends ScUserTeam> teams) {
        this.teams = teams;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    public final void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public final void setTotalPointsDisplay(@Nullable String totalPointsDisplay) {
        this.totalPointsDisplay = totalPointsDisplay;
    }

    public final void setTotalTeams(int totalTeams) {
        this.totalTeams = totalTeams;
    }

    public final void setUserPartnerSettingsConfigs(@Nullable UserPartnerSettingsConfigs userPartnerSettingsConfigs) {
        this.userPartnerSettingsConfigs = userPartnerSettingsConfigs;
    }

}
