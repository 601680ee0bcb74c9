/*
 * Inflates the filter_simple_item layout and looks up its views once, giving typed access to the
 * label, the trapezoid and the ConstraintLayout root. inflate feeds into bind, which throws a
 * NullPointerException naming the first required view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.TrapezoidView;

public final class FilterSimpleItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TrapezoidView trapezoidView;

  private FilterSimpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull TextView labelTextView,
      @NonNull TrapezoidView trapezoidView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.trapezoidView = trapezoidView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.filter_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; if labelTextView
    // is absent, for example, the message ends with that ID's resource name.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = rootView.findViewById(id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.trapezoidView;
      TrapezoidView trapezoidView = rootView.findViewById(id);
      if (trapezoidView == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a ConstraintLayout.
      return new FilterSimpleItemBinding((ConstraintLayout) rootView, chevronImageView,
          labelTextView, trapezoidView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
