/*
 * The constructor finds each required view under source, stores it in the activity's matching
 * field, then wires the schedule details label to launchPlayerStats. A missing id or a view of the
 * wrong type makes Utils throw, naming the quoted field, so the layout must contain every one of
 * them. unbind undoes all of it and works only once, because target is cleared first.
 */
package com.tordavio.fantasy.ui.player.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.component.player.PlayerInfoHeader;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

/**
 * The screen's view bindings and its stats tap, which ButterKnife.bind finds by name; unbind
 * clears them.
 */
public class PlayerCardActivity_ViewBinding implements Unbinder {
  private PlayerCardActivity target;
  /**
   * Kept so unbind can remove the click listener; it is the same view as _scheduleDetailLabel.
   */
  private View viewScheduleDetails;

  public PlayerCardActivity_ViewBinding(final PlayerCardActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the failure message.
    target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
    target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
    target._nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field '_nestedScrollView'", NestedScrollView.class);
    target._newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field '_newsRecyclerView'", RecyclerView.class);
    target._playerInfoHeader = Utils.findRequiredViewAsType(source, R.id.player_card_info_wrapper, "field '_playerInfoHeader'", PlayerInfoHeader.class);
    target._layoutPlayerInfoWrapper = Utils.findRequiredViewAsType(source, R.id.layout_player_card_info_wrapper, "field '_layoutPlayerInfoWrapper'", RelativeLayout.class);
    target._scheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_recyclerView, "field '_scheduleRecyclerView'", RecyclerView.class);
    target._scheduleTitleLabel = Utils.findRequiredViewAsType(source, R.id.schedule_item_title, "field '_scheduleTitleLabel'", TextView.class);
    target._scheduleDetailLabel = Utils.findRequiredViewAsType(source, R.id.schedule_details, "field '_scheduleDetailLabel'", TextView.class);
    target._layoutScheduleColumn = Utils.findRequiredViewAsType(source, R.id.layout_schedule_static_column, "field '_layoutScheduleColumn'", LinearLayout.class);
    target._seasonSplitsRecyclerView = Utils.findRequiredViewAsType(source, R.id.season_splits_recyclerView, "field '_seasonSplitsRecyclerView'", RecyclerView.class);
    target._seasonSplitsTitleLabel = Utils.findRequiredViewAsType(source, R.id.season_splits_item_title, "field '_seasonSplitsTitleLabel'", TextView.class);
    target._layoutSeasonSplitsColumn = Utils.findRequiredViewAsType(source, R.id.layout_season_splits_static_column, "field '_layoutSeasonSplitsColumn'", LinearLayout.class);
    target._premiumLayout = Utils.findRequiredViewAsType(source, R.id.premiumLayout, "field '_premiumLayout'", RelativeLayout.class);
    target._premiumUnlockTextView = Utils.findRequiredViewAsType(source, R.id.premium_unlock_text_view, "field '_premiumUnlockTextView'", TextView.class);
    target._noNewsLabel = Utils.findRequiredViewAsType(source, R.id.no_news_label, "field '_noNewsLabel'", TextView.class);
    target._adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field '_adViewContainer'", FrameLayout.class);
    // schedule_details is looked up again, as a plain View, to carry the click.
    View view = Utils.findRequiredView(source, R.id.schedule_details, "method 'launchPlayerStats'");
    viewScheduleDetails = view;
    // DebouncingOnClickListener ignores taps that come right after another, so a double tap starts
    // launchPlayerStats once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchPlayerStats();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerCardActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target._partnerBarView = null;
    target._rfToolbar = null;
    target._nestedScrollView = null;
    target._newsRecyclerView = null;
    target._playerInfoHeader = null;
    target._layoutPlayerInfoWrapper = null;
    target._scheduleRecyclerView = null;
    target._scheduleTitleLabel = null;
    target._scheduleDetailLabel = null;
    target._layoutScheduleColumn = null;
    target._seasonSplitsRecyclerView = null;
    target._seasonSplitsTitleLabel = null;
    target._layoutSeasonSplitsColumn = null;
    target._premiumLayout = null;
    target._premiumUnlockTextView = null;
    target._noNewsLabel = null;
    target._adViewContainer = null;
    // The anonymous listener captured target, so removing it also drops that reference to the
    // activity.
    viewScheduleDetails.setOnClickListener(null);
    viewScheduleDetails = null;
  }
}
