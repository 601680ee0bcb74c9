package com.tordavio.fantasy.ui.salary_cap.transfers;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.salary_cap.transfers.component.HeaderTransferBarView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

/**
 * The fragment's view bindings, which ButterKnife.bind finds by name; unbind clears them.
 */
public class ScTransfersFragment_ViewBinding implements Unbinder {
  private ScTransfersFragment target;

  public ScTransfersFragment_ViewBinding(final ScTransfersFragment target, View source) {
    this.target = target;

    target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
    target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
    target._adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_transfers_view_container, "field '_adViewContainer'", RelativeLayout.class);
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.sc_transfers_viewPager, "field '_viewPager'", ViewPager.class);
    target._headerTransferBarView = Utils.findRequiredViewAsType(source, R.id.team_transfers_layout_wrapper, "field '_headerTransferBarView'", HeaderTransferBarView.class);
  }

  @Override
  public void unbind() {
    ScTransfersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._partnerBarView = null;
    target._coordLayout = null;
    target._adViewContainer = null;
    target._viewPager = null;
    target._headerTransferBarView = null;
  }
}
