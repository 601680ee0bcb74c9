/*
 * States a draft can be in, read from JSON by Gson through @SerializedName; each constant also
 * stores its wire string, which getDraftState returns.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum DraftState {
    @SerializedName("pre_draft")PRE_DRAFT("pre_draft"),
    @SerializedName("locked")LOCKED("locked"),
    @SerializedName("opened")OPENED("opened"),
    @SerializedName("draft_running")DRAFT_RUNNING("draft_running"),
    @SerializedName("uncompleted")UNCOMPLETED("uncompleted"),
    @SerializedName("closed")CLOSED("closed");

    private final String draft_state;

    DraftState(String draft_state) {
        this.draft_state = draft_state;
    }

    public String getDraftState() {
        return draft_state;
    }
}
