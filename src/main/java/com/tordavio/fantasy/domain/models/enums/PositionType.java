/*
 * Player positions by one-letter code plus EMPTY; Gson and getType use the same string as the
 * constant name, for example D maps to "D".
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum PositionType {
    @SerializedName("G") G("G"),
    @SerializedName("D") D("D"),
    @SerializedName("M") M("M"),
    @SerializedName("A") A("A"),
    @SerializedName("EMPTY") EMPTY("EMPTY");

    private final String value;

    PositionType(String value){
        this.value = value;
    }

    public String getType(){
        return value;
    }
}
