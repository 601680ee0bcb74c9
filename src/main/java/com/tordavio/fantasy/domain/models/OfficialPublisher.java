/*
 * Holds a publisher's display name and image URL as nullable strings, which Gson fills from the
 * JSON keys named in the annotations; the class is Java-serializable.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class OfficialPublisher implements Serializable {
    /**
     * The annotation keeps the JSON key image_url even if this field is renamed.
     */
    @SerializedName("image_url")
    @Nullable
    private String imageUrl;
    @SerializedName("name")
    @Nullable
    private String name;

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
