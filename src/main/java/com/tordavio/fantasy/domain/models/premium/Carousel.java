/*
 * Gson model for a carousel: a title, a subtitle and a list of items. Each item has an id, image,
 * name, url, a promotion end and a buttonBehavior. The buttonBehavior is an enum read from the
 * string under "button_behavior". Every field is nullable and left null when its key is absent.
 * The nested types implement Serializable so that a whole Carousel can pass through Java
 * serialization.
 */
package com.tordavio.fantasy.domain.models.premium;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class Carousel implements Serializable {
    @SerializedName("items")
    @Nullable
    private List<Items> items;
    @SerializedName("subtitle")
    @Nullable
    private String subtitle;
    @SerializedName("title")
    @Nullable
    private String title;

    public final static class Items implements Serializable {
        /**
         * Gson turns the string into an OpenBehavior constant through the enum's SerializedName
         * values. An unrecognized string gives null, just as a missing key does.
         */
        @SerializedName("button_behavior")
        @Nullable
        private OpenBehavior buttonBehavior;
        /**
         * With no annotation, Gson's default naming reads this and the next two fields from keys
         * named exactly like the fields.
         */
        @Nullable
        private Integer id;
        @Nullable
        private String image;
        @Nullable
        private String name;
        /**
         * A raw string; no date parsing is done here.
         */
        @SerializedName("item_promotion_end")
        @Nullable
        private String promotionEnd;
        @Nullable
        private String url;

        @Nullable
        public final OpenBehavior getButtonBehavior() {
            return this.buttonBehavior;
        }

        @Nullable
        public final Integer getId() {
            return this.id;
        }

        @Nullable
        public final String getImage() {
            return this.image;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getPromotionEnd() {
            return this.promotionEnd;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        public final void setButtonBehavior(@Nullable OpenBehavior openBehavior) {
            this.buttonBehavior = openBehavior;
        }

        public final void setId(@Nullable Integer num) {
            this.id = num;
        }

        public final void setImage(@Nullable String str) {
            this.image = str;
        }

        public final void setName(@Nullable String str) {
            this.name = str;
        }

        public final void setPromotionEnd(@Nullable String str) {
            this.promotionEnd = str;
        }

        public final void setUrl(@Nullable String str) {
            this.url = str;
        }
    }

    /**
     * Each constant's wire form is its SerializedName value. For example, "open_webview"
     * deserializes to OPEN_WEBVIEW. Renaming a constant does not change the JSON it matches, but
     * changing an annotation does.
     */
    public enum OpenBehavior {
        @SerializedName("open_deeplink")
        OPEN_DEEPLINK,
        @SerializedName("open_webview")
        OPEN_WEBVIEW,
        @SerializedName("open_in_browser")
        OPEN_IN_BROWSER
    }

    @Nullable
    public final List<Items> getItems() {
        return this.items;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setItems(@Nullable List<Items> list) {
        this.items = list;
    }

    public final void setSubtitle(@Nullable String str) {
        this.subtitle = str;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
