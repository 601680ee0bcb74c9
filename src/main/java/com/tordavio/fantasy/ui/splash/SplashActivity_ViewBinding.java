/*
 * Binds SplashActivity's ten view fields to views found by id in source, and clears them again in
 * unbind. No click listeners are attached, so unbind only nulls fields. A second unbind throws,
 * because the first one has already cleared target.
 */
package com.tordavio.fantasy.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tordavio.fantasy.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state marks the binding as spent.
   */
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, makes the constructor throw with
    // the field named in the message. So a layout that drops one of these ids fails when the
    // binding is created, not later.
    target._splashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field '_splashLayout'", ConstraintLayout.class);
    // This lookup is untyped because _shadowView is declared as a plain View.
    target._shadowView = Utils.findRequiredView(source, R.id.shadowView, "field '_shadowView'");
    target._tordavioImageView = Utils.findRequiredViewAsType(source, R.id.splash_tordavio_icon, "field '_tordavioImageView'", ImageView.class);
    target._ethiopiaFantasyImageView = Utils.findRequiredViewAsType(source, R.id.ethiopia_fantasy_image_view, "field '_ethiopiaFantasyImageView'", ImageView.class);
    target._tordavioWordImageView = Utils.findRequiredViewAsType(source, R.id.splash_tordavio_word, "field '_tordavioWordImageView'", ImageView.class);
    target._fantasySportsWordTextView = Utils.findRequiredViewAsType(source, R.id.splash_fantasy_sports_word, "field '_fantasySportsWordTextView'", TextView.class);
    target._poweredLabelTextView = Utils.findRequiredViewAsType(source, R.id.poweredTextViewLabel, "field '_poweredLabelTextView'", TextView.class);
    target._poweredValueTextView = Utils.findRequiredViewAsType(source, R.id.poweredTextViewValue, "field '_poweredValueTextView'", TextView.class);
    target._progressView = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field '_progressView'", ProgressWheel.class);
    target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once the binding ends.
    target._splashLayout = null;
    target._shadowView = null;
    target._tordavioImageView = null;
    target._ethiopiaFantasyImageView = null;
    target._tordavioWordImageView = null;
    target._fantasySportsWordTextView = null;
    target._poweredLabelTextView = null;
    target._poweredValueTextView = null;
    target._progressView = null;
    target._coordLayout = null;
  }
}
