/*
 * Maps one league team record onto nullable fields, with Gson's SerializedName tying each
 * snake_case key such as "image_url" to its camelCase field. Every getter returns the stored value
 * except getCurrentPosition, which turns placeholders into an empty string.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DraftLeagueTeam implements Serializable {
    public DraftLeagueTeam() {
    }

     @Nullable
     public final String getCurrentGameId() {
        return this.currentGameId;
     }

     @Nullable
     public final String getCurrentPosition() {
        // Intrinsics.areEqual is a null-safe equality check; null and "-" both become "", while
        // "4" comes back as "4", so this getter never actually returns null.
        return this.currentPosition != null && !Intrinsics.areEqual(this.currentPosition, "-") ? this.currentPosition : "";
     }

     @Nullable
     public final String getId() {
        return this.id;
     }

     @Nullable
     public final String getImageUrl() {
        return this.imageUrl;
     }

     @Nullable
     public final String getName() {
        return this.name;
     }

     @Nullable
     public final String getTotalPoints() {
        return this.totalPoints;
     }

     @Nullable
     public final Boolean getValidLineup() {
        return this.validLineup;
     }

     public final void setCurrentGameId(@Nullable String currentGameId) {
        this.currentGameId = currentGameId;
     }

     public final void setCurrentPosition(@Nullable String currentPosition) {
        this.currentPosition = currentPosition;
     }

     public final void setId(@Nullable String id) {
        this.id = id;
     }

     public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
     }

     public final void setName(@Nullable String name) {
        this.name = name;
     }

     public final void setTotalPoints(@Nullable String totalPoints) {
        this.totalPoints = totalPoints;
     }

     public final void setValidLineup(@Nullable Boolean validLineup) {
        this.validLineup = validLineup;
     }

    /**
     * Changing an annotation string changes which JSON key fills the field, while renaming the
     * Java field alone leaves the mapping intact.
     */
    @SerializedName("id")
    @Nullable
    private String id;
    @SerializedName("name")
    @Nullable
    private String name;
    @SerializedName("image_url")
    @Nullable
    private String imageUrl;
    @SerializedName("current_position")
    @Nullable
    private String currentPosition;
    /**
     * Points are held as text, so callers must parse them before doing arithmetic.
     */
    @SerializedName("total_points")
    @Nullable
    private String totalPoints;
    @SerializedName("current_game_id")
    @Nullable
    private String currentGameId;
    /**
     * A Boolean wrapper rather than boolean, so a missing key leaves null, which stays distinct
     * from an explicit false.
     */
    @SerializedName("valid_lineup")
    @Nullable
    private Boolean validLineup;
}
