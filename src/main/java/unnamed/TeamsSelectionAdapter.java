/*
 * Lists available-team models as picked or unpicked rows plus create-team rows, and keeps each
 * pick as the model's own selected flag. A tap goes through onRowClicked, which enforces the pick
 * limit, flips the flag, refreshes that row and reports the new count to the TeamsCountListener.
 * The query methods then read the flags back, and updateTeams carries picks over to a new list by
 * team id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel.ScAvailableTeamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams that may join a league, each picked or not by a tap, and a last row that asks for a
 * new team. At most `count` teams are picked: the league's room for the user's teams.
 */
public class TeamsSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type is chosen per row from the model's type. The create-team row uses
     * ItemCreateTeamBinding, and team rows use the selectable item layout.
     */
    private static final int TEAM_ROW = 0;
    private static final int CREATE_TEAM_ROW = 1;

    private final LayoutInflater inflater;
    private final StringProvider strings;
    /**
     * The list is copied but its models are not, so toggling a pick also changes the caller's
     * ScAvailableTeamModel objects.
     */
    private final List<ScAvailableTeamModel> teams;
    private final TeamsCountListener listener;
    /**
     * count caps how many team rows may be picked; max is only passed on to the listener.
     */
    private final int count;
    private final int max;

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        final TextView nameLabel;
        final ImageView checkIcon;

        TeamViewHolder(View itemView) {
            super(itemView);
            nameLabel = itemView.findViewById(R.id.layout_item_title_label);
            checkIcon = itemView.findViewById(R.id.layout_item_title_icon);
        }
    }

    static class CreateTeamViewHolder extends RecyclerView.ViewHolder {
        final ItemCreateTeamBinding binding;

        CreateTeamViewHolder(ItemCreateTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public TeamsSelectionAdapter(Context context, StringProvider strings, List<ScAvailableTeamModel> teams,
                                 TeamsCountListener listener, int count, int max) {
        this.inflater = LayoutInflater.from(context);
        this.strings = strings;
        this.teams = new ArrayList<>(teams);
        this.listener = listener;
        this.count = count;
        this.max = max;
    }

    /**
     * Counts picked team rows only, so the create-team pick never uses up the limit.
     */
    private int selectedTeamsCount() {
        int selected = 0;
        for (ScAvailableTeamModel team : teams) {
            if (team.getType() != ScAvailableTeamModel.CREATE_TEAM_TYPE && team.isSelected()) {
                selected++;
            }
        }
        return selected;
    }

    private void onRowClicked(View view, int position) {
        // Skips taps on a row whose holder no longer has an adapter position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ScAvailableTeamModel team = teams.get(position);
        boolean isTeam = team.getType() != ScAvailableTeamModel.CREATE_TEAM_TYPE;
        // Only picking a new team is blocked. E.g. with count 2 and two teams picked, tapping a
        // third unpicked team reports max and changes nothing, while tapping a picked team still
        // unpicks it.
        if (!team.isSelected() && isTeam && selectedTeamsCount() >= count) {
            listener.onMaxTeamsReached(max);
            return;
        }
        team.setSelected(!team.isSelected());
        notifyItemChanged(position);
        // The count is recomputed after the flip, so the listener sees the new total.
        listener.onSelectionChanged(view, position, selectedTeamsCount(), max);
    }

    /**
     * A join needs at least one team or the new team.
     */
    public boolean hasValidSelection() {
        return selectedTeamsCount() > 0 || getJoinSelection();
    }

    /**
     * Whether the user asked for a new team to join as well.
     */
    public boolean getJoinSelection() {
        for (ScAvailableTeamModel team : teams) {
            if (team.getType() == ScAvailableTeamModel.CREATE_TEAM_TYPE && team.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public List<ScAvailableTeamModel> getSelectedTeams() {
        List<ScAvailableTeamModel> selected = new ArrayList<>();
        for (ScAvailableTeamModel team : teams) {
            // Picked teams without an available team are left out, so this list can be shorter
            // than the picked count.
            if (team.getType() != ScAvailableTeamModel.CREATE_TEAM_TYPE && team.isSelected()
                    && team.getAvailableTeam() != null) {
                selected.add(team);
            }
        }
        return selected;
    }

    /**
     * Keeps the picks of the teams still listed.
     */
    public void updateTeams(List<ScAvailableTeamModel> newTeams) {
        // The old picks are read by team id before the list is cleared. E.g. with A and B picked,
        // a new list of B and C comes back with only B picked.
        List<String> selectedIds = new ArrayList<>();
        boolean createSelected = getJoinSelection();
        for (ScAvailableTeamModel team : getSelectedTeams()) {
            selectedIds.add(team.getAvailableTeam().getId());
        }
        teams.clear();
        for (ScAvailableTeamModel team : newTeams) {
            if (team.getType() == ScAvailableTeamModel.CREATE_TEAM_TYPE) {
                team.setSelected(createSelected);
            } else if (team.getAvailableTeam() != null) {
                team.setSelected(selectedIds.contains(team.getAvailableTeam().getId()));
            }
            teams.add(team);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public int getItemViewType(int position) {
        return teams.get(position).getType() == ScAvailableTeamModel.CREATE_TEAM_TYPE ? CREATE_TEAM_ROW : TEAM_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CREATE_TEAM_ROW) {
            return new CreateTeamViewHolder(ItemCreateTeamBinding.inflate(inflater, parent, false));
        }
        return new TeamViewHolder(inflater.inflate(R.layout.layout_selectable_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScAvailableTeamModel team = teams.get(position);
        holder.itemView.setSelected(team.isSelected());
        // Reads the position at tap time, so a row that moved after binding still reports where it
        // is now.
        holder.itemView.setOnClickListener(v -> onRowClicked(v, holder.getAdapterPosition()));
        if (holder instanceof CreateTeamViewHolder) {
            ((CreateTeamViewHolder) holder).binding.createTeamTextView.setText(strings.getString("join_competition_create_team_label"));
            return;
        }
        TeamViewHolder teamHolder = (TeamViewHolder) holder;
        // A model with no available team shows an empty name.
        teamHolder.nameLabel.setText(team.getAvailableTeam() != null ? team.getAvailableTeam().getName() : "");
        teamHolder.nameLabel.setSelected(team.isSelected());
        teamHolder.checkIcon.setVisibility(team.isSelected() ? View.VISIBLE : View.GONE);
    }
}
