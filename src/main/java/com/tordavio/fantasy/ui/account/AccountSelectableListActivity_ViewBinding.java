/*
 * Binds AccountSelectableListActivity's toolbar and list by resource id when constructed, and
 * clears both in unbind. Utils.findRequiredViewAsType fails if either view is missing or has the
 * wrong type.
 */
package com.tordavio.fantasy.ui.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfToolbar;

public class AccountSelectableListActivity_ViewBinding implements Unbinder {
  private AccountSelectableListActivity target;

  public AccountSelectableListActivity_ViewBinding(AccountSelectableListActivity target,
      View source) {
    this.target = target;

    target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
    target._listRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_selectable_recyclerView, "field '_listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountSelectableListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._rfToolbar = null;
    target._listRecyclerView = null;
  }
}
