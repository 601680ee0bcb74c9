/*
 * Connects ShareLeagueActivity's view fields to the views in its layout, and clears them again.
 * The constructor looks up each id in the given root view and assigns the typed view to the
 * matching field. unbind nulls the same fields and can run only once.
 */
package com.tordavio.fantasy.ui.leagues.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

public class ShareLeagueActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, and used to detect a second unbind call.
     */
    private ShareLeagueActivity target;

    /**
     * Utils.findRequiredViewAsType throws, naming the field description, if an id is missing from
     * source or the view has the wrong class. A layout change that drops one of these ids
     * therefore breaks the screen at bind time rather than later.
     */
    public ShareLeagueActivity_ViewBinding(ShareLeagueActivity target, View source) {
        this.target = target;

        target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
        target._partnerBarView = Utils.findRequiredViewAsType(source,
                                                              R.id.partnerbar_view,
                                                              "field '_partnerBarView'",
                                                              PartnerBarView.class);

        target._headerLabel = Utils.findRequiredViewAsType(source,
                                                           R.id.league_share_header_label,
                                                           "field '_headerLabel'",
                                                           TextView.class);

        target._tokenLabel = Utils.findRequiredViewAsType(source,
                                                          R.id.league_share_token_label,
                                                          "field '_tokenLabel'",
                                                          TextView.class);
        target._copyTokenRfButton = Utils.findRequiredViewAsType(source,
                                                                 R.id.league_share_copy_token_button,
                                                                 "field '_copyTokenRfButton'",
                                                                 RfButton.class);

        target._copyTokenUrlRfButton = Utils.findRequiredViewAsType(source,
                                                                    R.id.league_share_copy_token_url_button,
                                                                    "field '_copyTokenUrlRfButton'",
                                                                    RfButton.class);

        target._bodyLabel = Utils.findRequiredViewAsType(source,
                                                         R.id.league_share_body_label,
                                                         "field '_bodyLabel'",
                                                         TextView.class);

        target._inviteFriendsRfButton = Utils.findRequiredViewAsType(source,
                                                                     R.id.league_share_invite_friends_button,
                                                                     "field '_inviteFriendsRfButton'",
                                                                     RfButton.class);
    }

    /**
     * Nulls every bound field so the activity no longer holds its views; a second call finds
     * target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ShareLeagueActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so any later call sees the bindings as already gone.
        this.target = null;

        target._rfToolbar = null;
        target._partnerBarView = null;
        target._headerLabel = null;
        target._tokenLabel = null;
        target._copyTokenRfButton = null;
        target._copyTokenUrlRfButton = null;
        target._bodyLabel = null;
        target._inviteFriendsRfButton = null;
    }
}
