/*
 * Gson model for the premium screen configuration. It pairs the carousel with the list of store
 * products. Either field is null when its key is missing.
 */
package com.tordavio.fantasy.domain.models.premium;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PremiumConfig implements Serializable {
    @SerializedName("carousel")
    @Nullable
    private Carousel carousel;
    /**
     * Read from "play_store_products". Each entry is one ServerProduct.
     */
    @SerializedName("play_store_products")
    @Nullable
    private List<ServerProduct> products;

    @Nullable
    public final Carousel getCarousel() {
        return carousel;
    }

    @Nullable
    public final List<ServerProduct> getProducts() {
        return products;
    }

    public final void setCarousel(@Nullable Carousel carousel) {
        this.carousel = carousel;
    }

    public final void setProducts(@Nullable List<ServerProduct> list) {
        this.products = list;
    }
}
