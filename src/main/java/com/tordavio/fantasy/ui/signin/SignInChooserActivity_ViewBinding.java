/*
 * Connects a SignInChooserActivity to its inflated layout. The constructor looks up fourteen views
 * by id and stores them in the activity's fields. It then finds the Facebook button, the Google
 * button and the register label, keeps them in its own fields, and gives each a click listener
 * that calls the activity's Facebook login, Google login or register method. unbind reverses all
 * of this by clearing the activity's view fields and detaching the three listeners, and it may run
 * only once per binding.
 */
package com.tordavio.fantasy.ui.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tordavio.fantasy.R;

public class SignInChooserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SignInChooserActivity target;

  /**
   * The three clickable views are kept here rather than only on the activity, so that unbind can
   * still reach them to remove their listeners after the activity's fields are cleared.
   */
  private View facebookButton;

  private View googleButton;

  private View registerLabel;

  public SignInChooserActivity_ViewBinding(final SignInChooserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the typed lookups also throw if the
    // view has a different class. The quoted text names the field or method in that error, so a
    // layout that drops one of these ids fails as soon as the binding is built.
    target._shadowView = Utils.findRequiredView(source, R.id.shadowView, "field '_shadowView'");
    target._signInChooserLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_layout, "field '_signInChooserLayout'", ConstraintLayout.class);
    target._tordaVioWord = Utils.findRequiredViewAsType(source, R.id.sign_in_tordavio_word, "field '_tordaVioWord'", ImageView.class);
    target._tordaVioLogo = Utils.findRequiredViewAsType(source, R.id.sign_in_tordavio_logo, "field '_tordaVioLogo'", ImageView.class);
    target._ethiopiaFantasyLogo = Utils.findRequiredViewAsType(source, R.id.sign_in_ethiopia_fantasy, "field '_ethiopiaFantasyLogo'", ImageView.class);
    target._chooserWrapper = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_wrapper, "field '_chooserWrapper'", RelativeLayout.class);
    target._signInFacebookBtnText = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_facebook_text, "field '_signInFacebookBtnText'", TextView.class);
    target._signInGoogleBtnText = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_google_text, "field '_signInGoogleBtnText'", TextView.class);
    target._signInActionButton = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_sign_in_action_button, "field '_signInActionButton'", TextView.class);
    target._progressBar = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_progress, "field '_progressBar'", ProgressWheel.class);
    target._fantasySportsText = Utils.findRequiredViewAsType(source, R.id.sign_in_chooser_fantasy_sports_word, "field '_fantasySportsText'", TextView.class);
    target._poweredLabelTextView = Utils.findRequiredViewAsType(source, R.id.poweredTextViewLabel, "field '_poweredLabelTextView'", TextView.class);
    target._poweredValueTextView = Utils.findRequiredViewAsType(source, R.id.poweredTextViewValue, "field '_poweredValueTextView'", TextView.class);
    target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_in_chooser_facebook_btn, "method 'doLoginWithFacebook'");
    facebookButton = view;
    // The debouncing listener drops further taps until the main thread lets clicks through again,
    // so a fast double tap calls doLoginWithFacebook once. The anonymous class captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLoginWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_chooser_google_btn, "method 'doLoginWithGoogle'");
    googleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLoginWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_chooser_register_action_button_label, "method 'doRegisterNewUser'");
    registerLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRegisterNewUser();
      }
    });
  }

  @Override
  public void unbind() {
    SignInChooserActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields and views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._shadowView = null;
    target._signInChooserLayout = null;
    target._tordaVioWord = null;
    target._tordaVioLogo = null;
    target._ethiopiaFantasyLogo = null;
    target._chooserWrapper = null;
    target._signInFacebookBtnText = null;
    target._signInGoogleBtnText = null;
    target._signInActionButton = null;
    target._progressBar = null;
    target._fantasySportsText = null;
    target._poweredLabelTextView = null;
    target._poweredValueTextView = null;
    target._coordLayout = null;

    // Removing each listener drops the reference its anonymous class holds to the activity, so the
    // views no longer keep the activity reachable after unbind.
    facebookButton.setOnClickListener(null);
    facebookButton = null;
    googleButton.setOnClickListener(null);
    googleButton = null;
    registerLabel.setOnClickListener(null);
    registerLabel = null;
  }
}
