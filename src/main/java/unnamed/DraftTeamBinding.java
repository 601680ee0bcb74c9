/*
 * Finds the seven child views of the draft_team layout once and keeps them in final fields, so a
 * screen can read them without repeated lookups. inflate builds the layout and passes the root to
 * bind. bind looks up each id in order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;

public final class DraftTeamBinding {
    /**
     * Exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final RfButton actionButton;

    public final ImageView clockImageView;

    public final TextView detailTextView;

    public final TextView infoTextView;

    public final ImageView leagueImageView;

    public final TextView leagueNameTextView;

    public final TextView stateTextView;

    private DraftTeamBinding(ConstraintLayout rootView, RfButton actionButton,
            ImageView clockImageView, TextView detailTextView, TextView infoTextView,
            ImageView leagueImageView, TextView leagueNameTextView, TextView stateTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clockImageView = clockImageView;
        this.detailTextView = detailTextView;
        this.infoTextView = infoTextView;
        this.leagueImageView = leagueImageView;
        this.leagueNameTextView = leagueNameTextView;
        this.stateTextView = stateTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DraftTeamBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only for layout parameters.
        // When attachToParent is true the root is added afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.draft_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DraftTeamBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // A break out of this labeled block skips the return, so control reaches the throw only
        // when a view is missing.
        missingId:
        {
            id = R.id.actionButton;
            RfButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.clockImageView;
            ImageView clockImageView = rootView.findViewById(id);
            if (clockImageView == null) {
                break missingId;
            }

            id = R.id.detailTextView;
            TextView detailTextView = rootView.findViewById(id);
            if (detailTextView == null) {
                break missingId;
            }

            id = R.id.infoTextView;
            TextView infoTextView = rootView.findViewById(id);
            if (infoTextView == null) {
                break missingId;
            }

            id = R.id.leagueImageView;
            ImageView leagueImageView = rootView.findViewById(id);
            if (leagueImageView == null) {
                break missingId;
            }

            id = R.id.leagueNameTextView;
            TextView leagueNameTextView = rootView.findViewById(id);
            if (leagueNameTextView == null) {
                break missingId;
            }

            id = R.id.stateTextView;
            TextView stateTextView = rootView.findViewById(id);
            if (stateTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException here.
            return new DraftTeamBinding((ConstraintLayout) rootView, actionButton, clockImageView,
                    detailTextView, infoTextView, leagueImageView, leagueNameTextView,
                    stateTextView);
        }
        // id still holds the last id looked up, which is the missing one. The message names it:
        // for example, the resource name of stateTextView when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
