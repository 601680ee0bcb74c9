/*
 * Read-only holder for an exclusive partner league's texts, links and state. Gson's SerializedName
 * maps the snake_case JSON keys onto the camelCase fields, while state and title use their own
 * names. Every field is nullable and has only a getter, with no setter or constructor, so values
 * arrive only through deserialization and callers must handle null for each one.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.enums.ExclusiveLeagueState;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ExclusivePartnerSettings implements Serializable {

    @SerializedName("landing_page_campaign_url")
    @Nullable
    private String landingPageCampaignUrl;
    @SerializedName("partner_name")
    @Nullable
    private String partnerName;
    @SerializedName("partner_register_url")
    @Nullable
    private String partnerRegisterUrl;
    @SerializedName("partner_uuid_display_name")
    @Nullable
    private String partnerUuidDisplayName;
    /**
     * Enum value read from the key state; an absent key leaves it null.
     */
    @Nullable
    private ExclusiveLeagueState state;
    @Nullable
    private String title;
    @SerializedName("user_msg")
    @Nullable
    private String userMsg;
    @SerializedName("user_register_label")
    @Nullable
    private String userRegisterLabel;
    @SerializedName("user_register_msg")
    @Nullable
    private String userRegisterMsg;

    @Nullable
    public final String getLandingPageCampaignUrl() {
        return this.landingPageCampaignUrl;
    }

    @Nullable
    public final String getPartnerName() {
        return this.partnerName;
    }

    @Nullable
    public final String getPartnerRegisterUrl() {
        return this.partnerRegisterUrl;
    }

    @Nullable
    public final String getPartnerUuidDisplayName() {
        return this.partnerUuidDisplayName;
    }

    @Nullable
    public final ExclusiveLeagueState getState() {
        return this.state;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUserMsg() {
        return this.userMsg;
    }

    @Nullable
    public final String getUserRegisterLabel() {
        return this.userRegisterLabel;
    }

    @Nullable
    public final String getUserRegisterMsg() {
        return this.userRegisterMsg;
    }
}
