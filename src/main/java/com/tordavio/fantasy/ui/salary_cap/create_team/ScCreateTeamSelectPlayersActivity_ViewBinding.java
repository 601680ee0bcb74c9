/*
 * Gives the activity's five view fields the views found by id in the source view, failing at once
 * if any is missing or of the wrong type. unbind clears the fields again and can run only once.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.ScCreateTeamHeaderView;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

public class ScCreateTeamSelectPlayersActivity_ViewBinding implements Unbinder {
  private ScCreateTeamSelectPlayersActivity target;

  public ScCreateTeamSelectPlayersActivity_ViewBinding(
      ScCreateTeamSelectPlayersActivity target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name appears in the exception if the view is
    // absent or mistyped.
    target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
    target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
    target._headerInfoView = Utils.findRequiredViewAsType(source, R.id.sc_create_team_info_header, "field '_headerInfoView'", ScCreateTeamHeaderView.class);
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.sc_create_team_viewPager, "field '_viewPager'", ViewPager.class);
    target._bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_wrapper, "field '_bottomSheetLayout'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    ScCreateTeamSelectPlayersActivity target = this.target;
    // target is nulled below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._rfToolbar = null;
    target._partnerBarView = null;
    target._headerInfoView = null;
    target._viewPager = null;
    target._bottomSheetLayout = null;
  }
}
