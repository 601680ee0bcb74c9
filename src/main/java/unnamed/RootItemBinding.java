/*
 * Holds typed references to the views of the root_item layout: the root ConstraintLayout, the icon
 * and the two labels. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and then passes it to bind. bind looks up each view by id and fails at once, naming
 * the resource of the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;

public final class RootItemBinding {
    private final ConstraintLayout rootView;

    public final TextView drawerDetailLabel;

    public final ImageView drawerItemIcon;

    public final TextView drawerItemLabel;

    private RootItemBinding(ConstraintLayout rootView, TextView drawerDetailLabel,
            ImageView drawerItemIcon, TextView drawerItemLabel) {
        this.rootView = rootView;
        this.drawerDetailLabel = drawerDetailLabel;
        this.drawerItemIcon = drawerItemIcon;
        this.drawerItemLabel = drawerItemLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RootItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs; when
        // asked for, attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.root_item, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RootItemBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // The labeled block is left with break as soon as a lookup fails, which skips the
        // constructor and falls through to the error below.
        missingId:
        {
            id = R.id.drawer_detail_label;
            TextView drawerDetailLabel = rootView.findViewById(id);
            if (drawerDetailLabel == null) {
                break missingId;
            }

            id = R.id.drawer_item_icon;
            ImageView drawerItemIcon = rootView.findViewById(id);
            if (drawerItemIcon == null) {
                break missingId;
            }

            id = R.id.drawer_item_label;
            TextView drawerItemLabel = rootView.findViewById(id);
            if (drawerItemLabel == null) {
                break missingId;
            }

            // The cast expects rootView itself to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new RootItemBinding((ConstraintLayout) rootView, drawerDetailLabel,
                    drawerItemIcon, drawerItemLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
