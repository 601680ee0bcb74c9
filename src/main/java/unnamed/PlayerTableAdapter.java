/*
 * Recycler adapter that shows PlayerModel rows, each drawn with one of four layouts chosen by its
 * layout type: 0 a player row, 1 a banner layout, 2 a section header, 3 team control buttons. A
 * Builder gathers the context, rows, listeners, string provider and a PlayerDataModel of stat
 * settings, and the constructor takes them over. Player rows take their stat texts from per-player
 * overrides when present, otherwise from the keys in that settings object. setPlayers,
 * updatePlayers and setStatKeys do not notify the adapter, so callers must trigger a refresh after
 * them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;
import com.tordavio.fantasy.ui.component.TeamButtons;

import java.util.ArrayList;
import java.util.List;

public class PlayerTableAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   protected final LayoutInflater inflater;
    /**
     * The adapter owns this copy; setPlayers and updatePlayers refill it in place instead of
     * replacing it.
     */
    protected final List<PlayerModel> players;
    /**
     * Attached to the action icon of every player row and every empty row.
     */
    private final ItemClickListener addListener;
    /**
     * Attached to the whole item layout of every player row and every empty row.
     */
    private final ItemClickListener removeListener;
    private final TeamButtons.ActionSelectionListener teamButtonsListener;
    protected final StringProvider statProvider;

    /**
     * Starts as the config's match stat key and is overwritten by updatePlayers; bindPlayerItem
     * uses it only to decide whether vice-captains get a badge.
     */
    private int mainStatType;
   /**
    * Together with waitingOnly, decides in isPlayerHidden whether a waiting player's stats are
    * replaced by the waiting layout.
    */
   protected boolean hideWaitingPlayers;
   protected boolean showAuxStats;
    /**
     * Holds the builder's hideWaitingOnMatch value; when false, waiting players are hidden
     * whatever hideWaitingPlayers says.
     */
    private boolean waitingOnly;
   protected StatShowByKey statShowBy;
    /**
     * The same object as the builder's config, so setStatKeys changes the caller's instance as
     * well.
     */
    private PlayerDataModel statConfig;

    /**
     * Red-card icons are drawn only while this is true, and nothing here changes it from true.
     */
    private boolean showRedCards = true;

    protected PlayerTableAdapter(final Builder builder) {
        // A builder without withContext leaves the context null, which LayoutInflater.from cannot
        // use.
        inflater = LayoutInflater.from(builder.context);
        // Copying keeps later changes to the caller's list out of the rows; a null builder list
        // makes the ArrayList constructor throw NullPointerException.
        players = new ArrayList<>(builder.players);
        addListener = builder.addListener;
        removeListener = builder.removeListener;
        teamButtonsListener = builder.teamButtonsListener;
        statProvider = builder.statProvider;
        statConfig = builder.statConfig;
        // A builder without withStatConfig leaves statConfig null, so this call throws
        // NullPointerException.
        mainStatType = builder.statConfig.getMatchStatKey();
        hideWaitingPlayers = builder.hideWaitingPlayers;
        waitingOnly = builder.hideWaitingOnMatch;
        statShowBy = builder.statShowBy;
        showAuxStats = builder.showAuxStats;
    }

    /**
     * Shows the placeholder for an empty slot: an add icon, a translated prompt, and the slot's
     * position label in black on a white oval.
     */
    private void bindEmptyPlayer(PlayerItemViewHolder holder, PlayerModel model) {
        holder.emptyLayout.setVisibility(View.VISIBLE);
        holder.playerLayout.setVisibility(View.GONE);
        holder.actionIcon.setImageResource(R.drawable.ic_add);
        holder.actionIcon.setVisibility(View.VISIBLE);
        holder.emptyLabel.setText(statProvider.translate("create_team_player_empty_add_list_item_label"));
        holder.positionLabel.setText(PositionFormatter.format(model.getPlayer().getPosition(), statProvider));
        holder.positionLabel.setTextColor(holder.positionLabel.getResources().getColor((R.color.full_black)));
        holder.positionLabel.setBackgroundResource(R.drawable.oval_shape_white_player);

        // Uses the same listener wiring as a filled row, so clicks behave alike whichever layout
        // is visible.
        holder.setClickListener(holder.itemLayout, removeListener);
        holder.setClickListener(holder.actionIcon, addListener);
    }

    /**
     * isCaptain picks both the badge text and its background: true gives the captain style, false
     * the vice-captain style.
     */
    private void bindRankBadge(final PlayerItemViewHolder holder, final boolean isCaptain) {
        holder.rankBadge.setText(PositionFormatter.formatRank(isCaptain, statProvider));
        holder.rankBadge.setVisibility(View.VISIBLE);
        holder.rankBadge.setBackgroundResource(isCaptain ? R.drawable.shape_rank_captain : R.drawable.shape_rank_vicecaptain);
    }

    /**
     * Accepts only layout types 0 to 3 and returns them unchanged; any other value throws
     * RuntimeException, which surfaces from getItemViewType.
     */
    private int toViewType(final int layoutType) {
        switch (layoutType) {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            default:
                throw new RuntimeException();
        }
    }

    /**
     * A non-null label on the player wins. Otherwise the config's main key decides: 80 and 79 give
     * the config label, 84 gives it unless the player is waiting for a match, 78 gives the
     * opponent acronym, and 81 gives a translated label for ScPlayerModel rows. Every other case
     * shows "-".
     */
    private String getMainStatLabelText(final PlayerModel model) {
        if (model.getPlayer().getMainStatLabel() != null) {
            return model.getPlayer().getMainStatLabel();
        }

        int mainKey = statConfig.getMainStatKey();

        switch (mainKey) {
            case 84:
                if (!model.getPlayer().isWaitingForMatch()) {
                    return statConfig.getMainLabel();
                }
                return "-";
            case 80:
                return statConfig.getMainLabel();
            case 78:
                // Needs an opponent model with a non-empty acronym; a missing or empty acronym
                // shows "-".
                if (model.getPlayer().getCurrentOpponentModel() != null &&
                        model.getPlayer().getCurrentOpponentModel().getAcronym() != null && !model.getPlayer().getCurrentOpponentModel().getAcronym().isEmpty()) {
                    return model.getPlayer().getCurrentOpponentModel().getAcronym();
                }
                return "-";
            case 81:
                if (model instanceof ScPlayerModel) {
                    return statProvider.translate("stats_value_label");
                }
                return "-";
            case 79:
                return statConfig.getMainLabel();
            default:
                return "-";
        }
    }

    /**
     * Follows the label rules for the value. With key 84, a waiting player shows "-" instead of
     * the score. Key 80 shows the total points display and key 79 the score display. Key 78
     * repeats the opponent acronym, so label and value read the same.
     */
    private String getMainStatValueText(final PlayerModel model) {
        if (model.getPlayer().getMainStatValue() != null) {
            return model.getPlayer().getMainStatValue();
        }

        int mainKey = statConfig.getMainStatKey();

        switch (mainKey) {
            case 84:

                if (!model.getPlayer().isWaitingForMatch()) {
                    return model.getPlayer().getScoreDisplay();
                }
                return "-";

            case 80:
                return model.getPlayer().getPointsDisplayTotal();
            case 78:
                if (model.getPlayer().getCurrentOpponentModel() != null &&
                        model.getPlayer().getCurrentOpponentModel().getAcronym() != null && !model.getPlayer().getCurrentOpponentModel().getAcronym().isEmpty()) {
                    return model.getPlayer().getCurrentOpponentModel().getAcronym();
                }
                return "-";
            case 81:
                if (model instanceof ScPlayerModel) {
                    // Goes through the overridable getStatValue; for example, a value of 12.5 is
                    // shown as "12.5".
                    return String.valueOf(getStatValue((ScPlayerModel) model));
                }
                return "-";
            case 79:
                return model.getPlayer().getScoreDisplay();
            default:
                return "-";
        }
    }

    /**
     * Keys 79, 80, 82, 83 and 84 all show the config's aux label; any other key shows "-".
     */
    private String getAuxStatLabelText(final PlayerModel model) {
        if (model.getPlayer().getAuxStatLabel() != null) {
            return model.getPlayer().getAuxStatLabel();
        }

        int auxKey = statConfig.getAuxStatKey();

        switch (auxKey) {
            case 79:
                return statConfig.getAuxLabel();
            case 80:
                return statConfig.getAuxLabel();
            case 82:
                return statConfig.getAuxLabel();
            case 83:
                return statConfig.getAuxLabel();
            case 84:
                return statConfig.getAuxLabel();
            default:
                return "-";
        }
    }

    /**
     * With key 82, a player with 0 minutes in the round shows "0" and one with -1 shows "-". Key
     * 83 prints total minutes with no such check. Key 84 also shows "-" while the player is
     * waiting for a match.
     */
    private String getAuxStatValueText(final PlayerModel model) {
        if (model.getPlayer().getAuxStatValue() != null) {
            return model.getPlayer().getAuxStatValue();
        }

        int auxKey = statConfig.getAuxStatKey();

        switch (auxKey) {
            case 79:
                    return model.getPlayer().getScoreDisplay();
            case 80:
                return model.getPlayer().getPointsDisplayTotal();
            case 82:
                if (model.getPlayer().getMinutesPlayedInRound() >= 0) {
                    return String.valueOf(model.getPlayer().getMinutesPlayedInRound());
                } else {
                    return "-";
                }

            case 83:
                return String.valueOf(model.getPlayer().getMinutesPlayed());

            case 84:
                if (!model.getPlayer().isWaitingForMatch() && model.getPlayer().getMinutesPlayedInRound() >= 0) {
                    return String.valueOf(model.getPlayer().getMinutesPlayedInRound());
                } else {
                    return "-";
                }

            default:
                return "-";
        }
    }

    protected void bindPlayerItem(final PlayerItemViewHolder holder, final int position) {
        final PlayerModel model = players.get(position);

        // A null model or player leaves the holder untouched, so it keeps whatever row it last
        // displayed.
        if (model != null && model.getPlayer() != null) {

            // Action 0 shows an arrow turned 270 degrees, 1 an add icon and 2 a remove icon; any
            // other value keeps the current image.
            if (players.get(position).getPlayerAction() == 0) {
                holder.actionIcon.setImageResource(R.drawable.ic_arrow);
                holder.actionIcon.setRotation(270f);
            } else if (players.get(position).getPlayerAction() == 1) {
                holder.actionIcon.setImageResource(R.drawable.ic_add);
            } else if (players.get(position).getPlayerAction() == 2) {
                holder.actionIcon.setImageResource(R.drawable.ic_remove);
            }

            if (model.getPosition() == PositionType.EMPTY) {
                bindEmptyPlayer(holder, model);
            } else {
                holder.emptyLayout.setVisibility(View.GONE);
                holder.playerLayout.setVisibility(View.VISIBLE);

                holder.setClickListener(holder.itemLayout, removeListener);
                holder.setClickListener(holder.actionIcon, addListener);

                holder.positionLabel.setText(PositionFormatter.format(model.getPlayer().getPosition(), statProvider));
                holder.positionLabel.setBackgroundResource(PositionColors.getBackgroundRes(model.getPosition()));

                holder.nameLabel.setText(model.getPlayer().getShortName());

                // Resource id 0 clears the end drawable, so a reused row drops an earlier red
                // card.
                holder.nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getPlayer().isRedCarded() && showRedCards ? R.drawable.red_card : 0, 0);

                // Any exception while checking competition status is printed, and binding carries
                // on.
                try {
                    if (!model.getPlayer().isRealTeamInCompetition()) {
                        // Sets or clears only the strike-through bit and keeps the label's other
                        // paint flags; clearing matters because holders are reused for other
                        // players.
                        holder.nameLabel.setPaintFlags(holder.nameLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.nameLabel.setPaintFlags(holder.nameLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (model.getPlayer().getCurrentOpponentModel() != null && model.getPlayer().getCurrentOpponentModel().getTableDisplay() != null && !model.getPlayer().getCurrentOpponentModel().getTableDisplay().isEmpty()) {
                    holder.opponentLabel.setText(model.getPlayer().getCurrentOpponentModel().getTableDisplay());
                } else {
                    // Blanking the text stops a reused row from showing the previous player's
                    // opponent.
                    holder.opponentLabel.setText("");
                }

                holder.statusView.bindStatus(statProvider, model.getPlayer().getRealStatusHealth(), model.getPlayer().getRealStatusDiscipline(),
                        model.getPlayer().getRealStatusPlayProbability(), model.getPlayer().getRealStatusUnavailable(), !showAuxStats, false);

                // A hidden player gets the waiting layout in place of both stat blocks and the
                // divider.
                if (isPlayerHidden(model)) {
                    holder.mainStatLayout.setVisibility(View.GONE);
                    holder.statsDivider.setVisibility(View.GONE);
                    holder.auxStatLayout.setVisibility(View.GONE);

                    holder.waitingLayout.setVisibility(View.VISIBLE);

                } else {
                    holder.mainStatLayout.setVisibility(View.VISIBLE);
                    holder.statsDivider.setVisibility(View.VISIBLE);
                    holder.auxStatLayout.setVisibility(View.VISIBLE);

                    holder.waitingLayout.setVisibility(View.GONE);

                    holder.mainStatValue.setText(getMainStatValueText(model));
                    holder.mainStatLabel.setText(getMainStatLabelText(model));
                    holder.auxStatValue.setText(getAuxStatValueText(model));
                    holder.auxStatLabel.setText(getAuxStatLabelText(model));
                }

                // Captains always get a badge; a vice-captain gets one only when mainStatType is
                // not 83, so after updatePlayers(list, 83, flag) vice-captains show none.
                if (model.getPlayer().isCaptain() || ((model.getPlayer().isSubCaptain()) && mainStatType != 83)) {
                    bindRankBadge(holder, model.getPlayer().isCaptain());
                } else {
                    // Hiding the badge here stops a reused row from keeping an earlier one.
                    holder.rankBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Protected, so a subclass may change the value shown under key 81 for ScPlayerModel rows.
     */
    protected Double getStatValue(final ScPlayerModel model) {
        return model.getPlayer().getValue();
    }

    /**
     * With waitingOnly true and hideWaitingPlayers false, a waiting player still shows its stats;
     * with waitingOnly false, the same player is hidden whatever hideWaitingPlayers holds.
     */
    protected boolean isPlayerHidden(final PlayerModel model) {
        if (waitingOnly) {
            if (hideWaitingPlayers) {
                return model.getPlayer().isWaitingForMatch();
            } else {
                return false;
            }
        } else {
            return model.getPlayer().isWaitingForMatch();
        }
    }

    public PlayerModel getPlayerAt(int position) {
        return players.get(position);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's layout type doubles as its view type, so these numbers must match the cases
        // in onBindViewHolder and onCreateViewHolder.
        return toViewType(players.get(position).getLayoutType());
    }

    public int getRealPositionAt(final int position) {
        return players.get(position).getRealPosition();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Type 1 rows have nothing to bind, so they keep the content inflated at creation.
        switch (getItemViewType(position)) {
            case 0:
                bindPlayerItem(((PlayerItemViewHolder) holder), position);
                break;
            case 3:
                ((TeamHeaderViewHolder) holder).bind(players.get(position).getTeamButtons(), statProvider, teamButtonsListener);
                break;
            case 2:
                ((HeaderSectionViewHolder) holder).bind(players.get(position).getSection());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        switch (viewType) {
            case 0:
                View itemView = inflater.inflate(R.layout.layout_table_player_item, parent, false);
                return new PlayerItemViewHolder(itemView);
            case 3:
                itemView = inflater.inflate(R.layout.layout_table_controls, parent, false);
                return new TeamHeaderViewHolder(itemView);
            case 1:
                itemView = inflater.inflate(R.layout.layout_ad_banner, parent, false);
                return new CompetitionAdViewHolder(itemView);
            case 2:
                // Uses a fresh inflater from the parent's context, not the stored one.
                return new HeaderSectionViewHolder(SectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), null);
        }
        // Reached only for a view type other than 0 to 3.
        throw new RuntimeException();
    }

    public void setPlayers(List<PlayerModel> players) {
        this.players.clear();
        this.players.addAll(players);
    }

    /**
     * Besides replacing the rows, resets the stat type used by the vice-captain rule and the flag
     * used by isPlayerHidden.
     */
    public void updatePlayers(List<PlayerModel> players, int mainStatType, boolean hideWaiting) {
        this.mainStatType = mainStatType;
        this.hideWaitingPlayers = hideWaiting;
        this.players.clear();
        this.players.addAll(players);
    }

    /**
     * Changes the shared config in place, so rows bound afterwards use the new keys for their
     * texts; mainStatType is left as it was.
     */
    public void setStatKeys(int mainStatKey, int auxStatKey) {
        statConfig.setMainStatKey(mainStatKey);
        statConfig.setAuxStatKey(auxStatKey);
    }


    public void setAllSelected(final boolean selected) {
        // Assumes row 0 holds the team buttons; on an empty list get(0) throws
        // IndexOutOfBoundsException, and only row 0 is redrawn.
        if (players.get(0) != null && players.get(0).getTeamButtons() != null) {
            players.get(0).getTeamButtons().setSelected(selected);
            notifyItemChanged(0);
        }
    }

    public void setStatShowBy(StatShowByKey statShowBy) {
        this.statShowBy = statShowBy;
    }

    /**
     * The self-referential type parameter lets subclass builders chain their own setters; each
     * setter returns this cast to T. build always makes a base PlayerTableAdapter.
     */
    public static class Builder<T extends Builder<T>> {
        private Context context;
        private List<PlayerModel> players;
        private ItemClickListener addListener;
        private ItemClickListener removeListener;
        private TeamButtons.ActionSelectionListener teamButtonsListener;
        private StringProvider statProvider;
        private PlayerDataModel statConfig;
        private boolean hideWaitingPlayers;
        private boolean hideWaitingOnMatch;
        private boolean showAuxStats;
        private StatShowByKey statShowBy;

        public T withAddListener(final ItemClickListener addListener) {
            this.addListener = addListener;
            return (T) this;
        }

        public T withRemoveListener(final ItemClickListener removeListener) {
            this.removeListener = removeListener;
            return (T) this;
        }

        public T withTeamButtonsListener(final TeamButtons.ActionSelectionListener listener) {
            this.teamButtonsListener = listener;
            return (T) this;
        }

        public PlayerTableAdapter build() {
            return new PlayerTableAdapter(this);
        }

        public T withContext(final Context context) {
            this.context = context;
            return (T) this;
        }

        public T withHideWaitingPlayers(final boolean hideWaiting) {
            this.hideWaitingPlayers = hideWaiting;
            return (T) this;
        }

        public T withHideWaitingOnMatch(final boolean waitingOnly) {
            this.hideWaitingOnMatch = waitingOnly;
            return (T) this;
        }

        public T withShowAuxStats(final boolean showAux) {
            this.showAuxStats = showAux;
            return (T) this;
        }

        public T withStatProvider(final StringProvider statProvider) {
            this.statProvider = statProvider;
            return (T) this;
        }

        public T withStatConfig(final PlayerDataModel config) {
            this.statConfig = config;
            return (T) this;
        }

        public T withPlayers(final List<PlayerModel> players) {
            this.players = players;
            return (T) this;
        }

        public T withStatShowBy(final StatShowByKey statShowBy) {
            this.statShowBy = statShowBy;
            return (T) this;
        }
    }
}
