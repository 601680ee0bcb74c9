/*
 * Finds the four views that DraftTeamFragment marks with @BindView in the inflated root and
 * assigns them to its fields. findRequiredViewAsType fails when an id is missing or has the wrong
 * type. unbind sets those fields to null.
 */
package com.tordavio.fantasy.ui.draft.team;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.draft.team.component.DraftTeamHeaderView;

public class DraftTeamFragment_ViewBinding implements Unbinder {

    private DraftTeamFragment target;

    public DraftTeamFragment_ViewBinding(DraftTeamFragment target, View source) {
        this.target = target;

        target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
        target._viewPager = Utils.findRequiredViewAsType(source, R.id.draft_team_viewPager, "field '_viewPager'", ViewPager.class);
        target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
        target._headerView = Utils.findRequiredViewAsType(source, R.id.draft_team_header_gameweek, "field '_headerView'", DraftTeamHeaderView.class);
    }

    @Override
    public void unbind() {
        DraftTeamFragment target = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._partnerBarView = null;
        target._viewPager = null;
        target._coordLayout = null;
        target._headerView = null;
    }
}
