package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

/**
 * SerializedName maps the JSON strings to constants; TORDAVIO is the one read from "default".
 */
public enum WelcomeTheme {
    @SerializedName("ethiopia_fantasy_football")
    ETHIOPIA_FANTASY,
    @SerializedName("default")
    TORDAVIO,
    @SerializedName("none")
    NONE
}
