/*
 * Response wrapper whose "data" key holds a MenuCampaign. It is built through the three-argument
 * BaseResponse constructor.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.MenuCampaign;

import org.jetbrains.annotations.Nullable;

public final class MenuCampaignResponse extends BaseResponse {
    /**
     * The annotation maps the JSON key "data" to this field, which has a different name.
     */
    @SerializedName("data")
    @Nullable
    private MenuCampaign menuCampaign;

    /**
     * Uses the overload without an error string, so error stays null.
     */
    public MenuCampaignResponse(@Nullable String str, @Nullable String str2, int i) {
        super(str, str2, i);
    }

    @Nullable
    public final MenuCampaign getMenuCampaign() {
        return menuCampaign;
    }

    public final void setMenuCampaign(@Nullable MenuCampaign menuCampaign) {
        this.menuCampaign = menuCampaign;
    }
}
