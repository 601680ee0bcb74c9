/*
 * Extends the player table with team-screen behaviour. The row list drops the controls row when it
 * is hidden, player rows show or hide their position label and swap icon, and a long press reports
 * the row's current position. Configuration comes from a self-typed Builder whose setters mostly
 * forward to the base builder's with-methods. The constructor copies the five flags the Builder
 * adds. canSubstitute and the selected tab can change later through updateItems.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.component.TeamButtons;

import java.util.List;

/**
 * A salary-cap team as a table (the my-team and create-team pages): the controls row, the section
 * headers and the players, with a long press for a player's details. The row's swap icon shows
 * only on the owner's team while the round takes substitutions.
 */
public class ScTeamTableAdapter extends PlayerTableAdapter {

    private final ItemClickListener longClickListener;
    /**
     * Also given to the base builder as the stat config; setStatusColors writes onto this same
     * object.
     */
    private final PlayerDataModel statsHeader;
    private final boolean showPositions;
    private final boolean teamButtonsVisible;
    private final boolean owner;
    /**
     * Not final, because updateItems can change it; the next bind reads the new value.
     */
    private boolean canSubstitute;
    /**
     * Stored by updateItems only for setStatusColors, which copies it to the header.
     */
    private int selectedTab;

    protected ScTeamTableAdapter(Builder<?> builder) {
        super(builder);
        this.longClickListener = builder.longClickListener;
        this.statsHeader = builder.statsHeader;
        this.showPositions = builder.showPositions;
        this.teamButtonsVisible = builder.teamButtonsVisible;
        this.owner = builder.owner;
        this.canSubstitute = builder.canSubstitute;
        // Filtered here as well as in updateItems, so the rule also holds for the builder's
        // initial rows.
        dropHiddenRows();
    }

    private void dropHiddenRows() {
        if (!teamButtonsVisible) {
            // Null rows are kept; only the controls row is removed.
            players.removeIf(model -> model != null && model.getLayoutType() == PlayerModel.TOP_BUTTONS);
        }
    }

    public PlayerModel getItem(int position) {
        return getPlayerAt(position);
    }

    public PlayerModel getPlayer(int position) {
        return getPlayerAt(position);
    }

    /**
     * Replaces the rows; the caller refreshes the list.
     */
    public void updateItems(List<PlayerModel> items) {
        setPlayers(items);
        // setPlayers replaces the rows first, so a new controls row is dropped again.
        dropHiddenRows();
    }

    public void updateItems(List<PlayerModel> items, int selectedTab, boolean canSubstitute) {
        // Stored before the rows are replaced; the swap icon reads canSubstitute when rows are
        // next bound.
        this.selectedTab = selectedTab;
        this.canSubstitute = canSubstitute;
        updateItems(items);
    }

    /**
     * The colour codes of the points and minutes columns, which follow the round's state.
     */
    public void setStatusColors(int pointsColor, int minutesColor) {
        // Without a header the call does nothing; call updateItems first so that the current tab
        // is copied.
        if (statsHeader != null) {
            statsHeader.setPointsColor(pointsColor);
            statsHeader.setMinutesColor(minutesColor);
            statsHeader.setPosition(selectedTab);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The base binds the row first; this method only adjusts player rows that have a player.
        super.onBindViewHolder(holder, position);
        if (!(holder instanceof PlayerItemViewHolder)) {
            return;
        }
        PlayerItemViewHolder playerHolder = (PlayerItemViewHolder) holder;
        PlayerModel model = getPlayerAt(position);
        if (model == null || model.getPlayer() == null) {
            return;
        }
        playerHolder.positionLabel.setVisibility(showPositions ? View.VISIBLE : View.GONE);
        // The swap icon changes only on the owner's non-empty rows; other rows keep what the base
        // bind set.
        if (owner && !model.isEmpty()) {
            playerHolder.actionIcon.setVisibility(canSubstitute ? View.VISIBLE : View.GONE);
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                // The position is read at press time because rows can move after binding; a row
                // already removed gives NO_POSITION, and the press is then not consumed.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return false;
                }
                longClickListener.onItemClick(view, current);
                return true;
            });
        }
    }

    /**
     * Self-typed so that chained setters return the subclass builder; the unchecked casts rely on
     * T being that builder.
     */
    public static class Builder<T extends Builder<T>> extends PlayerTableAdapter.Builder<T> {
        private ItemClickListener longClickListener;
        private PlayerDataModel statsHeader;
        /**
         * By default positions and the controls row show and the owner is assumed, with
         * substitutions off until set.
         */
        private boolean showPositions = true;
        private boolean teamButtonsVisible = true;
        private boolean owner = true;
        private boolean canSubstitute;

        public T setContext(Context context) {
            return withContext(context);
        }

        public T setItems(List<PlayerModel> items) {
            return withPlayers(items);
        }

        public T setStatsHeader(PlayerDataModel statsHeader) {
            this.statsHeader = statsHeader;
            return withStatConfig(statsHeader);
        }

        public T setStringProvider(StringProvider strings) {
            return withStatProvider(strings);
        }

        /**
         * setStringProvider and setStrings do the same thing.
         */
        public T setStrings(StringProvider strings) {
            return withStatProvider(strings);
        }

        /**
         * A tap on the row's icon.
         */
        public T setOnActionClickListener(ItemClickListener listener) {
            return withAddListener(listener);
        }

        /**
         * A tap on the row.
         */
        public T setOnItemClickListener(ItemClickListener listener) {
            return withRemoveListener(listener);
        }

        @SuppressWarnings("unchecked")
        public T setOnLongClickListener(ItemClickListener listener) {
            this.longClickListener = listener;
            return (T) this;
        }

        public T setOnItemLongClickListener(ItemClickListener listener) {
            return setOnLongClickListener(listener);
        }

        public T setOnTeamButtonClickListener(TeamButtons.ActionSelectionListener listener) {
            return withTeamButtonsListener(listener);
        }

        public T setOnActionSelectedListener(TeamButtons.ActionSelectionListener listener) {
            return withTeamButtonsListener(listener);
        }

        /**
         * Whether the players' stats and real status show; the real status is a premium feature.
         */
        public T setShowStats(boolean showStats) {
            return withShowAuxStats(showStats);
        }

        /**
         * Same as setShowStats.
         */
        public T setEditable(boolean editable) {
            return withShowAuxStats(editable);
        }

        @SuppressWarnings("unchecked")
        public T setShowPositions(boolean showPositions) {
            this.showPositions = showPositions;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setTeamButtonsVisible(boolean visible) {
            this.teamButtonsVisible = visible;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setOwner(boolean owner) {
            this.owner = owner;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCanSubstitute(boolean canSubstitute) {
            this.canSubstitute = canSubstitute;
            return (T) this;
        }

        @Override
        public ScTeamTableAdapter build() {
            return new ScTeamTableAdapter(this);
        }
    }
}
