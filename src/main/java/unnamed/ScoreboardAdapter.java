/*
 * RecyclerView adapter that shows a ranked list of teams, one row per ScoreboardModel. Rows of
 * type 0 use TeamViewHolder, which fills rank, laurel, trend arrow, names, points, badge and team
 * image, then styles the row as highlighted or plain. Expansion is tracked by team id in one list
 * shared by all holders, so it survives recycling and scrolling. A video marker is shown for teams
 * whose id is not in the adapter's teamIds list. The list changes in place through addItems and
 * replaceItems, which make no notify calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel;
import com.tordavio.fantasy.ui.component.DrawableUtils;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.component.DiscardedRoundsExpandableLayout;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.tordavio.fantasy.utils.ViewAnimations;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ScoreboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies display labels by key, such as the rank and points labels.
     */
    private final StringProvider stringProvider;
    /**
     * Adapter's own copy of the rows; getItem and binding read positions from it.
     */
    private final List<ScoreboardModel> scoreboards;

    private final ItemClickListener clickListener;
    /**
     * When false, rows hide the arrow and never show the discarded-rounds panel.
     */
    private boolean expandable;
    /**
     * Team ids of expanded rows, passed to every holder on bind and changed by toggleExpanded;
     * replaceItems leaves it as is, so an id stays expanded across reloads.
     */
    private List<Integer> expandedItemIds;

    private boolean showVideo;
    /**
     * Teams listed here have the video marker hidden.
     */
    private List<String> teamIds;

    public ScoreboardAdapter(StringProvider stringProvider, List<ScoreboardModel> scoreboards,
                             ItemClickListener clickListener, boolean expandable, boolean showVideo, List<String> teamIds) {
        this.stringProvider = stringProvider;
        // Copies both lists so later changes to the caller's lists don't alter the rows shown.
        this.scoreboards = new ArrayList<>(scoreboards);
        this.clickListener = clickListener;
        this.expandable = expandable;
        this.expandedItemIds = new ArrayList<>();
        this.showVideo = showVideo;
        this.teamIds = new ArrayList<>(teamIds);
    }

    public void addItems(List<ScoreboardModel> items) {
        // No notify call is made, so RecyclerView sees the new rows only after a notify call is
        // made.
        scoreboards.addAll(items);
    }

    public ScoreboardModel getItem(int position) {
        return scoreboards.get(position);
    }

    /**
     * Returns the live list, so changes made through it affect the next bind.
     */
    public List<String> getTeamIds(){ return teamIds;}

    /**
     * Clears and refills the same list objects, so the adapter keeps the same list instances after
     * a replace.
     */
    public void replaceItems(List<ScoreboardModel> scoreboards, boolean expandable,
                             List<String> teamIds, boolean showVideo) {

        this.expandable = expandable;
        this.showVideo = showVideo;
        this.teamIds.clear();
        this.teamIds.addAll(teamIds);
        this.scoreboards.clear();
        this.scoreboards.addAll(scoreboards);
    }

    @Override
    public int getItemCount() {
        return scoreboards.size();
    }

    @Override
    public int getItemViewType(int position){

        final ScoreboardModel model = scoreboards.get(position);
        // A null row reports type 0, the team row type, so a team holder is still created for it.
        return model == null ? 0 : model.getType();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScoreboardModel data = scoreboards.get(position);
        // Null rows are skipped, so a reused holder keeps whatever it last showed.
        if (data == null) return;
        // Only type 0 has a bind path; other types reach default and nothing is bound.
        switch (getItemViewType(position)) {
            case 0:
                ((TeamViewHolder) holder).bind(data, expandable, stringProvider, expandedItemIds, showVideo, teamIds);
                return;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 has a layout; any other type returns null from here.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leaderboard_team_item, parent, false);
                return new TeamViewHolder(view, clickListener);
        }
        return null;
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) in the constructor, so itemView is set when
         * these lookups happen.
         */
        RelativeLayout leaderboardLayout = (RelativeLayout) itemView.findViewById(R.id.leaderboardLayout);
        CircleImageView teamImageView = (CircleImageView) itemView.findViewById(R.id.leaderboardTeamImageView);
        ImageView laurelImageView = (ImageView) itemView.findViewById(R.id.leaderboardLaurelImageView);
        ImageView badgeImageView = (ImageView) itemView.findViewById(R.id.leaderboardBadgeImageView);
        ImageView trendImageView = (ImageView) itemView.findViewById(R.id.leaderboardTeamTrendImageView);
        TextView positionTextView = (TextView) itemView.findViewById(R.id.leaderboardTeamPositionTextView);
        TextView positionLabelTextView = (TextView) itemView.findViewById(R.id.leaderboardTeamPositionLabelTextView);
        TextView teamNameTextView = (TextView) itemView.findViewById(R.id.leaderboardTeamNameTextView);
        ImageView profileImageView = (ImageView) itemView.findViewById(R.id.leaderboardTeamProfileImageView);
        TextView usernameTextView = (TextView) itemView.findViewById(R.id.leaderboardTeamUsernameTextView);
        TextView pointsTextView = (TextView) itemView.findViewById(R.id.leaderboardTeamPointsTextView);
        TextView pointsLabelTextView = (TextView) itemView.findViewById(R.id.leaderboardTeamPointsLabelTextView);
        View verticalDivider = (View) itemView.findViewById(R.id.verticalDivider);
        FrameLayout videoLayout = (FrameLayout) itemView.findViewById(R.id.videoImageLayout);
        DiscardedRoundsExpandableLayout expandableLayout = (DiscardedRoundsExpandableLayout) itemView.findViewById(R.id.leaderboardExpandableLayout);
        FrameLayout arrowLayout = (FrameLayout) itemView.findViewById(R.id.leaderboardArrowImageLayout);
        ImageView arrowImageView = (ImageView) itemView.findViewById(R.id.leaderboardArrowImageView);
        View horizontalDivider = (View) itemView.findViewById(R.id.horizontalDivider);

        TeamViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            // Set once per holder; the position is read at click time, so a recycled holder
            // reports its current row.
            bindClickListener(itemView, listener);
        }


        private void bindClickListener(View itemView, ItemClickListener clickListener) {
            itemView.setOnClickListener(new ClickHandler() {
                @Override
                public void onDebouncedClick(@Nullable View it) {
                    clickListener.onItemClick(itemView, TeamViewHolder.this.getLayoutPosition());
                }
            });
        }


        /**
         * Sets every styled view in both branches, so a recycled holder keeps nothing from the row
         * it showed before.
         */
        private void bind(final ScoreboardModel item, final boolean expandable,
                          final StringProvider stringProvider, final List expandedItemIds,
                          final boolean showVideo, final List<String> teamIds) {
            final Context context = leaderboardLayout.getContext();

            // Computed first, so a null team, user or badge URL just hides the badge.
            final String badgeUrl = getBadgeUrl2(item);

            final String imageUrl = DisplayUtils.resolveDensityUrl(context, item.getTeam().getImageUrl());
            // The team id and TEAM type go to ImageLoader along with the density-adjusted URL.
            ImageLoader.loadImage(imageUrl, teamImageView, item.getTeam().getId(), ImageLoader.ImageType.TEAM);
            if (badgeUrl != null) {
                // Premium users get the premium background behind the badge; others match the list
                // background.
                int background = !item.getTeam().getUser().getHighlighted() ? R.color.bg_list_scoreboards : R.color.bg_badge_premium_scoreboards;
                Picasso.get().load(DisplayUtils.resolveDensityUrl(context, badgeUrl)).into(badgeImageView);
                badgeImageView.setBackground(DrawableUtils.createStrokeDrawable(
                        ContextColors.getColor(context, R.color.full_black), ContextColors.getColor(context, background)));
                badgeImageView.setVisibility(View.VISIBLE);
            } else {
                badgeImageView.setVisibility(View.GONE);
            }

            // Ranks 1 to 3 show gold, silver and bronze laurels; rank 4 or any other value hides
            // it.
            switch (item.getPosition()) {
                case 1:
                    laurelImageView.setImageDrawable(ContextColors.getDrawable(context, R.drawable.ic_laurel_gold));
                    laurelImageView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    laurelImageView.setImageDrawable(ContextColors.getDrawable(context, R.drawable.ic_laurel_silver));
                    laurelImageView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    laurelImageView.setImageDrawable(ContextColors.getDrawable(context, R.drawable.ic_laurel_bronze));
                    laurelImageView.setVisibility(View.VISIBLE);
                    break;
                default:
                    laurelImageView.setVisibility(View.GONE);
                    break;
            }

            // Example: trend 3 shows the up arrow, -2 the down arrow, 0 the equal arrow.
            trendImageView.setImageResource(getTrendDrawable(item.getPositionTrend()));

            positionLabelTextView.setText(stringProvider.getString("league_leader_boards_rank_label"));
            positionTextView.setText(String.valueOf(item.getPosition()));
            teamNameTextView.setText(item.getTeam().getName());
            usernameTextView.setText(item.getTeam().getUser().getUsername());
            pointsTextView.setText(item.getPointsDisplay());
            pointsLabelTextView.setText(stringProvider.getString("stats_points_label"));

            // Highlighted users get the gold gradient and golden text, icon and dividers; others
            // get the plain list colors.
            if(item.getTeam().getUser().getHighlighted()) { // highlighted
                leaderboardLayout.setBackground(ContextColors.getDrawable(context, R.drawable.gradient_gold_premium));
                positionLabelTextView.setTextColor(context.getResources().getColor(R.color.golden_premium));
                Drawable profileDrawable = ContextColors.getDrawable(context, R.drawable.ic_profile);
                DrawableUtils.tintDrawable(context, profileDrawable, R.color.golden_premium);
                profileImageView.setImageDrawable(profileDrawable);
                usernameTextView.setTextColor(context.getResources().getColor(R.color.golden_premium));
                pointsLabelTextView.setTextColor(context.getResources().getColor(R.color.golden_premium));
                verticalDivider.setBackgroundColor(context.getResources().getColor(R.color.golden_premium));
                arrowImageView.setImageResource(R.drawable.ic_arrow_golden);
                horizontalDivider.setBackgroundColor(context.getResources().getColor(R.color.golden_premium));
            } else { // not highlighted
                leaderboardLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_list_scoreboards));
                positionLabelTextView.setTextColor(context.getResources().getColor(R.color.primary_light));
                Drawable profileDrawable = ContextColors.getDrawable(context, R.drawable.ic_profile);
                DrawableUtils.tintDrawable(context, profileDrawable, R.color.primary_light);
                profileImageView.setImageDrawable(profileDrawable);
                usernameTextView.setTextColor(context.getResources().getColor(R.color.primary_light));
                pointsLabelTextView.setTextColor(context.getResources().getColor(R.color.primary_light));
                verticalDivider.setBackgroundColor(context.getResources().getColor(R.color.team_item_list_divider));
                arrowImageView.setImageResource(R.drawable.ic_arrow_primary_light);
                horizontalDivider.setBackgroundColor(context.getResources().getColor(R.color.team_item_list_divider));
            }

            // Example: teamIds ["a"] with team "b" shows the marker; team "a" hides it. INVISIBLE
            // keeps the marker's space so the row's layout doesn't shift.
            if (showVideo && teamIds!=null && !teamIds.contains(item.getTeam().getId())) {
                videoLayout.setVisibility(View.VISIBLE);
            } else {
                videoLayout.setVisibility(View.INVISIBLE);
            }

            // Arrow rotation records the state: 90 means expanded, 270 collapsed, and
            // toggleExpanded reads it back.
            if (expandable) {
                expandableLayout.bindModel(item, stringProvider);
                // Rounds are refreshed only for rows being shown expanded; collapsed rows get them
                // when opened.
                if (expandedItemIds.contains(item.getTeam().getId())) {
                    expandableLayout.updateRounds(item, stringProvider);
                    // On bind the false-argument forms of expand and collapse are used; a tap uses
                    // the no-argument forms in toggleExpanded.
                    expandableLayout.expand(false);
                    arrowImageView.setRotation(90f);
                } else {
                    expandableLayout.collapse(false);
                    arrowImageView.setRotation(270f);
                }
                arrowLayout.setVisibility(View.VISIBLE);
                // The listener captures this bind's item, so each rebind replaces it with the
                // row's current model.
                arrowLayout.setOnClickListener(v -> toggleExpanded(expandedItemIds, item, stringProvider, v));
            } else {
                arrowLayout.setVisibility(View.GONE);
            }
        }

        private String getBadgeUrl2(ScoreboardModel item) {
            if(item==null || item.getTeam()==null || item.getTeam().getUser()==null || item.getTeam().getUser().getBadgeUrl()==null){
                return null;
            }
            return item.getTeam().getUser().getBadgeUrl();
        }

        private void toggleExpanded(List expandedItemIds, ScoreboardModel item,
                                    StringProvider stringProvider, View view) {
            // Only a rotation of exactly 270 counts as collapsed; any other angle, such as 180
            // partway through a rotate, counts as expanded, so a tap then collapses.
            boolean isExpanded = !(arrowImageView.getRotation() == 270f);
            if (!isExpanded) {
                ViewAnimations.rotate(arrowImageView, arrowImageView.getRotation(), 90f).start();
                // A team id is added on each expand, so the list can hold it more than once.
                expandedItemIds.add(item.getTeam().getId());
                expandableLayout.updateRounds(item, stringProvider);
                expandableLayout.expand();
            } else {
                ViewAnimations.rotate(arrowImageView, arrowImageView.getRotation(), 270f).start();
                // removeAll drops every copy of the id, so a single collapse clears it even if it
                // was added twice.
                expandedItemIds.removeAll(Arrays.asList(item.getTeam().getId()));
                expandableLayout.collapse();
            }
        }

        /**
         * Only the sign of trend matters, not its size.
         */
        private int getTrendDrawable(int trend) {
            final int trendValue;
            if (trend > 0) {
                trendValue = R.drawable.ic_ladder_up;
            } else if (trend < 0) {
                trendValue = R.drawable.ic_ladder_down;
            } else {
                trendValue = R.drawable.ic_ladder_equal;
            }
            return trendValue;
        }
    }
}
