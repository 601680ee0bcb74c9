/*
 * Colour schemes, read by Gson as "dark" or "bright"; names lists the uppercase constant names,
 * while getValue gives the lowercase scheme.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public enum Theme {
    @SerializedName("dark") DARK("dark"),
    @SerializedName("bright") BRIGHT("bright");

    private final String scheme;

    Theme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Builds a new list on each call, in declaration order, for example [DARK, BRIGHT], and not
     * the lowercase getValue strings.
     */
    public static List<String> names(){
        List<String> themes = new LinkedList<>();
        for (Theme theme : Theme.values()) {
            themes.add(theme.name());
        }
        return themes;
    }

    public String getValue(){
        return scheme;
    }
}
