/*
 * Binds the team filter row layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the label and trapezoid views by id and throws if either is absent. The
 * root is cast to ConstraintLayout, so the layout's root element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.TrapezoidView;

public final class TeamFilterItemBinding {
    private final ConstraintLayout rootView;

    public final TextView labelTextView;

    public final TrapezoidView trapezoidView;

    private TeamFilterItemBinding(ConstraintLayout rootView, TextView labelTextView,
            TrapezoidView trapezoidView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.trapezoidView = trapezoidView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TeamFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards when asked, so bind always gets
        // the row itself rather than the parent.
        View root = inflater.inflate(R.layout.team_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TeamFilterItemBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // Success returns from inside the labeled block; any break skips past it to the throw.
        missingId:
        {
            id = R.id.labelTextView;
            TextView labelTextView = rootView.findViewById(id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.trapezoidView;
            TrapezoidView trapezoidView = rootView.findViewById(id);
            if (trapezoidView == null) {
                break missingId;
            }

            return new TeamFilterItemBinding((ConstraintLayout) rootView, labelTextView,
                    trapezoidView);
        }
        // E.g. a missing trapezoidView yields a message ending in that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
