/*
 * Wraps the section_header layout, whose root is a TextView, in the view-binding manner. inflate
 * creates the view and adds it to the parent when asked, then bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class SectionHeaderBinding {
    private final TextView rootView;

    private SectionHeaderBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the header itself rather than the parent,
        // which bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionHeaderBinding bind(View rootView) {
        // The root is the only view the binding holds, so only its class is checked.
        return new SectionHeaderBinding((TextView) rootView);
    }
}
