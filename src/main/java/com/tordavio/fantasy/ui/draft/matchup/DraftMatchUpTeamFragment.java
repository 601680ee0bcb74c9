/*
 * Builds its RecyclerView in code and fills it from the team held in a field. The team and time
 * context arrive through newInstance, which stores them both in fields and in the argument bundle,
 * or later through setTeam. onCreate reads the bundle only when the team field is empty, as after
 * the fragment is recreated. bindPlayers is the only path that fills the list. It waits until both
 * the view and a team exist, so a setTeam before onCreateView just stores the team, and
 * onCreateView binds it later.
 */
package com.tordavio.fantasy.ui.draft.matchup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.draft.DraftMatchUpDetailTeam;
import com.tordavio.fantasy.domain.models.enums.DraftTimeContext;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.DraftPlayersAdapter;
import unnamed.StringProvider;

/**
 * One team of a draft match-up: its players with their points in the game. A tap on a player
 * opens his card.
 */
public class DraftMatchUpTeamFragment extends Fragment {

    /**
     * Keys shared by newInstance, which writes the bundle, and onCreate, which reads it back.
     */
    private static final String EXTRA_TEAM = "extra_team_key";
    private static final String EXTRA_TIME_CONTEXT = "extra_time_context_key";

    @Inject
    public StringProvider stringProvider;

    private DraftMatchUpDetailTeam team;
    private DraftTimeContext timeContext;
    private RecyclerView recyclerView;
    private DraftPlayersAdapter adapter;

    public static DraftMatchUpTeamFragment newInstance(DraftMatchUpDetailTeam team, DraftTimeContext timeContext) {
        DraftMatchUpTeamFragment fragment = new DraftMatchUpTeamFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_TEAM, team);
        arguments.putSerializable(EXTRA_TIME_CONTEXT, timeContext);
        fragment.setArguments(arguments);
        // Setting the fields directly means a fresh instance never needs the bundle; the arguments
        // only matter once the fields start empty again.
        fragment.team = team;
        fragment.timeContext = timeContext;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TordaVioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        // A team already given by newInstance or setTeam is kept; the bundle is read only when
        // none is set.
        if (team == null && getArguments() != null) {
            team = (DraftMatchUpDetailTeam) getArguments().getSerializable(EXTRA_TEAM);
            timeContext = (DraftTimeContext) getArguments().getSerializable(EXTRA_TIME_CONTEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A new RecyclerView needs a new adapter, so clearing it makes bindPlayers build one
        // instead of updating an adapter attached to an earlier view.
        adapter = null;
        bindPlayers();
        return recyclerView;
    }

    /**
     * False when either team or this team's id is null; otherwise the ids are compared with
     * equals.
     */
    public boolean showsTeam(DraftMatchUpDetailTeam other) {
        return team != null && other != null && team.getId() != null && team.getId().equals(other.getId());
    }

    public void setTeam(DraftMatchUpDetailTeam team, DraftTimeContext timeContext) {
        this.team = team;
        this.timeContext = timeContext;
        // The update branch in bindPlayers passes only the player list, so the adapter is dropped
        // to rebuild it with the new time context too.
        adapter = null;
        bindPlayers();
    }

    private void bindPlayers() {
        // Before onCreateView, or with no team yet, there is nothing to bind; onCreateView calls
        // this again.
        if (recyclerView == null || team == null) {
            return;
        }
        if (adapter == null) {
            // A null player list becomes an empty list, so the adapter always gets a list; each
            // tap is passed on by position to openPlayerCard.
            adapter = new DraftPlayersAdapter(requireContext(),
                    team.getPlayers() != null ? team.getPlayers() : new ArrayList<DraftPlayerModel>(),
                    timeContext, (view, position) -> openPlayerCard(position), stringProvider);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.replacePlayers(team.getPlayers() != null ? team.getPlayers() : new ArrayList<DraftPlayerModel>());
            adapter.notifyDataSetChanged();
        }
    }

    private void openPlayerCard(int position) {
        // Taps are ignored with no adapter, no model at that position, no player in it, or no
        // activity attached.
        DraftPlayerModel model = adapter != null ? adapter.getItem(position) : null;
        if (model == null || model.getPlayer() == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PlayerCardActivity.class);
        intent.putExtra("extra_player_key", model.getPlayer());
        intent.putExtra("extra_player_card_mode", -1);
        intent.putExtra("extra_player_draft_key", true);
        startActivity(intent);
    }
}
