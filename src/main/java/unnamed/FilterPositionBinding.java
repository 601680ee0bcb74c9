/*
 * View binding for a layout whose root is itself a TextView, so the root view and the text field
 * are the same object. inflate always inflates without attaching, adds the view to the parent only
 * when asked, and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class FilterPositionBinding {

  private final TextView rootView;

  public final TextView text;

  private FilterPositionBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public TextView getRootView() {
    return rootView;
  }

  public static FilterPositionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterPositionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView text = (TextView) rootView;

    return new FilterPositionBinding((TextView) rootView, text);
  }
}
