/*
 * Binds the layout_invalid_11 layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up the two required text views by id and returns the binding, or throws naming
 * the first id it could not find. The root view fills both rootView and layout, so getRoot and
 * layout return the same LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class LayoutInvalid11Binding {
    private final LinearLayout rootView;

    public final TextView invalid11TextView;

    public final TextView invalid11TitleTextView;

    public final LinearLayout layout;

    private LayoutInvalid11Binding(LinearLayout rootView, TextView invalid11TextView,
            TextView invalid11TitleTextView, LinearLayout layout) {
        this.rootView = rootView;
        this.invalid11TextView = invalid11TextView;
        this.invalid11TitleTextView = invalid11TitleTextView;
        this.layout = layout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutInvalid11Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while still not attaching lets the inflater build layout params from it
        // and returns the row itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_invalid_11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInvalid11Binding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        missingId:
        {
            id = R.id.invalid11TextView;
            TextView invalid11TextView = rootView.findViewById(id);
            if (invalid11TextView == null) {
                break missingId;
            }

            id = R.id.invalid11TitleTextView;
            TextView invalid11TitleTextView = rootView.findViewById(id);
            if (invalid11TitleTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type throws ClassCastException
            // here; it is passed twice because it serves as both rootView and layout.
            return new LayoutInvalid11Binding((LinearLayout) rootView, invalid11TextView,
                    invalid11TitleTextView, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
