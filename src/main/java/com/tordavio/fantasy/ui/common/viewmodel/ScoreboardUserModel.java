/*
 * Serializable mutable holder for a scoreboard user's badge URL, highlight flag, numeric id and
 * username, with a plain getter and setter for each field. Badge URL and username are marked
 * nullable, so callers must handle null from their getters.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ScoreboardUserModel implements Serializable
{
    /**
     * Gson reads and writes this field under the JSON key "badge_url"; the other fields keep their
     * Java names.
     */
    @SerializedName("badge_url")
    @Nullable
    private String badgeUrl;

    private boolean highlighted;

    private int id;

    @Nullable
    private String username;

    @Nullable
    public final String getBadgeUrl()
    {
        return this.badgeUrl;
    }

    public final boolean getHighlighted()
    {
        return this.highlighted;
    }

    public final int getId()
    {
        return this.id;
    }

    @Nullable
    public final String getUsername()
    {
        return this.username;
    }

    public final void setBadgeUrl(@Nullable String badgeUrl)
    {
        this.badgeUrl = badgeUrl;
    }

    public final void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
    }

    public final void setId(int id)
    {
        this.id = id;
    }

    public final void setUsername(@Nullable String username)
    {
        this.username = username;
    }
}
