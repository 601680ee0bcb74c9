/*
 * Holds typed references to fifteen views of the home_layout layout, so callers use fields instead
 * of searching the tree. inflate builds the layout and hands its root to bind. bind looks up all
 * fifteen ids in a fixed order, wraps included layouts in their own binding classes and calls the
 * private constructor only once every view was found. A missing id ends the search with a
 * NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;

public final class HomeLayoutBinding {
    /**
     * The inflated root. bind casts it to LinearLayout, so a root of another class fails with a
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Like every public field here, it is set once by the constructor from a view that bind found,
     * so it is never null.
     */
    public final ColumnLabelsBinding bottomInfoLayout;

    /**
     * One of six PlayerCardBinding fields, each built by PlayerCardBinding.bind from its own view
     * id.
     */
    public final PlayerCardBinding bottomTrendingOne;

    public final PlayerCardBinding bottomTrendingTwo;

    public final LayoutDraftResultsBinding draftResultsLayout;

    public final LayoutInvalid11Binding invalid11Layout;

    /**
     * Plain views are held as found, with no child binding around them.
     */
    public final TextView overallTextView;

    public final TextView positionTextView;

    public final TextView titleTextView;

    public final ImageView topIconImageView;

    public final ImageView topImageView;

    public final PlayerCardBinding topPerformerOne;

    public final PlayerCardBinding topPerformerTwo;

    public final TextView topTitleTextView;

    public final PlayerCardBinding topTrendingOne;

    public final PlayerCardBinding topTrendingTwo;

    /**
     * Only bind calls this, after every lookup succeeded.
     */
    private HomeLayoutBinding(LinearLayout rootView, ColumnLabelsBinding bottomInfoLayout,
            PlayerCardBinding bottomTrendingOne, PlayerCardBinding bottomTrendingTwo,
            LayoutDraftResultsBinding draftResultsLayout, LayoutInvalid11Binding invalid11Layout,
            TextView overallTextView, TextView positionTextView, TextView titleTextView,
            ImageView topIconImageView, ImageView topImageView, PlayerCardBinding topPerformerOne,
            PlayerCardBinding topPerformerTwo, TextView topTitleTextView,
            PlayerCardBinding topTrendingOne, PlayerCardBinding topTrendingTwo) {
        this.rootView = rootView;
        this.bottomInfoLayout = bottomInfoLayout;
        this.bottomTrendingOne = bottomTrendingOne;
        this.bottomTrendingTwo = bottomTrendingTwo;
        this.draftResultsLayout = draftResultsLayout;
        this.invalid11Layout = invalid11Layout;
        this.overallTextView = overallTextView;
        this.positionTextView = positionTextView;
        this.titleTextView = titleTextView;
        this.topIconImageView = topIconImageView;
        this.topImageView = topImageView;
        this.topPerformerOne = topPerformerOne;
        this.topPerformerTwo = topPerformerTwo;
        this.topTitleTextView = topTitleTextView;
        this.topTrendingOne = topTrendingOne;
        this.topTrendingTwo = topTrendingTwo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it.
     */
    public static HomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root its layout params; attaching
        // is done below.
        View root = inflater.inflate(R.layout.home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree, inflated here or elsewhere, as long as it holds every id below.
     */
    public static HomeLayoutBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // The block's last statement returns, so leaving it is only possible through break. The
        // code after the block is therefore the error path.
        missingId:
        {
            id = R.id.bottomInfoLayout;
            // findViewById searches rootView and all its descendants. For an included layout, the
            // view found is the include's root, which the child binding then wraps.
            View bottomInfoLayoutView = rootView.findViewById(id);
            if (bottomInfoLayoutView == null) {
                break missingId;
            }
            // The child binding is built only after its view is known to exist, so it never
            // receives null.
            ColumnLabelsBinding bottomInfoLayout =
                    ColumnLabelsBinding.bind(bottomInfoLayoutView);

            id = R.id.bottomTrendingOne;
            View bottomTrendingOneView = rootView.findViewById(id);
            if (bottomTrendingOneView == null) {
                break missingId;
            }
            PlayerCardBinding bottomTrendingOne =
                    PlayerCardBinding.bind(bottomTrendingOneView);

            id = R.id.bottomTrendingTwo;
            View bottomTrendingTwoView = rootView.findViewById(id);
            if (bottomTrendingTwoView == null) {
                break missingId;
            }
            PlayerCardBinding bottomTrendingTwo =
                    PlayerCardBinding.bind(bottomTrendingTwoView);

            id = R.id.draftResultsLayout;
            View draftResultsLayoutView = rootView.findViewById(id);
            if (draftResultsLayoutView == null) {
                break missingId;
            }
            LayoutDraftResultsBinding draftResultsLayout =
                    LayoutDraftResultsBinding.bind(draftResultsLayoutView);

            id = R.id.invalid11Layout;
            View invalid11LayoutView = rootView.findViewById(id);
            if (invalid11LayoutView == null) {
                break missingId;
            }
            LayoutInvalid11Binding invalid11Layout =
                    LayoutInvalid11Binding.bind(invalid11LayoutView);

            id = R.id.overallTextView;
            // The generic findViewById casts at the assignment, so a view of another class under
            // this id throws ClassCastException instead of being reported as missing.
            TextView overallTextView = rootView.findViewById(id);
            if (overallTextView == null) {
                break missingId;
            }

            id = R.id.positionTextView;
            TextView positionTextView = rootView.findViewById(id);
            if (positionTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.topIconImageView;
            ImageView topIconImageView = rootView.findViewById(id);
            if (topIconImageView == null) {
                break missingId;
            }

            id = R.id.topImageView;
            ImageView topImageView = rootView.findViewById(id);
            if (topImageView == null) {
                break missingId;
            }

            id = R.id.topPerformerOne;
            // The performer and trending cards share one binding class, yet each is looked up by
            // its own id. Swapping two ids in the layout therefore swaps which field gets which
            // card.
            View topPerformerOneView = rootView.findViewById(id);
            if (topPerformerOneView == null) {
                break missingId;
            }
            PlayerCardBinding topPerformerOne =
                    PlayerCardBinding.bind(topPerformerOneView);

            id = R.id.topPerformerTwo;
            View topPerformerTwoView = rootView.findViewById(id);
            if (topPerformerTwoView == null) {
                break missingId;
            }
            PlayerCardBinding topPerformerTwo =
                    PlayerCardBinding.bind(topPerformerTwoView);

            id = R.id.topTitleTextView;
            TextView topTitleTextView = rootView.findViewById(id);
            if (topTitleTextView == null) {
                break missingId;
            }

            id = R.id.topTrendingOne;
            View topTrendingOneView = rootView.findViewById(id);
            if (topTrendingOneView == null) {
                break missingId;
            }
            PlayerCardBinding topTrendingOne =
                    PlayerCardBinding.bind(topTrendingOneView);

            id = R.id.topTrendingTwo;
            View topTrendingTwoView = rootView.findViewById(id);
            if (topTrendingTwoView == null) {
                break missingId;
            }
            PlayerCardBinding topTrendingTwo =
                    PlayerCardBinding.bind(topTrendingTwoView);

            // Reached only when all fifteen lookups succeeded. The root cast happens last, after
            // every child was checked.
            return new HomeLayoutBinding((LinearLayout) rootView, bottomInfoLayout,
                    bottomTrendingOne, bottomTrendingTwo, draftResultsLayout, invalid11Layout,
                    overallTextView, positionTextView, titleTextView, topIconImageView,
                    topImageView, topPerformerOne, topPerformerTwo, topTitleTextView,
                    topTrendingOne, topTrendingTwo);
        }
        // id still holds the lookup that failed, so only the first missing view in the order above
        // is named, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the full resource name. For example, it ends in id/topImageView when
        // that view is the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
