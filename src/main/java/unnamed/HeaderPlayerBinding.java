/*
 * Holds references to the views of the header_player layout. inflate builds the layout, attaches
 * it to the parent only when asked, and passes the root to bind. bind looks up the arrow image and
 * the arrow text by id and returns a binding with both. If either is missing it throws a
 * NullPointerException naming the resource of the first missing id, so a layout change that drops
 * one of these views fails when bound rather than later on use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;

public final class HeaderPlayerBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImageView;

  public final TextView arrowTextView;

  private HeaderPlayerBinding(ConstraintLayout rootView,
      ImageView arrowImageView, TextView arrowTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.arrowTextView = arrowTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.header_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderPlayerBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so after a break it holds the id that failed and the message
    // names that view.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.arrowTextView;
      TextView arrowTextView = (TextView) rootView.findViewById(id);
      if (arrowTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HeaderPlayerBinding((ConstraintLayout) rootView, arrowImageView, arrowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
