/*
 * Immutable request carrying a user id, product id and token, each possibly null. Gson writes the
 * fields under the snake_case keys named by their SerializedName annotations. The no-argument
 * constructor goes through the mask constructor, which then calls the three-argument one.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionsRequest implements Serializable {

    @SerializedName("user_id")
    @Nullable
    private final String userId;

    @SerializedName("product_id")
    @Nullable
    private final String productId;

    @SerializedName("token")
    @Nullable
    private final String token;

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public SubscriptionsRequest(@Nullable String userId, @Nullable String productId, @Nullable String token) {
        this.userId = userId;
        this.productId = productId;
        this.token = token;
    }

    // Each set bit in the mask makes the matching argument fall back to null
    public SubscriptionsRequest(String userId, String productId, String token, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so userId and token become null while productId is
        // passed on.
        this((defaultsMask & 1) != 0 ? null : userId, (defaultsMask & 2) != 0 ? null : productId, (defaultsMask & 4) != 0 ? null : token);
    }

    public SubscriptionsRequest() {
        // Mask 7 sets all three bits, so every field ends up null whatever is passed.
        this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }
}
