/*
 * Shows a team's leaderboards in a RecyclerView as three row kinds, chosen from each item's type:
 * section headers, league rows and ad banners. The adapter keeps its own copy of the item list.
 * updateItems swaps that copy's contents after releasing the old ad loaders. updateItem and
 * removeItem change a single row and notify the list themselves. League rows are bound through
 * LeaderBoardItemEvents with one shared click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a team's leagues: section headers, the leagues (with the team's rank and points,
 * and a join button for sponsored leagues it is not in) and ad banners between them.
 */
public class ScTeamLeaguesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int SECTION_VIEW_TYPE = 0;
    private static final int LEAGUE_VIEW_TYPE = 1;
    private static final int AD_VIEW_TYPE = 2;

    private final StringProvider strings;
    private final List<LeaderBoardItem> items;
    private final LeaderBoardItemEvents.LeaderBoardClickListener listener;

    public ScTeamLeaguesAdapter(StringProvider strings, List<LeaderBoardItem> items,
                                LeaderBoardItemEvents.LeaderBoardClickListener listener) {
        this.strings = strings;
        // Copied so that later updates never change the list the caller passed in.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public LeaderBoardItem getItem(int position) {
        // An out-of-range position gives null instead of throwing, which lets updateItem ignore a
        // row that no longer exists.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Replaces the rows; the ad banners of the old rows are released. The caller notifies.
     */
    public void updateItems(List<LeaderBoardItem> newItems) {
        // Releases first, while the old items are still present; after clear() their ad loaders
        // could no longer be reached.
        release();
        items.clear();
        items.addAll(newItems);
    }

    /**
     * Puts the given league in the row at the position and redraws it.
     */
    public void updateItem(LeaderBoard leaderBoard, int position) {
        LeaderBoardItem item = getItem(position);
        if (item == null) {
            return;
        }
        // The new league is marked as not requesting before the row shows it.
        leaderBoard.setRequesting(false);
        item.setLeaderBoard(leaderBoard);
        notifyItemChanged(position);
    }

    public void removeItem(int index) {
        // A stale index, for example one already removed, is ignored rather than throwing.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Lets go of the ad banners, which hold the activity.
     */
    public void release() {
        for (LeaderBoardItem item : items) {
            if (item.getAdLoader() != null) {
                item.getAdLoader().clearReferences();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than section or ad banner, sponsored leagues included, is drawn as a
        // league row.
        LeaderBoardItem.LeaderBoardItemType type = items.get(position).getType();
        if (type == LeaderBoardItem.LeaderBoardItemType.SECTION_TYPE) {
            return SECTION_VIEW_TYPE;
        }
        if (type == LeaderBoardItem.LeaderBoardItemType.AD_BANNER_TYPE) {
            return AD_VIEW_TYPE;
        }
        return LEAGUE_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SECTION_VIEW_TYPE) {
            return new SectionHolder(SectionHeaderBinding.inflate(inflater, parent, false));
        }
        if (viewType == AD_VIEW_TYPE) {
            return new CompetitionAdViewHolder(inflater.inflate(R.layout.layout_ad_competition, parent, false));
        }
        return new LeaderBoardItemEvents(inflater.inflate(R.layout.layout_user_league_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderBoardItem item = items.get(position);
        if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).bind(item);
        } else if (holder instanceof CompetitionAdViewHolder) {
            // An ad row without a loader stays empty.
            if (item.getAdLoader() != null) {
                ((CompetitionAdViewHolder) holder).loadBanner(item.getAdLoader());
            }
        } else if (holder instanceof LeaderBoardItemEvents && item.getLeaderBoard() != null) {
            LeaderBoardItemEvents league = (LeaderBoardItemEvents) holder;
            // Only sponsored leagues get the join button; the league view type and strings pass
            // through to the holder.
            boolean sponsored = item.getType() == LeaderBoardItem.LeaderBoardItemType.SPONSORED_LEAGUE_TYPE;
            league.bind(league, item.getLeaderBoard(), getItemViewType(position), strings, true, sponsored, listener);
        }
    }

    private class SectionHolder extends RecyclerView.ViewHolder {
        private final SectionHeaderBinding binding;

        SectionHolder(SectionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(LeaderBoardItem item) {
            // A label from the server wins; otherwise the section type picks a localized string,
            // and with neither the header is blank.
            String label = item.getSection() != null ? item.getSection().getLabel() : null;
            if (label == null && item.getSection() != null && item.getSection().getType() != null) {
                label = strings.getString(sectionKey(item.getSection().getType()));
            }
            binding.getRoot().setText(label);
        }
    }

    private static String sectionKey(com.tordavio.fantasy.domain.models.salary_cap.LeaderBoardSection.TYPE type) {
        // Any type other than sponsored or private, public included, uses the public-leagues
        // header key.
        switch (type) {
            case SPONSORED_LEAGUE:
                return "team_leader_boards_sponsored_leagues_section_header_label";
            case PRIVATE_LEAGUE:
                return "team_leader_boards_private_leagues_section_header_label";
            default:
                return "team_leader_boards_public_leagues_section_header_label";
        }
    }
}
