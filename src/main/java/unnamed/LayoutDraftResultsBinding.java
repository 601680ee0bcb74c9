/*
 * Gives typed access to the views of the layout_draft_results layout: a home set and an away set
 * of eight matching views each, plus playoff, round and status views, under a ConstraintLayout
 * root. inflate creates the layout and passes the root to bind; bind finds twenty-two views by id,
 * stops at the first one absent with a NullPointerException naming its id, and otherwise builds
 * the binding, whose public fields are therefore never null. The layout field is not looked up: it
 * is the root itself, so layout and getRoot() return the same object.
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

public final class LayoutDraftResultsBinding {
    private final ConstraintLayout rootView;

    /**
     * The away fields and the home fields below pair up one for one, each pair with the same view
     * class, so code filling one side can fill the other with the same calls.
     */
    public final View awayTeamDividerView;

    /**
     * A plain ImageView under this id would make bind throw ClassCastException at its lookup,
     * since the field needs the circleimageview library's class.
     */
    public final CircleImageView awayTeamImageView;

    public final TextView awayTeamNameTextView;

    public final TextView awayTeamPlayersMissingTextView;

    public final ImageView awayTeamPodiumImageView;

    public final TextView awayTeamPointsTextView;

    public final TextView awayTeamPositionTextView;

    public final LinearLayout awayTeamResultsLayout;

    public final View homeTeamDividerView;

    public final CircleImageView homeTeamImageView;

    public final TextView homeTeamNameTextView;

    public final TextView homeTeamPlayersMissingTextView;

    public final ImageView homeTeamPodiumImageView;

    public final TextView homeTeamPointsTextView;

    public final TextView homeTeamPositionTextView;

    public final LinearLayout homeTeamResultsLayout;

    /**
     * Not found by id: bind passes the cast root here, so it is the same object getRoot returns,
     * and changes made through either reference affect one view.
     */
    public final ConstraintLayout layout;

    public final TextView playoffTextView;

    /**
     * A ConstraintLayout Group, found by id like the visible views, so a layout without it fails
     * bind even though a Group draws nothing itself.
     */
    public final Group playoffsGroup;

    public final TextView roundGameweekTextView;

    public final TextView roundStateTextView;

    public final ImageView statusResultImageView;

    public final TextView statusResultTextView;

    /**
     * Private, so instances come only from bind, which has checked every argument for null; the
     * argument order mirrors the field order, with layout receiving the root a second time.
     */
    private LayoutDraftResultsBinding(ConstraintLayout rootView, View awayTeamDividerView,
            CircleImageView awayTeamImageView, TextView awayTeamNameTextView,
            TextView awayTeamPlayersMissingTextView, ImageView awayTeamPodiumImageView,
            TextView awayTeamPointsTextView, TextView awayTeamPositionTextView,
            LinearLayout awayTeamResultsLayout, View homeTeamDividerView,
            CircleImageView homeTeamImageView, TextView homeTeamNameTextView,
            TextView homeTeamPlayersMissingTextView, ImageView homeTeamPodiumImageView,
            TextView homeTeamPointsTextView, TextView homeTeamPositionTextView,
            LinearLayout homeTeamResultsLayout, ConstraintLayout layout, TextView playoffTextView,
            Group playoffsGroup, TextView roundGameweekTextView, TextView roundStateTextView,
            ImageView statusResultImageView, TextView statusResultTextView) {
        this.rootView = rootView;
        this.awayTeamDividerView = awayTeamDividerView;
        this.awayTeamImageView = awayTeamImageView;
        this.awayTeamNameTextView = awayTeamNameTextView;
        this.awayTeamPlayersMissingTextView = awayTeamPlayersMissingTextView;
        this.awayTeamPodiumImageView = awayTeamPodiumImageView;
        this.awayTeamPointsTextView = awayTeamPointsTextView;
        this.awayTeamPositionTextView = awayTeamPositionTextView;
        this.awayTeamResultsLayout = awayTeamResultsLayout;
        this.homeTeamDividerView = homeTeamDividerView;
        this.homeTeamImageView = homeTeamImageView;
        this.homeTeamNameTextView = homeTeamNameTextView;
        this.homeTeamPlayersMissingTextView = homeTeamPlayersMissingTextView;
        this.homeTeamPodiumImageView = homeTeamPodiumImageView;
        this.homeTeamPointsTextView = homeTeamPointsTextView;
        this.homeTeamPositionTextView = homeTeamPositionTextView;
        this.homeTeamResultsLayout = homeTeamResultsLayout;
        this.layout = layout;
        this.playoffTextView = playoffTextView;
        this.playoffsGroup = playoffsGroup;
        this.roundGameweekTextView = roundGameweekTextView;
        this.roundStateTextView = roundStateTextView;
        this.statusResultImageView = statusResultImageView;
        this.statusResultTextView = statusResultTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false returns the layout's root rather than parent, which bind
     * needs; parent still supplies layout parameters, and addView attaches the root afterwards
     * when asked, requiring a non-null parent in that case.
     */
    public static LayoutDraftResultsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_draft_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDraftResultsBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // Breaking out of this labelled block is the only way to reach the error lines after it; a
        // full pass returns from inside, so those lines never run on success.
        missingId:
        {
            // The twenty-two lookups run in a fixed order, away views first, then home, then
            // playoff, round and status; whichever absent view comes first is the one reported,
            // and the rest are not searched.
            id = R.id.awayTeamDividerView;
            View awayTeamDividerView = rootView.findViewById(id);
            if (awayTeamDividerView == null) {
                break missingId;
            }

            id = R.id.awayTeamImageView;
            CircleImageView awayTeamImageView = rootView.findViewById(id);
            if (awayTeamImageView == null) {
                break missingId;
            }

            id = R.id.awayTeamNameTextView;
            TextView awayTeamNameTextView = rootView.findViewById(id);
            if (awayTeamNameTextView == null) {
                break missingId;
            }

            id = R.id.awayTeamPlayersMissingTextView;
            TextView awayTeamPlayersMissingTextView = rootView.findViewById(id);
            if (awayTeamPlayersMissingTextView == null) {
                break missingId;
            }

            id = R.id.awayTeamPodiumImageView;
            ImageView awayTeamPodiumImageView = rootView.findViewById(id);
            if (awayTeamPodiumImageView == null) {
                break missingId;
            }

            id = R.id.awayTeamPointsTextView;
            TextView awayTeamPointsTextView = rootView.findViewById(id);
            if (awayTeamPointsTextView == null) {
                break missingId;
            }

            id = R.id.awayTeamPositionTextView;
            TextView awayTeamPositionTextView = rootView.findViewById(id);
            if (awayTeamPositionTextView == null) {
                break missingId;
            }

            id = R.id.awayTeamResultsLayout;
            LinearLayout awayTeamResultsLayout = rootView.findViewById(id);
            if (awayTeamResultsLayout == null) {
                break missingId;
            }

            // If homeTeamDividerView is absent, the eight away lookups have succeeded, id holds
            // R.id.homeTeamDividerView at the break, and the thirteen lookups after it never run.
            id = R.id.homeTeamDividerView;
            View homeTeamDividerView = rootView.findViewById(id);
            if (homeTeamDividerView == null) {
                break missingId;
            }

            id = R.id.homeTeamImageView;
            CircleImageView homeTeamImageView = rootView.findViewById(id);
            if (homeTeamImageView == null) {
                break missingId;
            }

            id = R.id.homeTeamNameTextView;
            TextView homeTeamNameTextView = rootView.findViewById(id);
            if (homeTeamNameTextView == null) {
                break missingId;
            }

            id = R.id.homeTeamPlayersMissingTextView;
            TextView homeTeamPlayersMissingTextView = rootView.findViewById(id);
            if (homeTeamPlayersMissingTextView == null) {
                break missingId;
            }

            id = R.id.homeTeamPodiumImageView;
            ImageView homeTeamPodiumImageView = rootView.findViewById(id);
            if (homeTeamPodiumImageView == null) {
                break missingId;
            }

            id = R.id.homeTeamPointsTextView;
            TextView homeTeamPointsTextView = rootView.findViewById(id);
            if (homeTeamPointsTextView == null) {
                break missingId;
            }

            id = R.id.homeTeamPositionTextView;
            TextView homeTeamPositionTextView = rootView.findViewById(id);
            if (homeTeamPositionTextView == null) {
                break missingId;
            }

            id = R.id.homeTeamResultsLayout;
            LinearLayout homeTeamResultsLayout = rootView.findViewById(id);
            if (homeTeamResultsLayout == null) {
                break missingId;
            }

            // findViewById searches the root and everything beneath it, so these views may sit at
            // any depth; if two views share an id, only the first one found is bound.
            id = R.id.playoffTextView;
            TextView playoffTextView = rootView.findViewById(id);
            if (playoffTextView == null) {
                break missingId;
            }

            id = R.id.playoffsGroup;
            Group playoffsGroup = rootView.findViewById(id);
            if (playoffsGroup == null) {
                break missingId;
            }

            id = R.id.roundGameweekTextView;
            TextView roundGameweekTextView = rootView.findViewById(id);
            if (roundGameweekTextView == null) {
                break missingId;
            }

            id = R.id.roundStateTextView;
            TextView roundStateTextView = rootView.findViewById(id);
            if (roundStateTextView == null) {
                break missingId;
            }

            // A view found under the right id but of another class fails at this assignment with
            // ClassCastException, not with the missing-view message below.
            id = R.id.statusResultImageView;
            ImageView statusResultImageView = rootView.findViewById(id);
            if (statusResultImageView == null) {
                break missingId;
            }

            id = R.id.statusResultTextView;
            TextView statusResultTextView = rootView.findViewById(id);
            if (statusResultTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only now, so a root of another class shows up
            // as ClassCastException after all lookups pass; the same cast value fills both
            // rootView and layout.
            return new LayoutDraftResultsBinding((ConstraintLayout) rootView, awayTeamDividerView,
                    awayTeamImageView, awayTeamNameTextView, awayTeamPlayersMissingTextView,
                    awayTeamPodiumImageView, awayTeamPointsTextView, awayTeamPositionTextView,
                    awayTeamResultsLayout, homeTeamDividerView, homeTeamImageView,
                    homeTeamNameTextView, homeTeamPlayersMissingTextView, homeTeamPodiumImageView,
                    homeTeamPointsTextView, homeTeamPositionTextView, homeTeamResultsLayout,
                    (ConstraintLayout) rootView, playoffTextView, playoffsGroup,
                    roundGameweekTextView, roundStateTextView, statusResultImageView,
                    statusResultTextView);
        }
        // getResourceName turns the last id tried into its full package:type/entry name for the
        // message; this local shares the label's name without clashing, as Java keeps labels in
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
