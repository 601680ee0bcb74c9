/*
 * Looks up the table row's views once per holder and builds the extra views the layout lacks. A
 * hidden rank badge and a status view are appended to the name label's parent, and a hidden
 * vertical empty-slot layout is placed right after the position label. Binding code shows or hides
 * these per row, and setClickListener wires any of them to report the row's position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.player.PlayerRealStatusView;

/**
 * A player row of the team table (layout_table_player_item): position, name and opponent, the main
 * and aux stat columns, the waiting mark, the action icon, and for an empty slot its label. The
 * row layout holds no empty-slot label, captain badge or status icons, so the holder adds them to
 * the row itself.
 */
public class PlayerItemViewHolder extends RecyclerView.ViewHolder {

    public final View itemLayout;
    public final ImageView actionIcon;
    public final TextView positionLabel;
    public final TextView nameLabel;
    public final TextView opponentLabel;
    public final View playerLayout;
    public final View mainStatLayout;
    public final TextView mainStatValue;
    public final TextView mainStatLabel;
    public final View statsDivider;
    public final View auxStatLayout;
    public final TextView auxStatValue;
    public final TextView auxStatLabel;
    public final View waitingLayout;
    public final LinearLayout emptyLayout;
    public final TextView emptyLabel;
    public final TextView rankBadge;
    public final PlayerRealStatusView statusView;

    public PlayerItemViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.layout_player_wrapper);
        actionIcon = itemView.findViewById(R.id.player_item_action_button);
        positionLabel = itemView.findViewById(R.id.layout_player_item_position_label);
        nameLabel = itemView.findViewById(R.id.layout_match_up_player_item_name_label);
        opponentLabel = itemView.findViewById(R.id.layout_match_up_player_item_team_name_label);
        playerLayout = itemView.findViewById(R.id.layout_match_up);
        mainStatLayout = itemView.findViewById(R.id.layout_match_up_item_left_values);
        mainStatValue = itemView.findViewById(R.id.layout_match_up_player_item_left_value);
        mainStatLabel = itemView.findViewById(R.id.layout_match_up_player_item_left_value_label);
        statsDivider = itemView.findViewById(R.id.layout_match_up_vertical_divider);
        auxStatLayout = itemView.findViewById(R.id.layout_match_up_item_right_values);
        auxStatValue = itemView.findViewById(R.id.layout_match_up_player_item_right_value);
        auxStatLabel = itemView.findViewById(R.id.layout_match_up_player_item_right_value_label);
        waitingLayout = itemView.findViewById(R.id.layout_match_up_player_no_points_image);

        // The badge and status view are appended at the end of the name label's parent, after its
        // existing children.
        ViewGroup nameColumn = (ViewGroup) nameLabel.getParent();
        rankBadge = new TextView(itemView.getContext());
        // The badge starts hidden and shows only when binding makes it visible.
        rankBadge.setVisibility(View.GONE);
        nameColumn.addView(rankBadge);
        statusView = new PlayerRealStatusView(itemView.getContext(), null);
        nameColumn.addView(statusView);

        ViewGroup row = (ViewGroup) positionLabel.getParent();
        emptyLayout = new LinearLayout(itemView.getContext());
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setVisibility(View.GONE);
        emptyLabel = new TextView(itemView.getContext());
        emptyLayout.addView(emptyLabel);
        // Inserting at the position label's index plus one puts the empty slot right after it:
        // with the label at index 0 it goes to index 1. Width 0 with weight 1 makes it take the
        // row's free space once it is visible.
        row.addView(emptyLayout, row.indexOfChild(positionLabel) + 1,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * A tap on the given view of this row reports the row and its current position.
     */
    public void setClickListener(View target, ItemClickListener listener) {
        // A null listener removes any click handler set before, which matters when holders are
        // reused.
        if (listener == null) {
            target.setOnClickListener(null);
            return;
        }
        target.setOnClickListener(v -> {
            int position = getAdapterPosition();
            // Taps that come while the position is NO_POSITION, as during removal or before
            // layout, are dropped instead of being reported with a stale index.
            if (position != RecyclerView.NO_POSITION) {
                // The listener receives the whole row view, not the tapped target, together with
                // the current adapter position.
                listener.onItemClick(itemView, position);
            }
        });
    }
}
