/*
 * Binds the views of the ScTeamScoreboardActivity layout into the activity's fields using
 * ButterKnife's Utils, and releases them again through Unbinder. The constructor looks up each
 * view under the given source view and casts it to the field's type. unbind clears those same
 * fields and drops the target reference, so each binding can be unbound only once.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.component.HeaderMyTeamLeaderboards;

public class ScTeamScoreboardActivity_ViewBinding implements Unbinder {
    private ScTeamScoreboardActivity target;

    /**
     * Every lookup is required: ButterKnife's findRequiredViewAsType throws, naming the quoted
     * field, when an id is absent from source. All nine ids must therefore exist in the inflated
     * layout, with views of the stated types.
     */
    public ScTeamScoreboardActivity_ViewBinding(ScTeamScoreboardActivity target, View source) {
        this.target = target;

        target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
        target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field '_recyclerView'", RecyclerView.class);
        target._no_results_label = Utils.findRequiredViewAsType(source, R.id.no_results_label, "field '_no_results_label'", TextView.class);
        target._filterSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.filter_spinner_layout, "field '_filterSpinnerLayout'", FrameLayout.class);
        target._filterSpinner = Utils.findRequiredViewAsType(source, R.id.filter_spinner, "field '_filterSpinner'", Spinner.class);
        target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_tabLayout'", TabLayout.class);
        target._adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_leaderboard_container, "field '_adViewContainer'", FrameLayout.class);
        target._myTeamLeaderboard = Utils.findRequiredViewAsType(source, R.id.header_my_team_leaderboard, "field '_myTeamLeaderboard'", HeaderMyTeamLeaderboards.class);
    }

    @Override
    public void unbind() {
        ScTeamScoreboardActivity target = this.target;
        // A second unbind finds target already null and throws, rather than silently nulling
        // fields of an activity this binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first marks the binding as spent. The nine fields below mirror those set
        // in the constructor and must be kept in step with it when views are added or removed.
        this.target = null;

        target._rfToolbar = null;
        target._partnerBarView = null;
        target._recyclerView = null;
        target._no_results_label = null;
        target._filterSpinnerLayout = null;
        target._filterSpinner = null;
        target._tabLayout = null;
        target._adViewContainer = null;
        target._myTeamLeaderboard = null;
    }
}
