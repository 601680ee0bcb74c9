/*
 * Shows a salary-cap team under construction as a RecyclerView list and routes taps to two
 * listeners, both held by weak references. One is the host activity, which onAttach requires to
 * implement TeamButtons.ActionSelectionListener; the other is a PlayerTableListener given through
 * setListener. setPlayers turns players into rows, tagging each with its index and an add or
 * remove code, and builds the adapter on the first call or refreshes it on later ones. onCreate
 * injects the StringProvider used for labels, so setPlayers must come after it, and the first call
 * also needs the RecyclerView bound.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.component.TeamButtons;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.PlayerDataModel;
import unnamed.ScTeamTableAdapter;
import unnamed.PlayerTableListener;
import unnamed.StringProvider;
import unnamed.TeamTableView;

public class ScCreateTeamTableFragment extends Fragment implements TeamTableView {

    /**
     * Labels for both headers and the adapter; set in onCreate, cleared in onDestroy.
     */
    @Inject
    protected StringProvider presenter;

    @Inject
    protected AppPreferences analytics;

    /**
     * Null until setListener is called and again after onDestroy; onPlayerAction then does
     * nothing.
     */
    private WeakReference<PlayerTableListener> listener;

    private WeakReference<TeamButtons.ActionSelectionListener> teamButtonsListener;

    /**
     * Kept across view recreation so onCreateView can re-attach it.
     */
    private ScTeamTableAdapter adapter;

    private PlayerModel selectedPlayer;

    @BindView(R.id.fragment_recycler_view)
    protected RecyclerView _tableRecyclerView;
    private Unbinder unbinder;

    /**
     * The three numbers go to PlayerDataModel as they stand; this is called only when the adapter
     * is first built.
     */
    private PlayerDataModel createStatsHeader() {
        return new PlayerDataModel(presenter.getString("stats_points_label"), 81, 80, 83);
    }

    /**
     * Example: three players give five rows (buttons, section, then players with real positions 0,
     * 1 and 2), while an empty list gives no rows at all. The given PlayerModel objects are
     * changed in place.
     */
    private List<PlayerModel> buildPlayerItems(List<PlayerModel> items, boolean isMyTeam) {

        final List<PlayerModel> rows = new ArrayList();
        int realId = 0;

        PlayerModel player;
        for (int i = 0; i < items.size(); i++) {

            player = items.get(i);
            // The team buttons and the section header go before the first player.
            if (i == 0) {
                final TeamButtons teamButtons = new TeamButtons(true, true, false, true, isMyTeam, false, true, 1);
                rows.add(new ScPlayerModel(3, teamButtons));

                final Section section;
                final String playerSectionTitle = presenter.getString("team_player_section_header");
                section = new Section(playerSectionTitle);
                rows.add(new ScPlayerModel(2, section));
            }
            // realId counts players only, so player i sits at row i + 2.
            player.setRealPosition(realId);
            player.setPlayerAction(resolvePlayerAction(player));
            rows.add(player);

            realId++;
        }
        return rows;
    }

    /**
     * 1 for an empty slot, 0 for a filled one; onPlayerAction reads this code.
     */
    private int resolvePlayerAction(PlayerModel player) {
        int action;
        if (player.isEmpty()) {
            action = 1;
        } else {
            action = 0;
        }
        return action;
    }

    /**
     * Code 0 (a filled slot) asks the listener to remove the player and anything else asks it to
     * add one; the row is kept in selectedPlayer first so getSelectedPlayer can report it.
     */
    private void onPlayerAction(int position) {
        if (listener == null) {
            return;
        }
        selectedPlayer = adapter.getItem(position);
        if (selectedPlayer.getPlayerAction() == 0) {
            listener.get().onRemovePlayer(selectedPlayer);
        } else {
            listener.get().onAddPlayer(selectedPlayer);
        }
    }

    /**
     * On a long press an empty slot acts like its action button, and a filled one asks for
     * details.
     */
    private void onPlayerSelected(int position) {
        selectedPlayer = adapter.getItem(position);
        if (selectedPlayer.isEmpty()) {
            onPlayerAction(position);
        } else {
            listener.get().onPlayerDetails(selectedPlayer);
        }
    }

    private void notifyTeamButtonClicked(int position) {
        teamButtonsListener.get().onActionSelected(position);
    }

    /**
     * Needs an attached activity, and must run before presenter is used.
     */
    private void injectDependencies() {
        TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
        app.getAppComponent().inject(this);
    }

    /**
     * Read once when the adapter is built; updateItems does not re-check it.
     */
    private boolean hasTeamButtons() {
        return ((BaseActivity) Objects.requireNonNull(getActivity())).isPremium();
    }

    private void showPlayers(List<PlayerModel> players, boolean isMyTeam) {

        if (players == null) {
            return;
        }

        // The first call builds and attaches the adapter; later calls swap only the rows, keeping
        // the header and flags from the first build.
        if (adapter == null) {
            final ScTeamTableAdapter.Builder builder;
            builder = new ScTeamTableAdapter.Builder();
            builder.setContext(getContext());
            builder.setStringProvider(presenter);
            builder.setOnActionClickListener((view, position) -> onPlayerActionClick(view, position));
            builder.setOnTeamButtonClickListener(position -> notifyTeamButtonClicked(position));
            builder.setOnLongClickListener((view, position) -> onPlayerLongClick(view, position));
            builder.setItems(buildPlayerItems(players, isMyTeam));
            builder.setStatsHeader(createStatsHeader());
            builder.setShowStats(false);
            builder.setShowPositions(true);
            builder.setTeamButtonsVisible(hasTeamButtons());
            adapter = builder.build();
            _tableRecyclerView.setAdapter(adapter);

        } else {
            adapter.updateItems(buildPlayerItems(players, isMyTeam));
            adapter.notifyDataSetChanged();
        }
    }

    private void onPlayerActionClick(View v, int position) {
        onPlayerAction(position);
    }

    private void onPlayerLongClick(View v, int position) {
        onPlayerSelected(position);
    }

    private void setupRecyclerView() {
        _tableRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        _tableRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Held weakly, so the caller must keep its own reference to the listener.
     */
    public void setListener(PlayerTableListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public PlayerModel getSelectedPlayer() {
        return selectedPlayer;
    }

    @Override
    public void setPlayers(List<PlayerModel> players, boolean isMyTeam) {
        // A null list leaves the current rows untouched.
        if (players == null) {
            return;
        }
        showPlayers(players, isMyTeam);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails at attach time rather than on the first team-button click.
        if (!(context instanceof TeamButtons.ActionSelectionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement TeamButtonsListener");
        }
        teamButtonsListener = new WeakReference<>((TeamButtons.ActionSelectionListener) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_team_create, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        // onDestroyView detached the adapter but the field still holds it, so a recreated view
        // gets it back.
        if (adapter != null) {
            _tableRecyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        presenter = null;
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Must come before unbind, which sets _tableRecyclerView to null.
            _tableRecyclerView.setAdapter(null);
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (teamButtonsListener != null) {
            teamButtonsListener = null;
        }
    }

    /**
     * Every fragment built by one Builder shares its single, empty arguments Bundle.
     */
    public static class Builder {
        private final Bundle arguments = new Bundle();

        public ScCreateTeamTableFragment build() {

            ScCreateTeamTableFragment fragment = new ScCreateTeamTableFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
