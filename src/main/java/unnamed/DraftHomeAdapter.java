/*
 * Turns each DraftHomeModel's type into a view holder and binds it. The type drives both creation
 * and binding, so the two switches must agree, and any type not listed in either falls to the
 * one-line text holder. The adapter works on the list the screen passed in and changes it in
 * place: replaceModels clears and refills it, while updateModels appends and reports only the
 * inserted range. Clickable rows read the holder's adapter position at tap time and skip rows that
 * are no longer in the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.HomeModel;
import com.tordavio.fantasy.ui.draft.home.viewmodel.DraftHomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the draft home, by their model's type: the team card, section headers, the loader
 * shown before the draft, player status rows, the premium alert, an ad, news and the "read more"
 * row. Taps go to the screen: news by position, players by player, the rest as item clicks.
 */
public class DraftHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DraftHomeModel> models;
    private final StringProvider strings;
    private final DraftHomeView listener;

    public DraftHomeAdapter(List<DraftHomeModel> models, StringProvider strings, DraftHomeView listener) {
        // The screen appends the ad row to the list it passed in, so the adapter keeps that list.
        this.models = models;
        this.strings = strings;
        this.listener = listener;
    }

    /**
     * Returns null for positions outside the list instead of throwing.
     */
    public DraftHomeModel getItem(int position) {
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    /**
     * The screen's rows start over with the given ones.
     */
    public void replaceModels(List<DraftHomeModel> newModels) {
        // When the screen passes the adapter's own list, clearing first would empty both, so the
        // copy is skipped and only the refresh happens.
        if (newModels != models) {
            models.clear();
            models.addAll(newModels);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds rows after the ones shown (the news after the team rows).
     */
    public void updateModels(List<DraftHomeModel> newModels) {
        // The old size is the index of the first new row; for example, 5 rows plus 3 news items
        // report an insert of 3 rows at position 5.
        int start = models.size();
        models.addAll(newModels);
        notifyItemRangeInserted(start, newModels.size());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value is also the viewType that onCreateViewHolder receives, and the key that
        // onBindViewHolder switches on.
        return models.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HomeModel.TEAM_CARD_TYPE:
                return new HomeViewHolder(HomeLayoutBinding.inflate(inflater, parent, false), strings, listener);
            case HomeModel.PLAYER_STATUS:
                return new PlayerStatusHolder(ItemPlayerStatusBinding.inflate(inflater, parent, false));
            case HomeModel.PLAYER_STATUS_PREMIUM_ALERT:
                return new PremiumAlertHolder(PlayersStatusPremiumAlertBinding.inflate(inflater, parent, false));
            case HomeModel.AD_BANNER_TYPE:
                // Ads and news inflate plain layouts; the other rows use generated bindings.
                return new CompetitionAdViewHolder(inflater.inflate(R.layout.layout_ad_competition, parent, false));
            case HomeModel.NEWS_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.layout_news_item, parent, false), listener);
            case HomeModel.NEWS_HIGHLIGHTED_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.layout_highlighted_news_item, parent, false), listener);
            default:
                // Section headers, the "read more" row and the pre-draft loader are one line of text.
                return new TextHolder(HeaderSectionViewHolderBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraftHomeModel model = models.get(position);
        switch (model.getType()) {
            case HomeModel.TEAM_CARD_TYPE:
                ((HomeViewHolder) holder).bindDraftHome(model);
                break;
            case HomeModel.PLAYER_STATUS:
                ((PlayerStatusHolder) holder).bind(model.getPlayer());
                break;
            case HomeModel.PLAYER_STATUS_PREMIUM_ALERT:
                ((PremiumAlertHolder) holder).bind();
                break;
            case HomeModel.AD_BANNER_TYPE:
                // An ad row without a loader is left as inflated.
                if (model.getAdLoader() != null) {
                    ((CompetitionAdViewHolder) holder).loadBanner(model.getAdLoader());
                }
                break;
            case HomeModel.NEWS_TYPE:
            case HomeModel.NEWS_HIGHLIGHTED_TYPE:
                if (model.getNews() != null) {
                    ((NewsViewHolder) holder).bind(strings, model.getNews());
                }
                break;
            case HomeModel.PRE_DRAFT_TYPE:
                ((TextHolder) holder).bind(preDraftText(model.getDraftUserTeam()), false);
                break;
            default:
                ((TextHolder) holder).bind(model.getSection() != null ? model.getSection().getLabel() : null,
                        model.getType() == HomeModel.BOTTOM_SECTION_TYPE);
                break;
        }
    }

    /**
     * Shows the league name, or the generic draft-running label when the team or its league name
     * is missing.
     */
    private String preDraftText(DraftUserTeam team) {
        if (team == null || team.getLeagueName() == null) {
            return strings.getString("leagues_draft_running_label");
        }
        return team.getLeagueName();
    }

    /**
     * Shared by the text and premium-alert holders; a row that is being removed reports
     * NO_POSITION and is skipped.
     */
    private void onRowClick(View view, RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onHomeItemClick(view, position);
        }
    }

    class TextHolder extends RecyclerView.ViewHolder {
        private final TextView label;

        TextHolder(HeaderSectionViewHolderBinding binding) {
            super(binding.getRoot());
            label = binding.getRoot();
        }

        void bind(String text, boolean clickable) {
            label.setText(text);
            // The listener is set or cleared on every bind, because text holders are reused
            // between header and bottom rows.
            itemView.setOnClickListener(clickable ? view -> onRowClick(view, this) : null);
            itemView.setClickable(clickable);
        }
    }

    class PlayerStatusHolder extends RecyclerView.ViewHolder {
        private final ItemPlayerStatusBinding binding;

        PlayerStatusHolder(ItemPlayerStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(DraftPlayer player) {
            // A row without a player is left unbound.
            if (player == null) {
                return;
            }
            binding.playerNameTextView.setText(player.getShortName());
            binding.positionTextView.setText(PositionFormatter.format(player.getPosition(), strings));
            binding.layoutRealPlayerStatus.bindStatus(strings, player.getRealStatusHealth(), player.getRealStatusDiscipline(),
                    player.getRealStatusPlayProbability(), player.getRealStatusUnavailable(), false, true);
            // A tap on a status row passes the player itself rather than its position.
            itemView.setOnClickListener(view -> listener.onPlayerClick(player));
        }
    }

    class PremiumAlertHolder extends RecyclerView.ViewHolder {
        private final PlayersStatusPremiumAlertBinding binding;

        PremiumAlertHolder(PlayersStatusPremiumAlertBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

        void bind() {
            binding.alertTitleTextView.setText(strings.getString("home_player_status_header_label"));
            binding.alertTextView.setText(strings.getString("tooltip_unlock_premium_player_status_text_label"));
            // A subscribe tap goes to onHomeItemClick with the alert's position, like the
            // clickable text rows.
            binding.subscribeButton.setupButton(strings.getString("tooltip_unlock_premium_player_status_button_text_label"), null,
                    () -> onRowClick(binding.subscribeButton, this));
        }
    }
}
