/*
 * Binds the three views of a drawer item layout, a detail label, an icon and an item label, to
 * final fields in the shape of generated view binding. inflate creates the layout and may attach
 * it; bind looks up each view by id and fails with the resource name of the first id it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;

public final class DrawerItemBinding {
    private final ConstraintLayout rootView;
    public final TextView detailLabel;
    public final ImageView itemIcon;
    public final TextView itemLabel;

    private DrawerItemBinding(ConstraintLayout rootView, TextView detailLabel,
                              ImageView itemIcon, TextView itemLabel) {
        this.rootView = rootView;
        this.detailLabel = detailLabel;
        this.itemIcon = itemIcon;
        this.itemLabel = itemLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DrawerItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added afterwards, so the returned root is the
        // item view itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.root_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawerItemBinding bind(View rootView) {
        int id;
        // id holds the id currently being looked up, so breaking out of the labeled block leaves
        // it naming the missing view.
        missingId:
        {
            id = R.id.drawer_detail_label;
            TextView detailLabel = rootView.findViewById(id);
            if (detailLabel == null) {
                break missingId;
            }

            id = R.id.drawer_item_icon;
            ImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.drawer_item_label;
            TextView itemLabel = rootView.findViewById(id);
            if (itemLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DrawerItemBinding((ConstraintLayout) rootView, detailLabel, itemIcon,
                    itemLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
