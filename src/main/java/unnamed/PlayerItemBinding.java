/*
 * Holds direct references to the views of the player_item layout so callers can fill a player row
 * without repeated lookups. inflate creates the layout under a parent and hands it to bind. bind
 * looks up each of the twenty children by ID in a fixed order and builds the binding only when all
 * of them are found. A missing child makes bind throw a NullPointerException naming the first ID
 * that failed, and the root itself must be a ConstraintLayout. The constructor is private, so
 * every instance comes out of bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.player.PlayerRealStatusView;

public final class PlayerItemBinding {
    /**
     * The layout root, kept private and returned by getRoot; bind obtains it by casting the view
     * it was given.
     */
    private final ConstraintLayout rootView;

    public final ImageView actionImageView;

    public final TextView addPlayerTextView;

    /**
     * A project-specific view type, so the layout must declare this ID on a PlayerRealStatusView
     * or a subclass for the assignment in bind to succeed without a ClassCastException.
     */
    public final PlayerRealStatusView layoutPlayerStatus;

    public final TextView mainStatLabelTextView;

    public final TextView mainStatValueTextView;

    public final TextView noStatsTextView;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references in the layout.
     */
    public final Group playerEmptyGroup;

    public final ImageView playerImageView;

    public final ImageView playerItemTransferIconImageView;

    public final TextView playerNameTextView;

    public final TextView playerRankTextView;

    public final TextView positionPlayerEmptyTextView;

    public final TextView positionTextView;

    public final TextView secondaryStatLabelTextView;

    public final TextView secondaryStatValueTextView;

    public final View statsDivider;

    /**
     * Also a ConstraintLayout Group, so its visibility applies to all the views it references.
     */
    public final Group statsGroup;

    public final HorizontalScrollView statsScrollView;

    public final TextView teamNameTextView;

    public final ImageView waitingForMatchImageView;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of the
     * public fields is ever null.
     */
    private PlayerItemBinding(ConstraintLayout rootView, ImageView actionImageView,
            TextView addPlayerTextView, PlayerRealStatusView layoutPlayerStatus,
            TextView mainStatLabelTextView, TextView mainStatValueTextView,
            TextView noStatsTextView, Group playerEmptyGroup,
            ImageView playerImageView, ImageView playerItemTransferIconImageView,
            TextView playerNameTextView, TextView playerRankTextView,
            TextView positionPlayerEmptyTextView, TextView positionTextView,
            TextView secondaryStatLabelTextView, TextView secondaryStatValueTextView,
            View statsDivider, Group statsGroup,
            HorizontalScrollView statsScrollView, TextView teamNameTextView,
            ImageView waitingForMatchImageView) {
        this.rootView = rootView;
        this.actionImageView = actionImageView;
        this.addPlayerTextView = addPlayerTextView;
        this.layoutPlayerStatus = layoutPlayerStatus;
        this.mainStatLabelTextView = mainStatLabelTextView;
        this.mainStatValueTextView = mainStatValueTextView;
        this.noStatsTextView = noStatsTextView;
        this.playerEmptyGroup = playerEmptyGroup;
        this.playerImageView = playerImageView;
        this.playerItemTransferIconImageView = playerItemTransferIconImageView;
        this.playerNameTextView = playerNameTextView;
        this.playerRankTextView = playerRankTextView;
        this.positionPlayerEmptyTextView = positionPlayerEmptyTextView;
        this.positionTextView = positionTextView;
        this.secondaryStatLabelTextView = secondaryStatLabelTextView;
        this.secondaryStatValueTextView = secondaryStatValueTextView;
        this.statsDivider = statsDivider;
        this.statsGroup = statsGroup;
        this.statsScrollView = statsScrollView;
        this.teamNameTextView = teamNameTextView;
        this.waitingForMatchImageView = waitingForMatchImageView;
    }

    /**
     * Returns the root that bind received; every field refers to a view found by searching from
     * it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child under rootView by its ID, with one nested null check per view,
     * and builds the binding only if all are present. Each step first stores the ID in id, so when
     * a lookup fails, control falls out of the nest with id still holding that ID, and the code
     * after the nest turns it into the error message. For example, if noStatsTextView is absent,
     * the first five lookups succeed, id ends as R.id.noStatsTextView, and the exception names
     * that resource.
     */
    public static PlayerItemBinding bind(View rootView) {
        // Holds the ID looked up most recently; after the nest it identifies the missing view.
        int id;
        id = R.id.actionImageView;
        ImageView actionImageView = rootView.findViewById(id);
        if (actionImageView != null) {
            id = R.id.addPlayerTextView;
            TextView addPlayerTextView = rootView.findViewById(id);
            if (addPlayerTextView != null) {
                id = R.id.layoutPlayerStatus;
                PlayerRealStatusView layoutPlayerStatus = rootView.findViewById(id);
                if (layoutPlayerStatus != null) {
                    id = R.id.mainStatLabelTextView;
                    TextView mainStatLabelTextView = rootView.findViewById(id);
                    if (mainStatLabelTextView != null) {
                        id = R.id.mainStatValueTextView;
                        TextView mainStatValueTextView = rootView.findViewById(id);
                        if (mainStatValueTextView != null) {
                            id = R.id.noStatsTextView;
                            TextView noStatsTextView = rootView.findViewById(id);
                            if (noStatsTextView != null) {
                                id = R.id.playerEmptyGroup;
                                Group playerEmptyGroup = rootView.findViewById(id);
                                if (playerEmptyGroup != null) {
                                    id = R.id.playerImageView;
                                    ImageView playerImageView = rootView.findViewById(id);
                                    if (playerImageView != null) {
                                        id = R.id.playerItemTransferIconImageView;
                                        ImageView playerItemTransferIconImageView = rootView.findViewById(id);
                                        if (playerItemTransferIconImageView != null) {
                                            id = R.id.playerNameTextView;
                                            TextView playerNameTextView = rootView.findViewById(id);
                                            if (playerNameTextView != null) {
                                                id = R.id.playerRankTextView;
                                                TextView playerRankTextView = rootView.findViewById(id);
                                                if (playerRankTextView != null) {
                                                    id = R.id.positionPlayerEmptyTextView;
                                                    TextView positionPlayerEmptyTextView = rootView.findViewById(id);
                                                    if (positionPlayerEmptyTextView != null) {
                                                        id = R.id.positionTextView;
                                                        TextView positionTextView = rootView.findViewById(id);
                                                        if (positionTextView != null) {
                                                            id = R.id.secondaryStatLabelTextView;
                                                            TextView secondaryStatLabelTextView = rootView.findViewById(id);
                                                            if (secondaryStatLabelTextView != null) {
                                                                id = R.id.secondaryStatValueTextView;
                                                                TextView secondaryStatValueTextView = rootView.findViewById(id);
                                                                if (secondaryStatValueTextView != null) {
                                                                    id = R.id.statsDivider;
                                                                    View statsDivider = rootView.findViewById(id);
                                                                    if (statsDivider != null) {
                                                                        id = R.id.statsGroup;
                                                                        Group statsGroup = rootView.findViewById(id);
                                                                        if (statsGroup != null) {
                                                                            id = R.id.statsScrollView;
                                                                            HorizontalScrollView statsScrollView = rootView.findViewById(id);
                                                                            if (statsScrollView != null) {
                                                                                id = R.id.teamNameTextView;
                                                                                TextView teamNameTextView = rootView.findViewById(id);
                                                                                if (teamNameTextView != null) {
                                                                                    id = R.id.waitingForMatchImageView;
                                                                                    ImageView waitingForMatchImageView = rootView.findViewById(id);
                                                                                    if (waitingForMatchImageView != null) {
                                                                                        // The cast requires the bound view's root to be a
                                                                                        // ConstraintLayout; any other root type throws
                                                                                        // ClassCastException even when every child was
                                                                                        // found.
                                                                                        return new PlayerItemBinding((ConstraintLayout) rootView,
                                                                                                actionImageView, addPlayerTextView,
                                                                                                layoutPlayerStatus, mainStatLabelTextView,
                                                                                                mainStatValueTextView, noStatsTextView,
                                                                                                playerEmptyGroup, playerImageView,
                                                                                                playerItemTransferIconImageView,
                                                                                                playerNameTextView, playerRankTextView,
                                                                                                positionPlayerEmptyTextView,
                                                                                                positionTextView, secondaryStatLabelTextView,
                                                                                                secondaryStatValueTextView, statsDivider,
                                                                                                statsGroup, statsScrollView, teamNameTextView,
                                                                                                waitingForMatchImageView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/name string and throws Resources.NotFoundException if no resource has that
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout lacks a required view, not that a null
        // argument was passed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    public static PlayerItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use parent to build the root's layout parameters,
        // and it returns the new root rather than the parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.player_item, parent, false);
        if (attachToParent) {
            // Attached by hand so the root keeps the layout parameters that were generated from
            // parent.
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing child still throws but leaves the view
        // already added to parent.
        return bind(root);
    }
}
