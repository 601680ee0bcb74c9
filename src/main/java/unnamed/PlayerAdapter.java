/*
 * Feeds a RecyclerView with player rows, section headers and transfer in/out headers, all taken
 * from one list of PlayerModel. Each model picks its row kind through its layout type.
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree on three type codes: 0 for a
 * player, 2 for a section header and 4 for a transfer header. Player rows are built from the
 * adapter's shared settings: the StringProvider, both click listeners, the drag, compact, points
 * and team flags, and the columns value. The PlayerDataModel is passed on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean compact;
    /**
     * Handed to each PlayerViewHolder as its teamId, where the value 83 suppresses the
     * vice-captain badge. The mask constructor can fill it from playerDataModel.getMatchStatKey().
     */
    private int columns;
    private final boolean enableDrag;

    /**
     * Holds the very list given to the constructor, not a copy, so replaceItems clears and refills
     * the caller's list in place.
     */
    @NotNull
    private final ArrayList<PlayerModel> elements;

    @NotNull
    private final ItemClickListener itemActionListener;

    @NotNull
    private final StringProvider manager;

    @NotNull
    private final ItemClickListener playerCardClickListener;

    @NotNull
    private final PlayerDataModel playerDataModel;
    private final boolean showPoints;
    private final boolean showTeam;

    /**
     * Binds the transfer header row. Header type 0 shows the translated "in" label in green with
     * the in-arrow; any other type shows the "out" label in red with the out-arrow. Both branches
     * rotate the arrow 90 degrees.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final HeaderPlayerBinding binding;
        private final StringProvider manager;

        public HeaderViewHolder(@NotNull HeaderPlayerBinding itemBinding, @NotNull StringProvider manager) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            Intrinsics.checkNotNullParameter(manager, "manager");
            this.binding = itemBinding;
            this.manager = manager;
        }

        public final void bindHeader(@NotNull PlayerModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (model.getHeaderType() == 0) {
                TextView label = this.binding.arrowTextView;
                Intrinsics.checkNotNullExpressionValue(label, "itemBinding.arrowTextView");
                StringProvider stringProvider = this.manager;
                Intrinsics.checkNotNull(stringProvider);
                label.setText(stringProvider.translate("transfers_player_in_label"));
                TextView coloredLabel = this.binding.arrowTextView;
                Intrinsics.checkNotNullExpressionValue(coloredLabel, "itemBinding.arrowTextView");
                coloredLabel.setTextColor(ContextColors.getColor(coloredLabel.getContext(), R.color.green_in));
                this.binding.arrowImageView.setImageResource(R.drawable.ic_arrow_in);
                ImageView arrow = this.binding.arrowImageView;
                Intrinsics.checkNotNullExpressionValue(arrow, "itemBinding.arrowImageView");
                arrow.setRotation(90.0f);
                return;
            }
            // Every property set in the first branch is set again here, so a holder recycled from
            // an "in" row to an "out" row carries nothing over.
            TextView label = this.binding.arrowTextView;
            Intrinsics.checkNotNullExpressionValue(label, "itemBinding.arrowTextView");
            StringProvider stringProvider = this.manager;
            Intrinsics.checkNotNull(stringProvider);
            label.setText(stringProvider.translate("transfers_player_out_label"));
            TextView coloredLabel = this.binding.arrowTextView;
            Intrinsics.checkNotNullExpressionValue(coloredLabel, "itemBinding.arrowTextView");
            coloredLabel.setTextColor(ContextColors.getColor(coloredLabel.getContext(), R.color.red_out));
            this.binding.arrowImageView.setImageResource(R.drawable.ic_arrow_out);
            ImageView arrow = this.binding.arrowImageView;
            Intrinsics.checkNotNullExpressionValue(arrow, "itemBinding.arrowImageView");
            arrow.setRotation(90.0f);
        }
    }

    /**
     * Player row that adds a captain or vice-captain badge on top of the binding done by the base
     * unnamed.PlayerViewHolder, which receives all the display flags and listeners.
     */
    public static final class PlayerViewHolder extends unnamed.PlayerViewHolder {
        private final PlayerItemBinding binding;
        private final StringProvider manager;
        private final int teamId;

        public PlayerViewHolder(@NotNull PlayerItemBinding itemBinding, @NotNull StringProvider manager, @NotNull ItemClickListener itemActionListener, @NotNull ItemClickListener playerCardClickListener, int teamId, boolean enableDrag, boolean compact, boolean showPoints, boolean showTeam) {
            super(itemBinding, manager, itemActionListener, playerCardClickListener, enableDrag, compact, showPoints, showTeam);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            Intrinsics.checkNotNullParameter(manager, "manager");
            Intrinsics.checkNotNullParameter(itemActionListener, "itemActionListener");
            Intrinsics.checkNotNullParameter(playerCardClickListener, "playerCardClickListener");
            this.binding = itemBinding;
            this.manager = manager;
            this.teamId = teamId;
        }

        @Override
        public void bind(@NotNull PlayerModel model, @NotNull PlayerDataModel playerDataModel) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(playerDataModel, "playerDataModel");
            if (model.getPlayer() == null) {
                return;
            }
            super.bind(model, playerDataModel);
            BasePlayer player = model.getPlayer();
            Intrinsics.checkNotNullExpressionValue(player, "model.player");
            // The badge shows for a captain, or for a sub-captain only when teamId is not 83. For
            // example, a sub-captain with teamId 83 returns at the early exit and keeps only the
            // base binding.
            if (!player.isCaptain()) {
                player = model.getPlayer();
                Intrinsics.checkNotNullExpressionValue(player, "model.player");
                if (!player.isSubCaptain() || this.teamId == 83) {
                    return;
                }
            }
            TextView rankView = this.binding.playerRankTextView;
            player = model.getPlayer();
            Intrinsics.checkNotNullExpressionValue(player, "model.player");
            // formatRank receives the captain flag, so one call yields either rank text. The
            // background drawable is chosen from the same flag.
            rankView.setText(PositionFormatter.formatRank(player.isCaptain(), this.manager));
            rankView.setVisibility(View.VISIBLE);
            player = model.getPlayer();
            Intrinsics.checkNotNullExpressionValue(player, "model.player");
            rankView.setBackgroundResource(player.isCaptain() ? R.drawable.shape_rank_captain : R.drawable.shape_rank_vicecaptain);
            TextView rankTextView = this.binding.playerRankTextView;
            Intrinsics.checkNotNullExpressionValue(rankTextView, "itemBinding.playerRankTextView");
            rankTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Constructor driven by a bit mask: bit 256 forces showTeam to true and bit 512 takes columns
     * from playerDataModel.getMatchStatKey(). For example, mask 768 applies both, and mask 0
     * passes every argument through.
     */
    public PlayerAdapter(ArrayList elements, PlayerDataModel playerDataModel, StringProvider manager, ItemClickListener itemActionListener, ItemClickListener playerCardClickListener, boolean enableDrag, boolean compact, boolean showPoints, boolean showTeam, int columns, int defaultsMask, DefaultConstructorMarker marker) {
        this(elements, playerDataModel, manager, itemActionListener, playerCardClickListener, enableDrag, compact, showPoints, (defaultsMask & 256) != 0 ? true : showTeam, (defaultsMask & 512) != 0 ? playerDataModel.getMatchStatKey() : columns);
    }

    /**
     * Returns the layout type unchanged, so view types are exactly the values
     * PlayerModel.getLayoutType reports.
     */
    private final int validateViewType(int viewType) {
        return viewType;
    }

    @Nullable
    public final PlayerModel getItem(int position) {
        return this.elements.get(position);
    }

    /**
     * Clears before checking the argument, so a null list fails after the clear and leaves the
     * adapter empty. It does not notify RecyclerView itself.
     */
    public final void replaceItems(@Nullable List<? extends PlayerModel> list) {
        this.elements.clear();
        ArrayList<PlayerModel> arrayList = this.elements;
        Intrinsics.checkNotNull(list);
        arrayList.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        PlayerModel playerModel = this.elements.get(position);
        Intrinsics.checkNotNullExpressionValue(playerModel, "elements[position]");
        return validateViewType(playerModel.getLayoutType());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int itemViewType = getItemViewType(position);
        // The cast in each branch relies on onCreateViewHolder having built the matching holder
        // for that type. A type other than 0, 2 or 4 is left unbound.
        if (itemViewType != 0) {
            if (itemViewType == 2) {
                HeaderSectionViewHolder headerSectionViewHolder = (HeaderSectionViewHolder) holder;
                PlayerModel playerModel = this.elements.get(position);
                Intrinsics.checkNotNullExpressionValue(playerModel, "elements[position]");
                // A section header binds from the model's Section rather than from its player.
                Section section = playerModel.getSection();
                Intrinsics.checkNotNullExpressionValue(section, "elements[position].section");
                headerSectionViewHolder.bind(section);
                return;
            } else if (itemViewType == 4) {
                final PlayerModel headerModel = this.elements.get(position);
                ((HeaderViewHolder) holder).bindHeader(headerModel);
                return;
            } else {
                return;
            }
        }
        final PlayerModel playerModel = this.elements.get(position);
        ((unnamed.PlayerViewHolder) holder).bind(playerModel, this.playerDataModel);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than 0, 2 or 4 throws RuntimeException, so every layout type a model
        // reports must be one of these three.
        if (viewType == 0) {
            PlayerItemBinding itemBinding = PlayerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "PlayerItemBinding.inflat\u2026.context), parent, false)");
            // columns is passed in the teamId slot, which drives the badge rule in bind.
            return new PlayerViewHolder(itemBinding, this.manager, this.itemActionListener, this.playerCardClickListener, this.columns, this.enableDrag, this.compact, this.showPoints, this.showTeam);
        } else if (viewType != 2) {
            if (viewType == 4) {
                HeaderPlayerBinding headerBinding = HeaderPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(headerBinding, "HeaderPlayerBinding.infl\u2026.context), parent, false)");
                return new HeaderViewHolder(headerBinding, this.manager);
            }
            throw new RuntimeException();
        } else {
            HeaderSectionViewHolderBinding sectionBinding = HeaderSectionViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(sectionBinding, "HeaderSectionViewHolderB\u2026.context), parent, false)");
            return new HeaderSectionViewHolder(sectionBinding, null);
        }
    }

    public PlayerAdapter(@NotNull ArrayList<PlayerModel> elements, @NotNull PlayerDataModel playerDataModel, @NotNull StringProvider manager, @NotNull ItemClickListener itemActionListener, @NotNull ItemClickListener playerCardClickListener, boolean enableDrag, boolean compact, boolean showPoints, boolean showTeam, int columns) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(playerDataModel, "playerDataModel");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(itemActionListener, "itemActionListener");
        Intrinsics.checkNotNullParameter(playerCardClickListener, "playerCardClickListener");
        this.elements = elements;
        this.playerDataModel = playerDataModel;
        this.manager = manager;
        this.itemActionListener = itemActionListener;
        this.playerCardClickListener = playerCardClickListener;
        this.enableDrag = enableDrag;
        this.compact = compact;
        this.showPoints = showPoints;
        this.showTeam = showTeam;
        this.columns = columns;
    }
}
