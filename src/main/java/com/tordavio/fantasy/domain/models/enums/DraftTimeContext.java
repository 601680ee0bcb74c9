/*
 * Past, present or future placement of a draft, serialized by Gson as lowercase strings;
 * getDraftTimeContext returns the string the annotation names.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum DraftTimeContext {
    @SerializedName("past") PAST("past"),
    @SerializedName("present") PRESENT("present"),
    @SerializedName("future") FUTURE("future");

    private final String draftTimeContext;

    DraftTimeContext(String draftTimeContext) {
        this.draftTimeContext = draftTimeContext;
    }

    public String getDraftTimeContext() {
        return draftTimeContext;
    }
}
