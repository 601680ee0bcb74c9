/*
 * Binds the item_close layout: a FrameLayout root and one view with id closeButton. inflate builds
 * the layout and calls bind, which finds the button or throws a NullPointerException naming the
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tordavio.fantasy.R;

public final class ItemCloseBinding {
    private final FrameLayout rootView;

    /**
     * Held as a plain View, so any view class under closeButton is accepted.
     */
    public final View closeButton;

    private ItemCloseBinding(FrameLayout rootView, View closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, when asked.
        View root = inflater.inflate(R.layout.item_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloseBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        missingId:
        {
            id = R.id.closeButton;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a missing button is reported before a wrong
            // root class.
            return new ItemCloseBinding((FrameLayout) rootView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
