/*
 * Fills the fragment's bound view fields from the inflated root and clears them again later. The
 * constructor looks up each field by its view id with ButterKnife's findRequiredViewAsType, which
 * throws if the id is absent or the view has another type. So the layout must contain all seven
 * views. unbind nulls the same fields, so the fragment holds no views once its view is destroyed.
 */
package com.tordavio.fantasy.ui.draft.round;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

public class DraftCurrentRoundFragment_ViewBinding implements Unbinder {
    private DraftCurrentRoundFragment target;

    public DraftCurrentRoundFragment_ViewBinding(DraftCurrentRoundFragment target, View source) {
        this.target = target;

        target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
        target._prevRelLayout = Utils.findRequiredViewAsType(source, R.id.current_round_header_prev_round_btn, "field '_prevRelLayout'", RelativeLayout.class);
        target._headerText = Utils.findRequiredViewAsType(source, R.id.current_round_header_round, "field '_headerText'", TextView.class);
        target._dateHeaderText = Utils.findRequiredViewAsType(source, R.id.current_round_date_header_round, "field '_dateHeaderText'", TextView.class);
        target._nextRelLayout = Utils.findRequiredViewAsType(source, R.id.current_round_header_next_round_btn, "field '_nextRelLayout'", RelativeLayout.class);
        target._gamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycler_view, "field '_gamesRecyclerView'", RecyclerView.class);
        target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        DraftCurrentRoundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws IllegalStateException.
        this.target = null;

        target._partnerBarView = null;
        target._prevRelLayout = null;
        target._headerText = null;
        target._dateHeaderText = null;
        target._nextRelLayout = null;
        target._gamesRecyclerView = null;
        target._coordLayout = null;
    }
}
