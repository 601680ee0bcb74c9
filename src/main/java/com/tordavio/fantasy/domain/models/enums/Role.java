/*
 * User roles read by Gson from lowercase JSON strings; they store no value.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum Role {
    @SerializedName("admin") ADMIN,
    @SerializedName("mobile_admin") MOBILE_ADMIN
}
