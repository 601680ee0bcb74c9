/*
 * Describes the opposing team shown for a DraftTeam: acronym, position, name, score display,
 * league points, image URL and recent results, filled by Gson. Unlike DraftTeam, imageUrl here is
 * required, and its getter throws an UninitializedPropertyAccessException while it is null. The
 * same null guard covers acronym, currentPosition, name and scoreDisplay, and their setters reject
 * null. lastGameResults is optional and is returned as stored, and leaguePoints is an int that
 * defaults to 0.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Opponent {

    public String acronym;

    @SerializedName("current_position")
    public String currentPosition;

    public String name;

    @SerializedName("score_display")
    public String scoreDisplay;

    /**
     * May be null; the getter hands back this same reference without copying it.
     */
    @SerializedName("last_game_results")
    @Nullable
    private List<String> lastGameResults;

    /**
     * Reads 0 when the key is absent, so a missing value cannot be told apart from zero points.
     */
    @SerializedName("league_points")
    private int leaguePoints;

    /**
     * Public, so reading the field directly can give null, while getImageUrl throws in that case.
     */
    @SerializedName("image_url")
    public String imageUrl;

    @NotNull
    public final String getImageUrl() {
        // The field is read into a local once so that the test and the return see the same value;
        // if it is null, the next call throws with "imageUrl" in the message.
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            return imageUrl;
        } else {
            Intrinsics.throwUninitializedProperty("imageUrl");
            // Never runs, because the call above always throws; it only ends the branch.
            throw null;
        }
    }

    public final void setImageUrl(@NotNull String imageUrl) {
        // A null argument throws before assignment, so a failed call keeps the previous URL.
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final int getLeaguePoints() {
        return this.leaguePoints;
    }

    public final void setLeaguePoints(int leaguePoints) {
        this.leaguePoints = leaguePoints;
    }

    @Nullable
    public final List<String> getLastGameResults() {
        return this.lastGameResults;
    }

    public final void setLastGameResults(@Nullable List<String> lastGameResults) {
        this.lastGameResults = lastGameResults;
    }

    @NotNull
    public final String getAcronym() {
        // Same guard as getImageUrl, with "acronym" in the message.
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
        // Same guard, applied to the position string.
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
    public final String getName() {
        // Same guard; the exception names "name".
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
    public final String getScoreDisplay() {
        // Same guard; this string is stored on its own and is not computed from any numeric score.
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
}
