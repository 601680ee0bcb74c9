/*
 * Three boolean feature switches that Gson maps from snake_case JSON keys; a flag never set stays
 * false. Menu campaigns and premium have setters, while mobile validation can only be read.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Flags implements Serializable {

    @SerializedName("menu_campaigns_available")
    private boolean menuCampaignsAvailable;
    @SerializedName("premium_available")
    private boolean premiumAvailable;
    @SerializedName("mobile_validation_available")
    private boolean isMobileValidationAvailable;

    public final boolean getMenuCampaignsAvailable() {
        return this.menuCampaignsAvailable;
    }

    public final void setMenuCampaignsAvailable(boolean value) {
        this.menuCampaignsAvailable = value;
    }

    public final boolean getPremiumAvailable() {
        return this.premiumAvailable;
    }

    public final void setPremiumAvailable(boolean value) {
        this.premiumAvailable = value;
    }

    public final boolean isMobileValidationAvailable() {
        return isMobileValidationAvailable;
    }

}
