/*
 * Custom ConstraintLayout that paints its background and loads two logos from URLs into its child
 * image views. bind must run after the layout with the left_logo and right_logo children is
 * inflated, because it finds them by id.
 */
package com.tordavio.fantasy.ui.component.partnerbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PartnerBarView extends ConstraintLayout {

    public PartnerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(int bgColor, String partnerLogoUrl, String sponsorLogoUrl) {
        setBackgroundColor(bgColor);

        ImageView partnerLogo = findViewById(R.id.left_logo);
        loadLogo(partnerLogo, partnerLogoUrl);

        ImageView sponsorLogo = findViewById(R.id.right_logo);
        loadLogo(sponsorLogo, sponsorLogoUrl);
    }

    /**
     * Hides the given image view when the URL is null or empty. Otherwise it loads the
     * density-resolved URL with Picasso, without the fade-in. It never sets the view back to
     * visible, so a logo hidden by an earlier call stays hidden.
     */
    private void loadLogo(ImageView sponsorLogo, String partnerLogoUrl) {
        if (partnerLogoUrl == null || partnerLogoUrl.isEmpty()) {
            sponsorLogo.setVisibility(GONE);
        } else {
            RequestCreator builder = Picasso.get().load(DisplayUtils.resolveDensityUrl(getContext(), partnerLogoUrl));
            builder.noFade();
            builder.into(sponsorLogo);

        }
    }

}
