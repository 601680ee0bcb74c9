/*
 * Connects the four TextView fields of WizardGameModelsFragment to their views by id and later
 * clears them. Each lookup throws when its id is missing or the view is not a TextView.
 */
package com.tordavio.fantasy.ui.wizard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class WizardGameModelsFragment_ViewBinding implements Unbinder {
  private WizardGameModelsFragment target;

  public WizardGameModelsFragment_ViewBinding(WizardGameModelsFragment target, View source) {
    this.target = target;

    target._chooseGameModelTitleLabel = Utils.findRequiredViewAsType(source, R.id.choose_model_title_label, "field '_chooseGameModelTitleLabel'", TextView.class);
    target._chooseGameModelDetailLabel = Utils.findRequiredViewAsType(source, R.id.choose_model_detail_label, "field '_chooseGameModelDetailLabel'", TextView.class);
    target._classicModelLabel = Utils.findRequiredViewAsType(source, R.id.classic_model_label, "field '_classicModelLabel'", TextView.class);
    target._draftModelLabel = Utils.findRequiredViewAsType(source, R.id.draft_model_label, "field '_draftModelLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    WizardGameModelsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy be collected while the fragment itself
    // lives on.
    target._chooseGameModelTitleLabel = null;
    target._chooseGameModelDetailLabel = null;
    target._classicModelLabel = null;
    target._draftModelLabel = null;
  }
}
