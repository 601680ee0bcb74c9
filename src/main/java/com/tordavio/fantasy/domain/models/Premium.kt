/*
 * Carries premium status mapped by Gson from snake_case JSON keys; the expiry date stays as plain
 * text and is not parsed.
 */
package com.tordavio.fantasy.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null.
 */
data class Premium(
    @SerializedName("expire_message")
    var expireMessage: String? = null,
    @SerializedName("expire_date")
    var expireDate: String? = null,
    @SerializedName("active_product_id")
    var activeProductId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("active_stores")
    var activeStores: List<String>? = null
): Serializable
