/*
 * Single partner tracker kind; its JSON string keeps the double-colon namespaced form, which
 * getPartnerTracker returns unchanged.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum PartnerTrackerType {
    @SerializedName("PartnerTrackers::MaisFutebol")
    MAIS_FUTEBOL("PartnerTrackers::MaisFutebol");

    private final String partnerTracker;

    PartnerTrackerType(String partnerTracker) {
        this.partnerTracker = partnerTracker;
    }

    public String getPartnerTracker() {
        return partnerTracker;
    }
}
