/*
 * Holds typed references to nineteen views of the item_draft_user_team layout under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds each id
 * in a fixed order and stops at the first one missing, throwing a NullPointerException that names
 * it; otherwise it hands all views to the private constructor in one step. Unlike bindings with
 * included layouts, every field here is a view, not a child binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tordavio.fantasy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDraftUserTeamBinding {
    /**
     * The root after the cast in bind. A layout whose root is not a ConstraintLayout fails there
     * with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is assigned once by the constructor from a lookup that was checked, so
     * none is ever null.
     */
    public final TextView awayTeamNameTextView;

    public final TextView awayTeamPointsTextView;

    public final ImageView competitionImageView;

    public final TextView competitionTextView;

    /**
     * A ConstraintLayout Group: changing its visibility applies to all the views it references at
     * once.
     */
    public final Group gameGroup;

    public final ImageView gameweekImageView;

    public final TextView gameweekTextView;

    public final TextView homeTeamNameTextView;

    public final TextView homeTeamPointsTextView;

    public final ImageView infoImageView;

    public final TextView infoTextView;

    /**
     * Typed as a LinearLayout, so callers can use LinearLayout methods on it without a cast.
     */
    public final LinearLayout invalid11Layout;

    public final TextView invalid11TextVIew;

    /**
     * Typed as CircleImageView, so a plain ImageView under this id fails the cast in bind.
     */
    public final CircleImageView leagueImageView;

    public final TextView nameTextView;

    /**
     * selectionView and teamBackgroundView are plain Views, so their lookups accept any view
     * class.
     */
    public final View selectionView;

    public final TextView stateTextView;

    public final View teamBackgroundView;

    public final TextView versusTextView;

    /**
     * Only bind calls this, once all nineteen lookups have succeeded.
     */
    private ItemDraftUserTeamBinding(ConstraintLayout rootView, TextView awayTeamNameTextView,
            TextView awayTeamPointsTextView, ImageView competitionImageView,
            TextView competitionTextView, Group gameGroup, ImageView gameweekImageView,
            TextView gameweekTextView, TextView homeTeamNameTextView,
            TextView homeTeamPointsTextView, ImageView infoImageView, TextView infoTextView,
            LinearLayout invalid11Layout, TextView invalid11TextVIew,
            CircleImageView leagueImageView, TextView nameTextView, View selectionView,
            TextView stateTextView, View teamBackgroundView, TextView versusTextView) {
        this.rootView = rootView;
        this.awayTeamNameTextView = awayTeamNameTextView;
        this.awayTeamPointsTextView = awayTeamPointsTextView;
        this.competitionImageView = competitionImageView;
        this.competitionTextView = competitionTextView;
        this.gameGroup = gameGroup;
        this.gameweekImageView = gameweekImageView;
        this.gameweekTextView = gameweekTextView;
        this.homeTeamNameTextView = homeTeamNameTextView;
        this.homeTeamPointsTextView = homeTeamPointsTextView;
        this.infoImageView = infoImageView;
        this.infoTextView = infoTextView;
        this.invalid11Layout = invalid11Layout;
        this.invalid11TextVIew = invalid11TextVIew;
        this.leagueImageView = leagueImageView;
        this.nameTextView = nameTextView;
        this.selectionView = selectionView;
        this.stateTextView = stateTextView;
        this.teamBackgroundView = teamBackgroundView;
        this.versusTextView = versusTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDraftUserTeamBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params from it; the root is attached only
        // below, when asked.
        View root = inflater.inflate(R.layout.item_draft_user_team, parent, false);
        // When attaching, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree, inflated here or not, that contains all nineteen ids. findViewById
     * searches the root and all its descendants.
     */
    public static ItemDraftUserTeamBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // The block ends in a return, so leaving it is only possible through break, which leads to
        // the error code after it.
        missingId:
        {
            id = R.id.awayTeamNameTextView;
            // The generic findViewById casts at this assignment, so a view of the wrong class
            // under the id throws ClassCastException rather than being reported as missing.
            TextView awayTeamNameTextView = rootView.findViewById(id);
            if (awayTeamNameTextView == null) {
                break missingId;
            }

            id = R.id.awayTeamPointsTextView;
            TextView awayTeamPointsTextView = rootView.findViewById(id);
            if (awayTeamPointsTextView == null) {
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

            id = R.id.gameGroup;
            Group gameGroup = rootView.findViewById(id);
            if (gameGroup == null) {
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

            id = R.id.homeTeamNameTextView;
            TextView homeTeamNameTextView = rootView.findViewById(id);
            if (homeTeamNameTextView == null) {
                break missingId;
            }

            id = R.id.homeTeamPointsTextView;
            TextView homeTeamPointsTextView = rootView.findViewById(id);
            if (homeTeamPointsTextView == null) {
                break missingId;
            }

            id = R.id.infoImageView;
            ImageView infoImageView = rootView.findViewById(id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.infoTextView;
            TextView infoTextView = rootView.findViewById(id);
            if (infoTextView == null) {
                break missingId;
            }

            id = R.id.invalid11Layout;
            LinearLayout invalid11Layout = rootView.findViewById(id);
            if (invalid11Layout == null) {
                break missingId;
            }

            id = R.id.invalid11TextVIew;
            TextView invalid11TextVIew = rootView.findViewById(id);
            if (invalid11TextVIew == null) {
                break missingId;
            }

            id = R.id.leagueImageView;
            // If two views share this id, findViewById returns the first one met in its tree walk.
            CircleImageView leagueImageView = rootView.findViewById(id);
            if (leagueImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.selectionView;
            View selectionView = rootView.findViewById(id);
            if (selectionView == null) {
                break missingId;
            }

            id = R.id.stateTextView;
            TextView stateTextView = rootView.findViewById(id);
            if (stateTextView == null) {
                break missingId;
            }

            id = R.id.teamBackgroundView;
            View teamBackgroundView = rootView.findViewById(id);
            if (teamBackgroundView == null) {
                break missingId;
            }

            id = R.id.versusTextView;
            TextView versusTextView = rootView.findViewById(id);
            if (versusTextView == null) {
                break missingId;
            }

            // Reached only after all nineteen views were found. The root is cast last.
            return new ItemDraftUserTeamBinding((ConstraintLayout) rootView, awayTeamNameTextView,
                    awayTeamPointsTextView, competitionImageView, competitionTextView, gameGroup,
                    gameweekImageView, gameweekTextView, homeTeamNameTextView,
                    homeTeamPointsTextView, infoImageView, infoTextView, invalid11Layout,
                    invalid11TextVIew, leagueImageView, nameTextView, selectionView, stateTextView,
                    teamBackgroundView, versusTextView);
        }
        // id still holds the failing lookup, so when several views are absent only the first in
        // the order above is named.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without infoTextView yields a message ending in id/infoTextView,
        // provided every earlier view exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
