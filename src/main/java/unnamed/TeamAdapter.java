/*
 * Shows Team rows in a RecyclerView from a private copy of the given list, so later changes to the
 * caller's list don't reach it. Each row is inflated through TeamFilterItemBinding and gets the
 * one shared click listener. On binding, the holder receives the team together with the selected
 * index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs of the club filter, the selected one highlighted; a tap reports the row.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamViewHolder> {

    private final List<Team> teams = new ArrayList<>();
    private final ItemClickListener listener;
    private int selectedIndex;

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public TeamAdapter(List<Team> teams, int selectedIndex, ItemClickListener listener) {
        if (teams != null) {
            this.teams.addAll(teams);
        }
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * Returns null for any position outside 0 to size-1, e.g. -1 or size, instead of throwing.
     */
    public Team getItem(int position) {
        return position >= 0 && position < teams.size() ? teams.get(position) : null;
    }

    /**
     * Replaces the clubs and the selection; the caller refreshes the list.
     */
    public void setItems(List<Team> teams, int selectedIndex) {
        this.teams.clear();
        if (teams != null) {
            this.teams.addAll(teams);
        }
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(TeamFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        // Every row gets the same selectedIndex; deciding whether this row is the selected one is
        // left to TeamViewHolder.
        holder.bindTeam(teams.get(position), selectedIndex);
    }
}
