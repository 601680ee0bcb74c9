/*
 * Binds the table fragment's recycler view from an inflated view when constructed, and clears that
 * reference again on unbind.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class ScTransfersTableFragment_ViewBinding implements Unbinder {
  private ScTransfersTableFragment target;

  public ScTransfersTableFragment_ViewBinding(ScTransfersTableFragment target, View source) {
    this.target = target;

    // Throws, with a message naming the field, if the source has no view with this id or the view
    // is not a RecyclerView.
    target._tableRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycler_view, "field '_tableRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScTransfersTableFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._tableRecyclerView = null;
  }
}
