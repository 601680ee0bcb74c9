/*
 * Gives typed access to the twelve id-bearing views of the item_sc_user_team layout, whose root is
 * a FrameLayout. inflate builds the layout and passes the root to bind, which finds each view
 * under it by id and only then constructs the binding, so a binding always holds all twelve views
 * and never a null. The fields are final and set once in the private constructor, so callers read
 * them straight off the binding after either factory returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.BackgroundScTeamView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScUserTeamBinding {
    /**
     * The layout's own root, exposed only through getRoot rather than as a public field.
     */
    private final FrameLayout rootView;

    public final BackgroundScTeamView backgroundView;

    public final ImageView competitionImageView;

    public final TextView competitionTextView;

    public final ImageView gameweekImageView;

    public final TextView gameweekTextView;

    public final TextView nameTextView;

    public final ImageView podiumImageView;

    public final TextView pointsTextView;

    public final TextView positionTextView;

    public final View selectionView;

    /**
     * Typed as the circleimageview library's class, so bind fails with ClassCastException if the
     * layout puts a plain ImageView under this id.
     */
    public final CircleImageView teamImageView;

    public final ImageView teamLockImageView;

    private ItemScUserTeamBinding(FrameLayout rootView, BackgroundScTeamView backgroundView,
            ImageView competitionImageView, TextView competitionTextView,
            ImageView gameweekImageView, TextView gameweekTextView, TextView nameTextView,
            ImageView podiumImageView, TextView pointsTextView, TextView positionTextView,
            View selectionView, CircleImageView teamImageView, ImageView teamLockImageView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.competitionImageView = competitionImageView;
        this.competitionTextView = competitionTextView;
        this.gameweekImageView = gameweekImageView;
        this.gameweekTextView = gameweekTextView;
        this.nameTextView = nameTextView;
        this.podiumImageView = podiumImageView;
        this.pointsTextView = pointsTextView;
        this.positionTextView = positionTextView;
        this.selectionView = selectionView;
        this.teamImageView = teamImageView;
        this.teamLockImageView = teamLockImageView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false makes inflate return the layout's own root rather than
     * parent, which bind needs; addView then attaches it when requested, and in that case parent
     * must be non-null.
     */
    public static ItemScUserTeamBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sc_user_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemScUserTeamBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // Every failed lookup breaks out of this labelled block to the error lines below, while
        // success returns from inside, so those lines run only when a view is absent.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss: if gameweekImageView were
            // absent, the first three succeed, id holds R.id.gameweekImageView at the break, and
            // the last eight are never tried.
            id = R.id.backgroundView;
            BackgroundScTeamView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.competitionImageView;
            ImageView competitionImageView = rootView.findViewById(id);
            if (competitionImageView == null) {
                break missingId;
            }

            id = R.id.competitionTextView;
            TextView competitionTextView = rootView.findViewById(id);
            if (competitionTextView == null) {
                break missingId;
            }

            id = R.id.gameweekImageView;
            ImageView gameweekImageView = rootView.findViewById(id);
            if (gameweekImageView == null) {
                break missingId;
            }

            id = R.id.gameweekTextView;
            TextView gameweekTextView = rootView.findViewById(id);
            if (gameweekTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.podiumImageView;
            ImageView podiumImageView = rootView.findViewById(id);
            if (podiumImageView == null) {
                break missingId;
            }

            id = R.id.pointsTextView;
            TextView pointsTextView = rootView.findViewById(id);
            if (pointsTextView == null) {
                break missingId;
            }

            id = R.id.positionTextView;
            TextView positionTextView = rootView.findViewById(id);
            if (positionTextView == null) {
                break missingId;
            }

            id = R.id.selectionView;
            View selectionView = rootView.findViewById(id);
            if (selectionView == null) {
                break missingId;
            }

            id = R.id.teamImageView;
            CircleImageView teamImageView = rootView.findViewById(id);
            if (teamImageView == null) {
                break missingId;
            }

            id = R.id.teamLockImageView;
            ImageView teamLockImageView = rootView.findViewById(id);
            if (teamLockImageView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all twelve lookups pass, so a wrong root
            // class surfaces as ClassCastException rather than as the missing-view message.
            return new ItemScUserTeamBinding((FrameLayout) rootView, backgroundView,
                    competitionImageView, competitionTextView, gameweekImageView, gameweekTextView,
                    nameTextView, podiumImageView, pointsTextView, positionTextView, selectionView,
                    teamImageView, teamLockImageView);
        }
        // getResourceName gives the full package:type/entry form of the last id tried; this local
        // shares its name with the block label, which Java keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
