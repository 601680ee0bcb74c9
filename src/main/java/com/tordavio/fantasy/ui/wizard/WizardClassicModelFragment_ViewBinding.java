/*
 * Connects each label field of WizardClassicModelFragment to its view in the inflated layout, and
 * later detaches them. The constructor looks up all ten TextViews by id inside the given root
 * view. unbind sets those same fields back to null and forgets the fragment, so one instance can
 * be unbound only once.
 */
package com.tordavio.fantasy.ui.wizard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class WizardClassicModelFragment_ViewBinding implements Unbinder {
  private WizardClassicModelFragment target;

  public WizardClassicModelFragment_ViewBinding(WizardClassicModelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view is not a TextView, so the layout and the fields must stay matched.
    target._classicModelLabel = Utils.findRequiredViewAsType(source, R.id.classic_model_label, "field '_classicModelLabel'", TextView.class);
    target._classicModelDetailLabel = Utils.findRequiredViewAsType(source, R.id.classic_model_detail_label, "field '_classicModelDetailLabel'", TextView.class);
    target._budgetLabel = Utils.findRequiredViewAsType(source, R.id.budget_label, "field '_budgetLabel'", TextView.class);
    target._budgetDetailLabel = Utils.findRequiredViewAsType(source, R.id.budget_detail_label, "field '_budgetDetailLabel'", TextView.class);
    target._playersLabel = Utils.findRequiredViewAsType(source, R.id.players_label, "field '_playersLabel'", TextView.class);
    target._playersDetailLabel = Utils.findRequiredViewAsType(source, R.id.players_detail_label, "field '_playersDetailLabel'", TextView.class);
    target._benchLabel = Utils.findRequiredViewAsType(source, R.id.bench_label, "field '_benchLabel'", TextView.class);
    target._benchDetailLabel = Utils.findRequiredViewAsType(source, R.id.bench_detail_label, "field '_benchDetailLabel'", TextView.class);
    target._captainsLabel = Utils.findRequiredViewAsType(source, R.id.captains_label, "field '_captainsLabel'", TextView.class);
    target._captainsDetailLabel = Utils.findRequiredViewAsType(source, R.id.captains_detail_label, "field '_captainsDetailLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    WizardClassicModelFragment target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the fragment.
    this.target = null;

    target._classicModelLabel = null;
    target._classicModelDetailLabel = null;
    target._budgetLabel = null;
    target._budgetDetailLabel = null;
    target._playersLabel = null;
    target._playersDetailLabel = null;
    target._benchLabel = null;
    target._benchDetailLabel = null;
    target._captainsLabel = null;
    target._captainsDetailLabel = null;
  }
}
