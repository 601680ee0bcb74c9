/*
 * Holds one competition's settings as read from JSON. Gson binds each field to the snake_case key
 * in its @SerializedName, and a field stays null when its key is absent. The class only stores and
 * returns values, with no checks and no derived state. It is Serializable, so when an instance is
 * serialized, every non-transient field it holds must be Serializable too.
 */
package com.tordavio.fantasy.domain.models.competitions;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.OfficialPublisher;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.domain.models.enums.PartnerTrackerType;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class Competition implements Serializable {

    @SerializedName("dfp_settings")
    @Nullable
    private DfpSettings dfpSettings;

    /**
     * Bound from partner_tracker; Gson reads a JSON value that matches no constant of the enum as
     * null rather than failing.
     */
    @SerializedName("partner_tracker")
    @Nullable
    private PartnerTrackerType partnerTracker;

    /**
     * Boxed Integer, so a missing competition_id stays null instead of becoming 0; callers must
     * check for null before unboxing.
     */
    @SerializedName("competition_id")
    @Nullable
    private Integer competitionId;

    @SerializedName("partner_settings")
    @Nullable
    private PartnerSettings partnerSettings;

    @SerializedName("official_publisher")
    @Nullable
    private OfficialPublisher officialPublisher;

    @Nullable
    public final Integer getCompetitionId() {
        return this.competitionId;
    }

    @Nullable
    public final DfpSettings getDfpSettings() {
        return this.dfpSettings;
    }

    @Nullable
    public final OfficialPublisher getOfficialPublisher() {
        return this.officialPublisher;
    }

    @Nullable
    public final PartnerSettings getPartnerSettings() {
        return this.partnerSettings;
    }

    @Nullable
    public final PartnerTrackerType getPartnerTracker() {
        return this.partnerTracker;
    }

    public final void setCompetitionId(@Nullable Integer competitionId) {
        this.competitionId = competitionId;
    }

    public final void setDfpSettings(@Nullable DfpSettings dfpSettings) {
        this.dfpSettings = dfpSettings;
    }

    public final void setOfficialPublisher(@Nullable OfficialPublisher officialPublisher) {
        this.officialPublisher = officialPublisher;
    }

    public final void setPartnerSettings(@Nullable PartnerSettings partnerSettings) {
        this.partnerSettings = partnerSettings;
    }

    public final void setPartnerTracker(@Nullable PartnerTrackerType partnerTracker) {
        this.partnerTracker = partnerTracker;
    }
}
