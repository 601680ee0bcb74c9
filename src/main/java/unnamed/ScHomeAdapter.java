/*
 * RecyclerView adapter for the salary-cap home list. Each ScHomeModel's type picks the view holder
 * in onCreateViewHolder, and onBindViewHolder then fills it, by holder class, from the model's
 * matching field. The list belongs to the screen and is changed in place by updateModels,
 * appendModels and updateLeaderBoard, each followed by the matching notify call. Row holders and
 * the shared league and news listeners report taps to ScHomeCallbacks with the row's layout
 * position, read at the moment of the tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the salary-cap home: the team card, the exclusive leagues with the user's teams in
 * them, the player status list (or the premium alert), the news and the section headers, each row
 * of the type its model names. Taps go to the screen through {@link ScHomeCallbacks} with the
 * row's position.
 */
public class ScHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ScHomeModel> models;
    private final StringProvider strings;
    private final ScHomeCallbacks callbacks;

    public ScHomeAdapter(List<ScHomeModel> models, StringProvider strings, ScHomeCallbacks callbacks) {
        // The screen's own list is kept, so rows it adds to that list show on the next refresh.
        this.models = models;
        this.strings = strings;
        this.callbacks = callbacks;
    }

    public ScHomeModel getItem(int position) {
        // Out-of-range positions give null, which updateLeaderBoard uses to ignore stale
        // positions.
        if (position < 0 || position >= models.size()) {
            return null;
        }
        return models.get(position);
    }

    /**
     * Replaces every row with the given ones.
     */
    public void updateModels(List<ScHomeModel> newModels) {
        // Guards against being passed the adapter's own list, because clearing first would empty
        // the source too. For example, updateModels(models) with five rows would otherwise end
        // with none, so the same list is only redrawn.
        if (newModels != models) {
            models.clear();
            models.addAll(newModels);
        }
        notifyDataSetChanged();
    }

    public void setModels(List<ScHomeModel> newModels) {
        updateModels(newModels);
    }

    /**
     * Adds the given rows below the current ones.
     */
    public void appendModels(List<ScHomeModel> newModels) {
        // For example, five rows plus three new ones report an insert of three rows starting at
        // position 5, so only the new rows animate in.
        int start = models.size();
        models.addAll(newModels);
        notifyItemRangeInserted(start, newModels.size());
    }

    /**
     * Redraws the league row at the position with the given league.
     */
    public void updateLeaderBoard(LeaderBoard leaderBoard, int position) {
        ScHomeModel model = getItem(position);
        if (model == null) {
            return;
        }
        // Changes the model object in place, so the screen's list sees the new league too.
        model.setLeaderBoard(leaderBoard);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type constant is what onCreateViewHolder switches on.
        return models.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Taps on a player in the team card go straight to openPlayerCard.
            case ScHomeModel.TEAM_CARD_TYPE:
                return new HomeViewHolder(HomeLayoutBinding.inflate(inflater, parent, false), strings,
                        player -> callbacks.openPlayerCard(player));
            case ScHomeModel.EXCLUSIVE_LEAGUES_TYPE:
                return new LeaderBoardItemEvents(inflater.inflate(R.layout.layout_user_league_item, parent, false));
            case ScHomeModel.SC_TEAM_TYPE:
                return new ExclusiveTeamHolder(ScTeamExclusiveLeagueBinding.inflate(inflater, parent, false));
            case ScHomeModel.PLAYER_STATUS:
                return new PlayerStatusHolder(ItemPlayerStatusBinding.inflate(inflater, parent, false));
            case ScHomeModel.PLAYER_STATUS_PREMIUM_ALERT:
                return new PremiumAlertHolder(PlayersStatusPremiumAlertBinding.inflate(inflater, parent, false));
            case ScHomeModel.AD_BANNER_TYPE:
                return new CompetitionAdViewHolder(inflater.inflate(R.layout.layout_ad_competition, parent, false));
            // Both news types use NewsViewHolder and differ only in layout.
            case ScHomeModel.NEWS_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.layout_news_item, parent, false), newsListener);
            case ScHomeModel.NEWS_HIGHLIGHTED_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.layout_highlighted_news_item, parent, false), newsListener);
            // Header, bottom and any unknown type all get a SectionHolder; SectionHolder.bind
            // tells header from bottom.
            case ScHomeModel.HEADER_SECTION_TYPE:
            case ScHomeModel.BOTTOM_SECTION_TYPE:
            default:
                return new SectionHolder(SectionHeaderBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the model by position without getItem's bounds check, since RecyclerView binds
        // only positions below getItemCount.
        ScHomeModel model = models.get(position);
        // Dispatch goes by holder class, so the two news types bind the same way, and so do all
        // section types.
        if (holder instanceof HomeViewHolder) {
            ((HomeViewHolder) holder).bindScHome(model);
        } else if (holder instanceof LeaderBoardItemEvents) {
            LeaderBoardItemEvents item = (LeaderBoardItemEvents) holder;
            // A league row without a leaderboard is left unbound.
            if (model.getLeaderBoard() != null) {
                item.bind(item, model.getLeaderBoard(), model.getType(), strings, true, false, leagueListener);
            }
        } else if (holder instanceof ExclusiveTeamHolder) {
            ((ExclusiveTeamHolder) holder).bind(model.getScUserTeam());
        } else if (holder instanceof PlayerStatusHolder) {
            ((PlayerStatusHolder) holder).bind(model.getPlayer());
        } else if (holder instanceof PremiumAlertHolder) {
            ((PremiumAlertHolder) holder).bind();
        } else if (holder instanceof CompetitionAdViewHolder) {
            // The banner is loaded only when the model carries an ad loader.
            if (model.getAdLoader() != null) {
                ((CompetitionAdViewHolder) holder).loadBanner(model.getAdLoader());
            }
        } else if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(strings, model.getNews());
        } else if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).bind(model.getSection(), model.getType() == ScHomeModel.BOTTOM_SECTION_TYPE);
        }
    }

    /**
     * Built once and shared by all league rows; the position a row hands in is passed on to the
     * callbacks unchanged.
     */
    private final LeaderBoardItemEvents.LeaderBoardClickListener leagueListener =
            new LeaderBoardItemEvents.LeaderBoardClickListener() {
                @Override
                public void onLeagueClick(int position) {
                    callbacks.openLeaderboardScoreboard(position);
                }

                @Override
                public void onJoinLeagueClick(int position) {
                    callbacks.openInsertToken(position);
                }
            };

    /**
     * Only item taps reach the screen; news-type and scroll events are ignored here.
     */
    private final SectionListener newsListener = new SectionListener() {
        @Override
        public void onNewsTypeSelected(News.Type type) {
        }

        @Override
        public void onScrollPosition(int position) {
        }

        // A tapped news item reports its adapter position to openNews.
        public void onItemSelected(int position) {
            callbacks.openNews(position);
        }
    };

    /**
     * A section title; the bottom one ("read more", "go to lobby") is tappable and the screen
     * decides from the section's type where it leads.
     */
    private class SectionHolder extends RecyclerView.ViewHolder {
        private final SectionHeaderBinding binding;

        SectionHolder(SectionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Section section, boolean bottom) {
            if (section == null) {
                binding.getRoot().setText(null);
                return;
            }
            String label = section.getLabel();
            // A header with a secondary label shows both, so "News" and "More" give "News  ›
            // More"; a bottom row shows its label alone.
            if (!bottom && section.getSecondaryLabel() != null) {
                label = label + "  \u203A " + section.getSecondaryLabel();
            }
            binding.getRoot().setText(label);
            // The position is read when the row is tapped, so rows inserted above it since binding
            // do not give a stale index.
            binding.getRoot().setOnClickListener(v -> callbacks.onItemClicked(v, getLayoutPosition()));
        }
    }

    /**
     * One of the user's teams inside an exclusive league.
     */
    private class ExclusiveTeamHolder extends RecyclerView.ViewHolder {
        private final ScTeamExclusiveLeagueBinding binding;

        ExclusiveTeamHolder(ScTeamExclusiveLeagueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder rather than on every bind, because the position is read at tap
            // time.
            binding.getRoot().setOnClickListener(v -> callbacks.openTeam(getLayoutPosition()));
        }

        void bind(ScUserTeam team) {
            // A null team leaves the row's views as they were.
            if (team == null) {
                return;
            }
            binding.teamNameTextView.setText(team.getTeamName());
            binding.positionTextView.setText(team.getTeamPosition());
            // Points come from the display object's total_points field; with no display object, no
            // points are shown.
            binding.pointsTextView.setText(team.getPointsDisplay() != null ? team.getPointsDisplay().total_points : null);
            ImageLoader.load(team.getTeamImageUrl(), binding.teamImageView, team.getId(), ImageLoader.ImageType.TEAM);
            // The competition id is turned into text for the loader.
            ImageLoader.load(team.getCompetitionIcon(), binding.competitionImageView, String.valueOf(team.getCompetitionId()),
                    ImageLoader.ImageType.LEAGUE);
            LeaderBoard league = team.getLeaderBoard();
            // Shows the name of the league the team is in, or nothing when it has none.
            binding.exclusiveLeagueTeamText.setText(league != null ? league.getName() : null);
        }
    }

    /**
     * A reserve player with his real-life status (injury, suspension, play probability).
     */
    private class PlayerStatusHolder extends RecyclerView.ViewHolder {
        private final ItemPlayerStatusBinding binding;

        PlayerStatusHolder(ItemPlayerStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> callbacks.onItemClicked(v, getLayoutPosition()));
        }

        void bind(ScPlayer player) {
            if (player == null) {
                return;
            }
            binding.playerNameTextView.setText(player.getName());
            // Shows the position constant's name, or nothing when the position is null.
            binding.positionTextView.setText(player.getPosition() != null ? player.getPosition().name() : null);
            ImageLoader.load(player.getCardRealTeamJersey(), binding.playerImageView, player.getPlayerId(), ImageLoader.ImageType.TEAM);
            // The player's four real-life status values go to the status layout, together with the
            // StringProvider for its texts.
            binding.layoutRealPlayerStatus.bindStatus(strings, player.getRealCurrentStatusHealth(),
                    player.getRealCurrentStatusDiscipline(), player.getRealCurrentStatusPlayProbability(),
                    player.getRealCurrentStatusUnavailable(), false, true);
        }
    }

    /**
     * Shown instead of the player status list to users without premium; tapping it offers premium.
     */
    private class PremiumAlertHolder extends RecyclerView.ViewHolder {
        private final PlayersStatusPremiumAlertBinding binding;

        PremiumAlertHolder(PlayersStatusPremiumAlertBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // The whole row and, from bind, its subscribe button both report to onItemClicked; the
            // view passed along lets the screen tell which one was tapped.
            itemView.setOnClickListener(v -> callbacks.onItemClicked(v, getLayoutPosition()));
        }

        void bind() {
            // The three texts are looked up by key from the StringProvider on every bind.
            binding.alertTitleTextView.setText(strings.getString("home_player_status_header_label"));
            binding.alertTextView.setText(strings.getString("tooltip_unlock_premium_player_status_text_label"));
            binding.unlockTextView.setText(strings.getString("tooltip_unlock_premium_player_status_button_text_label"));
            binding.subscribeButton.setOnClickListener(v -> callbacks.onItemClicked(v, getLayoutPosition()));
        }
    }
}
