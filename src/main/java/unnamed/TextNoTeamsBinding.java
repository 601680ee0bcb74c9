/*
 * Binds the empty-teams message layout, whose root is itself the TextView, so one view fills both
 * the root and emptyTeamsTextView. inflate builds the view without attaching it, adds it to the
 * parent when asked, and passes it to bind, which does no id lookup. A root of any other class
 * fails the cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class TextNoTeamsBinding {
    private final TextView rootView;

    public final TextView emptyTeamsTextView;

    private TextNoTeamsBinding(TextView rootView, TextView emptyTeamsTextView) {
        this.rootView = rootView;
        this.emptyTeamsTextView = emptyTeamsTextView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static TextNoTeamsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_no_teams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextNoTeamsBinding bind(View rootView) {
        // The root is the only view the binding holds, so only its class is checked.
        return new TextNoTeamsBinding((TextView) rootView, (TextView) rootView);
    }
}
