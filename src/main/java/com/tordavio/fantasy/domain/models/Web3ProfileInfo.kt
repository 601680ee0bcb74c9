/*
 * Gson-mapped profile flag and block-users deadline; both stay null when the JSON omits their
 * keys.
 */
package com.tordavio.fantasy.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Web3ProfileInfo(
    @SerializedName("has_web3_profile")
    var web3Profile: Boolean? = null,
    @SerializedName("block_users_deadline")
    var blockUsersDeadline: String? = null
) : Serializable
