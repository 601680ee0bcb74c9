/*
 * Holds an image URL read from the key image_url and a url field under its own name; both are
 * nullable and settable.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class MenuCampaign implements Serializable {

    @SerializedName("image_url")
    @Nullable
    private String imageUrl;
    @Nullable
    private String url;

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
