/*
 * View binding for a ConstraintLayout root that holds three label and value pairs of TextViews:
 * start, middle and end. bind() looks up each child by resource id in a fixed order. On the first
 * id that is missing, it throws a NullPointerException naming that id's resource. If all six are
 * found, it builds the binding and casts the root to ConstraintLayout, so a root of another type
 * fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;

public final class ColumnLabelsBinding {
  public final TextView columnEndLabel;

  public final TextView columnEndValue;

  public final TextView columnMiddleLabel;

  public final TextView columnMiddleValue;

  public final TextView columnStartLabel;

  public final TextView columnStartValue;

  /**
   * Holds the same object as the root view passed to bind.
   */
  public final ConstraintLayout layout;

  private ColumnLabelsBinding(ConstraintLayout rootView,
      TextView columnEndLabel, TextView columnEndValue,
      TextView columnMiddleLabel, TextView columnMiddleValue,
      TextView columnStartLabel, TextView columnStartValue,
      ConstraintLayout columnLabelsLayout) {
    this.columnEndLabel = columnEndLabel;
    this.columnEndValue = columnEndValue;
    this.columnMiddleLabel = columnMiddleLabel;
    this.columnMiddleValue = columnMiddleValue;
    this.columnStartLabel = columnStartLabel;
    this.columnStartValue = columnStartValue;
    this.layout = columnLabelsLayout;
  }

  public static ColumnLabelsBinding bind(View rootView) {
    // Holds the id currently being looked up, so that the error after the labeled block names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.columnEndLabel;
      TextView columnEndLabel = (TextView) rootView.findViewById(id);
      if (columnEndLabel == null) {
        break missingId;
      }

      id = R.id.columnEndValue;
      TextView columnEndValue = (TextView) rootView.findViewById(id);
      if (columnEndValue == null) {
        break missingId;
      }

      id = R.id.columnMiddleLabel;
      TextView columnMiddleLabel = (TextView) rootView.findViewById(id);
      if (columnMiddleLabel == null) {
        break missingId;
      }

      id = R.id.columnMiddleValue;
      TextView columnMiddleValue = (TextView) rootView.findViewById(id);
      if (columnMiddleValue == null) {
        break missingId;
      }

      id = R.id.columnStartLabel;
      TextView columnStartLabel = (TextView) rootView.findViewById(id);
      if (columnStartLabel == null) {
        break missingId;
      }

      id = R.id.columnStartValue;
      TextView columnStartValue = (TextView) rootView.findViewById(id);
      if (columnStartValue == null) {
        break missingId;
      }

      // The root view is also exposed as the layout field.
      return new ColumnLabelsBinding((ConstraintLayout) rootView, columnEndLabel, columnEndValue,
          columnMiddleLabel, columnMiddleValue, columnStartLabel, columnStartValue,
          (ConstraintLayout) rootView);
    }
    // Reached only through break missingId, while id still holds the failed lookup. For example,
    // if columnEndLabel and columnEndValue are found but columnMiddleLabel is not, the message
    // names columnMiddleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
