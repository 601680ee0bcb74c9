/*
 * Wraps the header_section_view_holder layout, whose root is a single TextView, and exposes that
 * view through getRoot. inflate builds the view and calls bind, which only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class HeaderSectionViewHolderBinding {
    private final TextView rootView;

    private HeaderSectionViewHolderBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static HeaderSectionViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params. The root is added to parent afterward only on request.
        View root = inflater.inflate(R.layout.header_section_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderSectionViewHolderBinding bind(View rootView) {
        // The root is the only view the binding holds, so only its class is checked.
        return new HeaderSectionViewHolderBinding((TextView) rootView);
    }
}
