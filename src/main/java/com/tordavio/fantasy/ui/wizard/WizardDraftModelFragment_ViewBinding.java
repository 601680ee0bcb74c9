/*
 * Connects the fields of WizardDraftModelFragment to the views of its inflated layout and detaches
 * them again. The constructor looks up by id, under the given root, the title, detail and heading
 * TextViews plus three rows, each with one ImageView and two TextViews. unbind nulls those twelve
 * fields and forgets the fragment.
 */
package com.tordavio.fantasy.ui.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class WizardDraftModelFragment_ViewBinding implements Unbinder {
  private WizardDraftModelFragment target;

  public WizardDraftModelFragment_ViewBinding(WizardDraftModelFragment target, View source) {
    this.target = target;

    target._draftModelLabel = Utils.findRequiredViewAsType(source, R.id.draft_model_label, "field '_draftModelLabel'", TextView.class);
    target._draftModelDetailLabel = Utils.findRequiredViewAsType(source, R.id.draft_model_detail_label, "field '_draftModelDetailLabel'", TextView.class);
    target._howToLabel = Utils.findRequiredViewAsType(source, R.id.draft_model_how_to_label, "field '_howToLabel'", TextView.class);
    // Image fields are checked as ImageView and label fields as TextView. A missing id, or a view
    // of another type, makes the lookup throw an exception that names the field, so the layout
    // must keep these ids and types.
    target._itemOneImage = Utils.findRequiredViewAsType(source, R.id.item_one_image, "field '_itemOneImage'", ImageView.class);
    target._itemOneLabel = Utils.findRequiredViewAsType(source, R.id.item_one_label, "field '_itemOneLabel'", TextView.class);
    target._itemOneDetailLabel = Utils.findRequiredViewAsType(source, R.id.item_one_detail_label, "field '_itemOneDetailLabel'", TextView.class);
    target._itemTwoImage = Utils.findRequiredViewAsType(source, R.id.item_two_image, "field '_itemTwoImage'", ImageView.class);
    target._itemTwoLabel = Utils.findRequiredViewAsType(source, R.id.item_two_label, "field '_itemTwoLabel'", TextView.class);
    target._itemTwoDetailLabel = Utils.findRequiredViewAsType(source, R.id.item_two_detail_label, "field '_itemTwoDetailLabel'", TextView.class);
    target._itemThreeImage = Utils.findRequiredViewAsType(source, R.id.item_three_image, "field '_itemThreeImage'", ImageView.class);
    target._itemThreeLabel = Utils.findRequiredViewAsType(source, R.id.item_three_label, "field '_itemThreeLabel'", TextView.class);
    target._itemThreeDetailLabel = Utils.findRequiredViewAsType(source, R.id.item_three_detail_label, "field '_itemThreeDetailLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    WizardDraftModelFragment target = this.target;
    // Throws on a second call, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared. The local copy keeps the
    // fragment reachable for the rest of the method.
    this.target = null;

    target._draftModelLabel = null;
    target._draftModelDetailLabel = null;
    target._howToLabel = null;
    target._itemOneImage = null;
    target._itemOneLabel = null;
    target._itemOneDetailLabel = null;
    target._itemTwoImage = null;
    target._itemTwoLabel = null;
    target._itemTwoDetailLabel = null;
    target._itemThreeImage = null;
    target._itemThreeLabel = null;
    target._itemThreeDetailLabel = null;
  }
}
