/*
 * View binding for the item_player_status layout. inflate creates the layout, and bind looks up
 * the four required child views by ID and wraps them with the ConstraintLayout root. A missing
 * child makes bind throw a NullPointerException that names the first ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.player.PlayerRealStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPlayerStatusBinding {
  private final ConstraintLayout rootView;

  public final PlayerRealStatusView layoutRealPlayerStatus;

  public final CircleImageView playerImageView;

  public final TextView playerNameTextView;

  public final TextView positionTextView;

  private ItemPlayerStatusBinding(ConstraintLayout rootView,
      ConstraintLayout rootView1,
      PlayerRealStatusView layoutRealPlayerStatus,
      CircleImageView playerImageView, TextView playerNameTextView,
      TextView positionTextView) {
    this.rootView = rootView;
    this.layoutRealPlayerStatus = layoutRealPlayerStatus;
    this.playerImageView = playerImageView;
    this.playerNameTextView = playerNameTextView;
    this.positionTextView = positionTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPlayerStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the binding's root is
    // the inflated view and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayerStatusBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out of this labelled block leaves id
    // holding the first missing view's ID.
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.layoutRealPlayerStatus;
      PlayerRealStatusView layoutRealPlayerStatus = rootView.findViewById(id);
      if (layoutRealPlayerStatus == null) {
        break missingId;
      }

      id = R.id.playerImageView;
      CircleImageView playerImageView = rootView.findViewById(id);
      if (playerImageView == null) {
        break missingId;
      }

      id = R.id.playerNameTextView;
      TextView playerNameTextView = rootView.findViewById(id);
      if (playerNameTextView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = rootView.findViewById(id);
      if (positionTextView == null) {
        break missingId;
      }

      return new ItemPlayerStatusBinding((ConstraintLayout) rootView, rootView1,
          layoutRealPlayerStatus, playerImageView, playerNameTextView, positionTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
