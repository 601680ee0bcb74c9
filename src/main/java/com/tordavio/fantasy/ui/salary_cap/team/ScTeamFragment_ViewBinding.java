/*
 * ButterKnife binding for ScTeamFragment: the constructor finds the partner bar, team header, view
 * pager, the coordinator layout with id snackbar_wrapper and the ad container in the inflated
 * view. It stores them in the fragment's fields and throws if any is missing or has another type.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.salary_cap.team.component.ScTeamHeaderView;

public class ScTeamFragment_ViewBinding implements Unbinder
{
    private ScTeamFragment target;

    public ScTeamFragment_ViewBinding(ScTeamFragment target, View source)
    {
        this.target = target;

        target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
        target._headerView = Utils.findRequiredViewAsType(source, R.id.sc_team_header, "field '_headerView'", ScTeamHeaderView.class);
        target._viewPager = Utils.findRequiredViewAsType(source, R.id.sc_team_viewPager, "field '_viewPager'", ViewPager.class);
        target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
        target._adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field '_adViewContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        ScTeamFragment target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five view fields are nulled so the fragment holds no views after teardown.
        target._partnerBarView = null;
        target._headerView = null;
        target._viewPager = null;
        target._coordLayout = null;
        target._adViewContainer = null;
    }
}
