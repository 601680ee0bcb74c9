/*
 * ButterKnife binding that looks up the fragment's RecyclerView by id when it is created and
 * clears that field again in unbind.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class ScCreateTeamTableFragment_ViewBinding implements Unbinder {
  private ScCreateTeamTableFragment target;

  public ScCreateTeamTableFragment_ViewBinding(ScCreateTeamTableFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks this id or the view there is not a RecyclerView.
    target._tableRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycler_view, "field '_tableRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScCreateTeamTableFragment target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._tableRecyclerView = null;
  }
}
