/*
 * Pairs a billing library Purchase with its owner's user id and a validated flag, which starts
 * false.
 */
package com.tordavio.fantasy.domain.models

import com.android.billingclient.api.Purchase
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PendingPurchase(@SerializedName("user_id") val userId: String,
                           @SerializedName("purchase") var purchase: Purchase,
                           @SerializedName("validated") var validated: Boolean = false): Serializable
