/*
 * Binds the player card layout to typed fields. inflate builds the layout from its resource, and
 * bind looks up each required child by id, failing on the first one that is absent. The root is
 * cast to ConstraintLayout and stored twice: as the private root returned by getRoot and as the
 * public layout field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;

public final class PlayerCardBinding {
    private final ConstraintLayout rootView;

    /**
     * Always the same object as the root, since the constructor is only called with rootView for
     * both.
     */
    public final ConstraintLayout layout;

    public final ImageView playerImageView;

    public final TextView playerNameTextView;

    public final TextView positionTextView;

    public final TextView rankTextView;

    public final TextView statsPlayerTextView;

    public final ImageView trendImageView;

    private PlayerCardBinding(ConstraintLayout rootView, ConstraintLayout layout,
            ImageView playerImageView, TextView playerNameTextView, TextView positionTextView,
            TextView rankTextView, TextView statsPlayerTextView, ImageView trendImageView) {
        this.rootView = rootView;
        this.layout = layout;
        this.playerImageView = playerImageView;
        this.playerNameTextView = playerNameTextView;
        this.positionTextView = positionTextView;
        this.rankTextView = rankTextView;
        this.statsPlayerTextView = statsPlayerTextView;
        this.trendImageView = trendImageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlayerCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent but not attached to it, so the parent's layout parameters
        // apply; attaching, when asked for, is a separate addView.
        View root = inflater.inflate(R.layout.player_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the new root whether or not it was attached.
        return bind(root);
    }

    public static PlayerCardBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // Any missing child breaks out of this labeled block and skips the return, so only a
        // failed lookup reaches the throw below.
        missingId:
        {
            id = R.id.playerImageView;
            ImageView playerImageView = rootView.findViewById(id);
            if (playerImageView == null) {
                break missingId;
            }

            id = R.id.playerNameTextView;
            TextView playerNameTextView = rootView.findViewById(id);
            if (playerNameTextView == null) {
                break missingId;
            }

            id = R.id.positionTextView;
            TextView positionTextView = rootView.findViewById(id);
            if (positionTextView == null) {
                break missingId;
            }

            id = R.id.rankTextView;
            TextView rankTextView = rootView.findViewById(id);
            if (rankTextView == null) {
                break missingId;
            }

            id = R.id.statsPlayerTextView;
            TextView statsPlayerTextView = rootView.findViewById(id);
            if (statsPlayerTextView == null) {
                break missingId;
            }

            id = R.id.trendImageView;
            ImageView trendImageView = rootView.findViewById(id);
            if (trendImageView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast even when every child was
            // found.
            return new PlayerCardBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    playerImageView, playerNameTextView, positionTextView, rankTextView,
                    statsPlayerTextView, trendImageView);
        }
        // If the trend image were the only missing view, id would hold R.id.trendImageView and the
        // message would end with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
