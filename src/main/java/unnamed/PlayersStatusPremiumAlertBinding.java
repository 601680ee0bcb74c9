/*
 * Wraps the players_status_premium_alert layout, whose root must be a ConstraintLayout, and
 * exposes its three text views and subscribe button as fields. inflate builds the view tree and
 * passes it to bind, which looks up each child by ID in a fixed order and fails on the first one
 * that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;

public final class PlayersStatusPremiumAlertBinding {
  private final ConstraintLayout rootView;
  public final TextView alertTextView;
  public final TextView alertTitleTextView;
  public final RfButton subscribeButton;
  public final TextView unlockTextView;

  private PlayersStatusPremiumAlertBinding(ConstraintLayout rootView, TextView alertTextView, TextView alertTitleTextView, RfButton button, TextView unlockTextView) {
    super();
    this.rootView = rootView;
    this.alertTextView = alertTextView;
    this.alertTitleTextView = alertTitleTextView;
    this.subscribeButton = button;
    this.unlockTextView = unlockTextView;
  }

  public static PlayersStatusPremiumAlertBinding bind(View rootView) {
    // id tracks the lookup in progress, so the exception names the first missing view. For
    // example, if alertTitleTextView is absent, id still holds R.id.alertTitleTextView when
    // control falls through to the throw.
    int id = R.id.alertTextView;
    TextView alertTextView = (TextView)rootView.findViewById(R.id.alertTextView);
    if(alertTextView != null) {
      id = R.id.alertTitleTextView;
      TextView alertTitleTextView = (TextView)rootView.findViewById(R.id.alertTitleTextView);
      if(alertTitleTextView != null) {
        id = R.id.subscribeRfButton;
        RfButton subscribeRfButton = (RfButton)rootView.findViewById(R.id.subscribeRfButton);
        if(subscribeRfButton != null) {
          id = R.id.unlockTextView;
          TextView unlockTextView = (TextView)rootView.findViewById(R.id.unlockTextView);
          if(unlockTextView != null) {
            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new PlayersStatusPremiumAlertBinding(((ConstraintLayout)rootView), alertTextView, alertTitleTextView, subscribeRfButton, unlockTextView);
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

  public static PlayersStatusPremiumAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply the layout parameters while
    // this method decides the attachment. parent must be non-null when attachToParent is true.
    View v = inflater.inflate(R.layout.players_status_premium_alert, parent, false);
    if(attachToParent) {
      parent.addView(v);
    }

    return PlayersStatusPremiumAlertBinding.bind(v);
  }

  public ConstraintLayout getRootView() {
    return this.rootView;
  }
}
