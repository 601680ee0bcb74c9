/*
 * Wraps the root view of the item_new_drawer_divider layout, which has no ids to look up. inflate
 * creates the root without attaching it, adds it to parent only when attachToParent is true, and
 * returns bind's wrapper around it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordavio.fantasy.R;

public final class ItemNewDrawerDividerBinding {
    private final View rootView;

    private ItemNewDrawerDividerBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemNewDrawerDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_drawer_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewDrawerDividerBinding bind(View rootView) {
        // The root is the only view the binding holds, so only its class is checked.
        return new ItemNewDrawerDividerBinding((View) rootView);
    }
}
