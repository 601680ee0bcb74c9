/*
 * Version states whose JSON strings are uppercase and equal to the constant names, so
 * getVersionStatus returns the same text as name().
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum VersionStatus {
    @SerializedName("INACTIVE") INACTIVE("INACTIVE"),
    @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
    @SerializedName("CURRENT") CURRENT("CURRENT");

    private final String versionStatus;

    VersionStatus(String versionStatus){
        this.versionStatus = versionStatus;
    }

    public String getVersionStatus(){
        return versionStatus;
    }
}
