/*
 * View binding for the item_create_team layout. inflate creates the layout's view tree, and bind
 * finds its two required child views by id. If either child is absent, bind fails with the
 * resource name of the missing id. Only the root and the text view are kept as fields; the image
 * view is checked for presence but not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;

public final class ItemCreateTeamBinding {
    private final @NonNull
    ConstraintLayout rootView;

    public final @NonNull
    TextView createTeamTextView;

    private ItemCreateTeamBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView createTeamImageView,
                                  @NonNull TextView createTeamTextView) {
        this.rootView = rootView;
        this.createTeamTextView = createTeamTextView;
    }

    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    ItemCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards only when asked.
        // Passing the parent still lets the inflater create layout params for the root.
        View root = inflater.inflate(R.layout.item_create_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    ItemCreateTeamBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so after a break it names the missing view, for example
        // createTeamTextView when only the text view is absent.
        int id;
        missingId:
        {
            id = R.id.createTeamImageView;
            ImageView createTeamImageView = rootView.findViewById(id);
            if (createTeamImageView == null) {
                break missingId;
            }

            id = R.id.createTeamTextView;
            TextView createTeamTextView = rootView.findViewById(id);
            if (createTeamTextView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemCreateTeamBinding((ConstraintLayout)
                    rootView, createTeamImageView, createTeamTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
