/*
 * Groups one competition's ad settings, partner settings and id, each bound by Gson to a
 * snake_case JSON key. Every field may be null.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CompetitionSettings implements Serializable {

    /**
     * Filled from "dfp_settings"; null when the key is absent.
     */
    @Nullable
    @SerializedName("dfp_settings")
    private DfpSettings dfpSettings;
    @Nullable
    @SerializedName("partner_settings")
    private PartnerSettings partnerSettings;
    /**
     * Filled from "competition_id"; stays a string, with no numeric parsing.
     */
    @Nullable
    @SerializedName("competition_id")
    private String competitionId;

    /**
     * Gson creates the object through this constructor, so any absent key leaves its field null.
     */
    public CompetitionSettings() {
    }

    @Nullable
    public final DfpSettings getDfpSettings() {
        return this.dfpSettings;
    }

    public final void setDfpSettings(@Nullable DfpSettings dfpSettings) {
        this.dfpSettings = dfpSettings;
    }

    @Nullable
    public final PartnerSettings getPartnerSettings() {
        return this.partnerSettings;
    }

    public final void setPartnerSettings(@Nullable PartnerSettings partnerSettings) {
        this.partnerSettings = partnerSettings;
    }

    @Nullable
    public final String getCompetitionId() {
        return this.competitionId;
    }

    public final void setCompetitionId(@Nullable String competitionId) {
        this.competitionId = competitionId;
    }
}
