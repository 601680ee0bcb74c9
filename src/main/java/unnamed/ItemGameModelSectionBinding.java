/*
 * Holds the item_game_model_section layout, whose root is itself a TextView, so getRoot returns
 * the text view directly. inflate makes that root detached, adds it to parent when asked, then
 * bind casts it; a root of any other class fails there with ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class ItemGameModelSectionBinding {
    private final TextView rootView;

    private ItemGameModelSectionBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static ItemGameModelSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_model_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameModelSectionBinding bind(View rootView) {
        // The root is the only view the binding holds, so only its class is checked.
        return new ItemGameModelSectionBinding((TextView) rootView);
    }
}
