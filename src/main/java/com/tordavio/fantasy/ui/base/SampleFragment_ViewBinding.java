/*
 * Looks up SampleFragment's text view by id when constructed, failing if it is missing or not a
 * TextView, and clears the reference on unbind; a second unbind throws IllegalStateException.
 */
package com.tordavio.fantasy.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class SampleFragment_ViewBinding implements Unbinder {
  private SampleFragment target;

  public SampleFragment_ViewBinding(SampleFragment target, View source) {
    this.target = target;

    target._sampleText = Utils.findRequiredViewAsType(source, R.id.sample_text, "field '_sampleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SampleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._sampleText = null;
  }
}
