package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class FilterPositionItemBinding {
    private final TextView rootView;

    private FilterPositionItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static FilterPositionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_position_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterPositionItemBinding bind(View rootView) {
        // The root is the only view the binding holds, so only its class is checked.
        return new FilterPositionItemBinding((TextView) rootView);
    }
}
