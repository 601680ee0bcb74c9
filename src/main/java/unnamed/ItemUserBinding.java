/*
 * Gives typed access to the twelve id-bearing views of the item_user layout under a
 * ConstraintLayout root. inflate creates the layout detached, optionally attaches it, and
 * delegates to bind, which checks every id in turn and constructs the binding only when all twelve
 * are found; the first absent id aborts with a NullPointerException naming it. Callers then read
 * the final public fields, which never hold null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tordavio.fantasy.R;

public final class ItemUserBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, found by id like the visible views and required just as they are,
     * so a layout without it fails bind.
     */
    public final Group achievementsGroup;

    public final TextView achievementsTextView;

    public final TextView editProfileTextView;

    public final TextView nameTextView;

    public final TextView pioneerBadgeTextView;

    public final ImageView pioneerImageView;

    /**
     * Typed as plain View, so any view class under this id binds without a cast failure;
     * premiumLayout below is the same.
     */
    public final View pioneerLayout;

    public final TextView premiumBadgeTextView;

    public final ImageView premiumImageView;

    public final View premiumLayout;

    public final ImageView userImageView;

    public final TextView usernameTextView;

    private ItemUserBinding(ConstraintLayout rootView, Group achievementsGroup,
            TextView achievementsTextView, TextView editProfileTextView, TextView nameTextView,
            TextView pioneerBadgeTextView, ImageView pioneerImageView, View pioneerLayout,
            TextView premiumBadgeTextView, ImageView premiumImageView, View premiumLayout,
            ImageView userImageView, TextView usernameTextView) {
        this.rootView = rootView;
        this.achievementsGroup = achievementsGroup;
        this.achievementsTextView = achievementsTextView;
        this.editProfileTextView = editProfileTextView;
        this.nameTextView = nameTextView;
        this.pioneerBadgeTextView = pioneerBadgeTextView;
        this.pioneerImageView = pioneerImageView;
        this.pioneerLayout = pioneerLayout;
        this.premiumBadgeTextView = premiumBadgeTextView;
        this.premiumImageView = premiumImageView;
        this.premiumLayout = premiumLayout;
        this.userImageView = userImageView;
        this.usernameTextView = usernameTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent lets its layout parameters apply, while false keeps the return value the
     * layout root; addView then attaches it when requested, which needs a non-null parent.
     */
    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUserBinding bind(View rootView) {
        // Each lookup leaves its id in id, so a missing view is reported by resource name.
        int id;
        // Breaking out of this labelled block is the only route to the error lines after it; a
        // full pass returns from inside, so they never run on success.
        missingId:
        {
            id = R.id.achievementsGroup;
            Group achievementsGroup = rootView.findViewById(id);
            if (achievementsGroup == null) {
                break missingId;
            }

            id = R.id.achievementsTextView;
            TextView achievementsTextView = rootView.findViewById(id);
            if (achievementsTextView == null) {
                break missingId;
            }

            id = R.id.editProfileTextView;
            TextView editProfileTextView = rootView.findViewById(id);
            if (editProfileTextView == null) {
                break missingId;
            }

            // The same id name is used in ItemScUserTeamBinding; each binding searches only under
            // its own root, so the two lookups don't interfere.
            id = R.id.nameTextView;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.pioneerBadgeTextView;
            TextView pioneerBadgeTextView = rootView.findViewById(id);
            if (pioneerBadgeTextView == null) {
                break missingId;
            }

            id = R.id.pioneerImageView;
            ImageView pioneerImageView = rootView.findViewById(id);
            if (pioneerImageView == null) {
                break missingId;
            }

            id = R.id.pioneerLayout;
            View pioneerLayout = rootView.findViewById(id);
            if (pioneerLayout == null) {
                break missingId;
            }

            id = R.id.premiumBadgeTextView;
            TextView premiumBadgeTextView = rootView.findViewById(id);
            if (premiumBadgeTextView == null) {
                break missingId;
            }

            id = R.id.premiumImageView;
            ImageView premiumImageView = rootView.findViewById(id);
            if (premiumImageView == null) {
                break missingId;
            }

            id = R.id.premiumLayout;
            View premiumLayout = rootView.findViewById(id);
            if (premiumLayout == null) {
                break missingId;
            }

            id = R.id.userImageView;
            ImageView userImageView = rootView.findViewById(id);
            if (userImageView == null) {
                break missingId;
            }

            id = R.id.usernameTextView;
            TextView usernameTextView = rootView.findViewById(id);
            if (usernameTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup passes, so a wrong root
            // class throws ClassCastException here instead.
            return new ItemUserBinding((ConstraintLayout) rootView, achievementsGroup,
                    achievementsTextView, editProfileTextView, nameTextView, pioneerBadgeTextView,
                    pioneerImageView, pioneerLayout, premiumBadgeTextView, premiumImageView,
                    premiumLayout, userImageView, usernameTextView);
        }
        // If premiumImageView is absent, the eight lookups before it succeeded, id still holds
        // R.id.premiumImageView, and the message ends with that id's full name; premiumLayout,
        // userImageView and usernameTextView are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
