/*
 * Shows the partner bar in the partner's secondary colour with its two logos when the settings
 * allow it, and hides the bar in every other case.
 */
package com.tordavio.fantasy.ui.component.partnerbar;

import android.graphics.Color;
import android.view.View;

import com.tordavio.fantasy.domain.models.PartnerSettings;

public class PartnerBarBinder {

    public static void bind(PartnerSettings partnerSettings, PartnerBarView partnerBarView) {
        // The flag is a Boolean, so it is null-checked before it is unboxed. A null flag is
        // treated the same as false and hides the bar.
        if (partnerSettings != null
                && partnerSettings.getPartnerbarMobileVisible() != null
                && partnerSettings.getPartnerbarMobileVisible()) {
            partnerBarView.bind(Color.parseColor(partnerSettings.getPartnerSecondaryColor()),
                    partnerSettings.getPartnerbarMobilePartnerLogoUrl(),
                    partnerSettings.getPartnerbarMobileSponsorLogoUrl());
        } else {
            partnerBarView.setVisibility(View.GONE);
        }
    }

}
