/*
 * Feeds a RecyclerView with a mixed list of draft player rows and section headers. getItemViewType
 * turns each model's type into a view type, and onCreateViewHolder inflates a player row for type
 * 0 and a shared header layout otherwise. onBindViewHolder then fills the player row or sets the
 * translated header title. The adapter works on its own copy of the list, and replacePlayers swaps
 * the contents without notifying the RecyclerView itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.DraftTimeContext;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;

import java.util.ArrayList;
import java.util.List;

public class DraftPlayersAdapter extends RecyclerView.Adapter<DraftPlayersAdapter.PlayerViewHolder> {
    private final LayoutInflater inflater;
    private final List<DraftPlayerModel> players;
    private final DraftTimeContext timeContext;
    private final ItemClickListener clickListener;
    private final StringProvider stringProvider;
    /**
     * Left padding for player rows, converted from 10dp once at construction: a density of 2.0
     * gives 20 pixels.
     */
    private int padding;

    public DraftPlayersAdapter(Context context,
                               List<DraftPlayerModel> players,
                               DraftTimeContext timeContext,
                               ItemClickListener clickListener,
                               StringProvider stringProvider) {
        this.inflater = LayoutInflater.from(context);
        // Copied, so later changes to the caller's list do not reach the adapter.
        this.players = new ArrayList<>(players);
        this.timeContext = timeContext;
        this.clickListener = clickListener;
        this.stringProvider = stringProvider;
        // 10dp in pixels
        padding = (int) (context.getResources().getDisplayMetrics().density * 10.0F);
    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids missing from the
     * inflated layout, so only the fields of the layout actually inflated may be touched. It is
     * non-static so it can reach the adapter's clickListener.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        TextView positionLabel;
        TextView nameLabel;
        TextView teamNameLabel;
        TextView leftValueLabel;
        TextView rightValueLabel;
        TextView leftValue;
        TextView rightValue;
        TextView sectionTitleLabel;
        ImageView noPointsImage;
        RelativeLayout wrapper;
        LinearLayout verticalDivider;
        LinearLayout leftValues;
        LinearLayout rightValues;
        RelativeLayout matchUpLayout;
        ImageView actionButton;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView.findViewById(R.id.layout_player_wrapper);
            actionButton = itemView.findViewById(R.id.player_item_action_button);
            positionLabel = itemView.findViewById(R.id.layout_player_item_position_label);
            nameLabel = itemView.findViewById(R.id.layout_match_up_player_item_name_label);
            teamNameLabel = itemView.findViewById(R.id.layout_match_up_player_item_team_name_label);
            leftValue = itemView.findViewById(R.id.layout_match_up_player_item_left_value);
            leftValueLabel = itemView.findViewById(R.id.layout_match_up_player_item_left_value_label);
            rightValue = itemView.findViewById(R.id.layout_match_up_player_item_right_value);
            rightValueLabel = itemView.findViewById(R.id.layout_match_up_player_item_right_value_label);
            noPointsImage = itemView.findViewById(R.id.layout_match_up_player_no_points_image);
            sectionTitleLabel = itemView.findViewById(R.id.layout_player_section_title_label);
            leftValues = itemView.findViewById(R.id.layout_match_up_item_left_values);
            rightValues = itemView.findViewById(R.id.layout_match_up_item_right_values);
            verticalDivider = itemView.findViewById(R.id.layout_match_up_vertical_divider);
            matchUpLayout = itemView.findViewById(R.id.layout_match_up);
            // Every row, headers included, reports clicks to the same listener.
            setClickListener(itemView, clickListener);
        }

        protected void setClickListener(final View itemView,
                                        final ItemClickListener clickListener) {
            itemView.setOnClickListener(view -> onItemClick(clickListener, itemView, view));
        }

        private void onItemClick(ItemClickListener clickListener, View itemView, View view) {
            // Passes the row view and its laid-out position, which the listener can turn back into
            // a model with getItem.
            clickListener.onItemClick(itemView, getLayoutPosition());
        }
    }

    /**
     * Does nothing when the model or its player is null, so the holder keeps whatever it showed
     * before.
     */
    private void bindPlayerItem(PlayerViewHolder holder, int position) {
        DraftPlayerModel player = this.players.get(position);

        if (player != null && player.getPlayer() != null) {
            holder.actionButton.setVisibility(View.GONE);
            holder.matchUpLayout.setVisibility(View.VISIBLE);
            // Sets left padding and zeroes the other three sides on every bind.
            holder.wrapper.setPadding(padding, 0, 0, 0);
            holder.positionLabel.setText(PositionFormatter.format(player.getPlayer().getPosition(), stringProvider));
            holder.positionLabel.setBackgroundResource(PositionColors.getBackgroundRes(player.getPlayer().getPosition()));
            holder.nameLabel.setText(player.getPlayer().getShortName());

            // Strike through players whose real team is no longer in the competition
            try {
                // Any exception while reading the flag is only logged, and the paint flags stay as
                // they were.
                if (!player.getPlayer().isRealTeamInCompetition()) {
                    holder.nameLabel.setPaintFlags(holder.nameLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // The flag is cleared explicitly because a recycled view may still carry the
                    // strike-through from an earlier player.
                    holder.nameLabel.setPaintFlags(holder.nameLabel.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fallback when there is no opponent or its display text is null or empty.
            String teamDisplay = " - ";

            if (player.getPlayer().getCurrentOpponentModel() != null &&
                    player.getPlayer().getCurrentOpponentModel().getTableDisplay() != null &&
                    !player.getPlayer().getCurrentOpponentModel().getTableDisplay().isEmpty()) {
                teamDisplay = player.getPlayer().getCurrentOpponentModel().getTableDisplay();
            }

            holder.teamNameLabel.setText(teamDisplay);

            // Points are replaced by an image for future rounds, and for the present round while
            // the player has not played. For example, PRESENT with hasPlayed false shows the
            // image, while PAST always shows points and minutes.
            if (timeContext == DraftTimeContext.FUTURE || (timeContext == DraftTimeContext.PRESENT && !player.getPlayer().hasPlayed())) {
                holder.noPointsImage.setVisibility(View.VISIBLE);
                holder.verticalDivider.setVisibility(View.GONE);
                holder.rightValues.setVisibility(View.GONE);
                holder.leftValues.setVisibility(View.GONE);
            } else {
                holder.noPointsImage.setVisibility(View.GONE);
                holder.verticalDivider.setVisibility(View.VISIBLE);
                holder.rightValues.setVisibility(View.VISIBLE);
                holder.leftValues.setVisibility(View.VISIBLE);
                holder.leftValueLabel.setText(stringProvider.translate("stats_points_label"));
                holder.leftValue.setText(player.getPlayer().getScoreDisplay() != null ? player.getPlayer().getScoreDisplay() : "-");
                holder.rightValueLabel.setText(stringProvider.translate("stats_minutes_label"));
                // A negative minute count shows "-", while 0 shows "0".
                holder.rightValue.setText(player.getPlayer().getMinutesPlayedInRound() >= 0 ? String.valueOf(player.getPlayer().getMinutesPlayedInRound()) : "-");
            }
        }
    }

    public DraftPlayerModel getItem(int position) {
        return players.get(position);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // View type 0 is a player row, 1 the starting-eleven header and 2 the bench header;
        // headers only get their title.
        switch (getItemViewType(position)) {
            case 0:
                bindPlayerItem(holder, position);
                break;
            case 1:
                holder.sectionTitleLabel.setText(stringProvider.translate("drawer_item_draft_starting11_label"));
                break;
            case 2:
                holder.sectionTitleLabel.setText(stringProvider.translate("team_bench_section_header"));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Model types 1 and 2 pass through as header view types; any other type, for example 0 or
        // 5, becomes a player row.
        switch (players.get(position).getType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case 0:
                itemView = this.inflater.inflate(R.layout.layout_table_player_item, parent, false);
                break;
            default:
                // Both header types share this layout and differ only in the title set during
                // binding.
                itemView = this.inflater.inflate(R.layout.layout_player_section_type_item, parent, false);
                break;
        }

        return new PlayerViewHolder(itemView);
    }

    /**
     * Replaces the contents but does not call any notify method, so the RecyclerView keeps showing
     * old rows until told.
     */
    public void replacePlayers(List<DraftPlayerModel> items) {
        players.clear();
        players.addAll(items);
    }
}
