/*
 * Gson model for a premium carousel: a single nullable carousel object, which holds a title, a
 * subtitle and a list of items. Each item carries an id, image, name, url and a promotion end. Any
 * key missing from the JSON leaves its field null, so readers must check every getter for null.
 * The nested classes also implement Serializable because Java serialization writes the whole
 * object graph that can be reached from the root. The premium package has its own Carousel with
 * the same keys plus a button behavior.
 */
package com.tordavio.fantasy.domain.models.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PremiumConfig implements Serializable {
    @SerializedName("carousel")
    @Nullable
    private Carousel carousel;

    @Nullable
    public final Carousel getCarousel() {
        return carousel;
    }

    public final void setCarousel(@Nullable Carousel carousel) {
        this.carousel = carousel;
    }

    /**
     * Static nested class, so it can be built and deserialized without an enclosing PremiumConfig
     * instance.
     */
    public final static class Carousel implements Serializable {
        @SerializedName("items")
        @Nullable
        private List<Items> items;
        @SerializedName("subtitle")
        @Nullable
        private String subtitle;
        @SerializedName("title")
        @Nullable
        private String title;

        @Nullable
        public final List<Items> getItems() {
            return items;
        }

        @Nullable
        public final String getSubtitle() {
            return subtitle;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setItems(@Nullable List<Items> items) {
            this.items = items;
        }

        public final void setSubtitle(@Nullable String str) {
            this.subtitle = str;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }
    }

    /**
     * Only promotionEnd carries a SerializedName; with Gson's default naming, id, image, name and
     * url match JSON keys with exactly those names.
     */
    public final static class Items implements Serializable {
        @Nullable
        private Integer id;
        @Nullable
        private String image;
        @Nullable
        private String name;
        /**
         * Kept as the raw string from the payload; no date parsing happens here.
         */
        @SerializedName("item_promotion_end")
        @Nullable
        private String promotionEnd;
        @Nullable
        private String url;

        @Nullable
        public final Integer getId() {
            return id;
        }

        @Nullable
        public final String getImage() {
            return image;
        }

        @Nullable
        public final String getName() {
            return name;
        }

        @Nullable
        public final String getPromotionEnd() {
            return promotionEnd;
        }

        @Nullable
        public final String getUrl() {
            return url;
        }

        /**
         * An Integer rather than an int, so a null id (key absent) stays distinct from an id of 0.
         */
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
}
