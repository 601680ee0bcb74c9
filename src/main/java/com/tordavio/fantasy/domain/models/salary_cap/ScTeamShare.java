/*
 * Plain holder for the text, image, link, type and card values of a shared team. Each is a
 * nullable String with a matching getter and setter and no checks or defaults, so any field that
 * was never set reads as null.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ScTeamShare implements Serializable {

    @Nullable
    private String description;

    @Nullable
    private String image;

    @Nullable
    private String title;

    /**
     * A free-form string rather than an enum, so any value is accepted.
     */
    @Nullable
    private String type;

    @Nullable
    private String url;

    @Nullable
    private String card;

    @Nullable
    public final String getCard() {
        return this.card;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no URL or format
     * validation.
     */
    public final void setCard(@Nullable String card) {
        this.card = card;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
