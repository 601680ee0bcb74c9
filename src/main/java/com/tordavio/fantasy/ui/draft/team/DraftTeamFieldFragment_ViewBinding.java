/*
 * A ButterKnife view binding for DraftTeamFieldFragment. The constructor looks up each required
 * child view by id in the inflated layout and assigns it to the matching fragment field. unbind
 * later nulls those same fields. The binding is single-use: once unbind has cleared the target, a
 * second call throws.
 */
package com.tordavio.fantasy.ui.draft.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.common.FieldSwipeToRefreshLayout;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.field.BenchView;
import com.tordavio.fantasy.ui.component.field.FieldView;

public class DraftTeamFieldFragment_ViewBinding implements Unbinder {
  private DraftTeamFieldFragment target;

  /**
   * findRequiredViewAsType fails immediately if a view id is missing from the layout, naming the
   * field in its message, so a layout/field mismatch surfaces at bind time.
   */
  public DraftTeamFieldFragment_ViewBinding(DraftTeamFieldFragment target, View source) {
    this.target = target;

    target._swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field '_swipeRefreshLayout'", FieldSwipeToRefreshLayout.class);
    target._invalidWrapper = Utils.findRequiredViewAsType(source, R.id.team_field_draft_invalid_wrapper, "field '_invalidWrapper'", RelativeLayout.class);
    target._fieldWrapper = Utils.findRequiredViewAsType(source, R.id.team_field_draft_wrapper, "field '_fieldWrapper'", ScrollView.class);
    target._emptyTitleTextView = Utils.findRequiredViewAsType(source, R.id.team_field_draft_invalid_empty_title_label, "field '_emptyTitleTextView'", TextView.class);
    target._emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.team_field_draft_invalid_empty_message_label, "field '_emptyMessageTextView'", TextView.class);
    target._controlsTeamHeader = Utils.findRequiredViewAsType(source, R.id.controls_team_header, "field '_controlsTeamHeader'", ControlsTeamHeader.class);
    target._fieldView = Utils.findRequiredViewAsType(source, R.id.field_view_wrapper, "field '_fieldView'", FieldView.class);
    target._benchView = Utils.findRequiredViewAsType(source, R.id.bench_view_wrapper, "field '_benchView'", BenchView.class);
  }

  @Override
  public void unbind() {
    DraftTeamFieldFragment target = this.target;
    // A second unbind call on the same binding fails loudly here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding itself also stops referencing the
    // fragment.
    this.target = null;

    target._swipeRefreshLayout = null;
    target._invalidWrapper = null;
    target._fieldWrapper = null;
    target._emptyTitleTextView = null;
    target._emptyMessageTextView = null;
    target._controlsTeamHeader = null;
    target._fieldView = null;
    target._benchView = null;
  }
}
