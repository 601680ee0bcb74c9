/*
 * Shows a team as a scrollable table: a row of action buttons, a section header for the first
 * eleven players, the players, and a bench section header before the twelfth. updateData checks
 * the model, re-injects strings and preferences if they were cleared, and passes it to
 * renderTable. renderTable builds the adapter on first use and afterwards replaces its rows,
 * status codes and substitution flag. Taps and long taps resolve the player through the adapter,
 * store it as the selection and notify the player listener; header selections and pull-to-refresh
 * go to the position and team listeners, and all three listeners are held weakly.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.FieldRefreshListener;
import unnamed.AppPreferences;
import unnamed.PlayerClickListener;
import unnamed.PlayerDataModel;
import unnamed.ScTeamFragmentChildView;
import unnamed.ScTeamTableAdapter;
import unnamed.StringProvider;

public class ScTeamTableFragment extends Fragment implements ScTeamFragmentChildView
{
    // Views
    @BindView(R.id.fragment_recycler_view) protected RecyclerView _tableRecyclerView;
    @BindView(R.id.swipe_refresh_layout) protected SwipeRefreshLayout _swipeRefreshLayout;
    private Unbinder unbinder;

    /**
     * Created lazily by renderTable and dropped in onDestroyView, so a recreated view gets a fresh
     * adapter.
     */
    private ScTeamTableAdapter adapter;
    private WeakReference<PlayerClickListener> playerListener;
    private WeakReference<FieldRefreshListener> teamListener;
    private WeakReference<TeamButtons.ActionSelectionListener> positionListener;
    @Inject public AppPreferences dataSource;
    @Inject public StringProvider strings;
    private boolean bottomPaddingEnabled;
    private PlayerModel selectedPlayer;
    private int position;

    private PlayerDataModel createStatsHeader(ScTeam team)
    {
        // Column header for points and minutes: the labels come from strings, the colour codes
        // from the round state, plus the current position.
        PlayerDataModel header = new PlayerDataModel();
        header.setPosition(position);
        header.setPointsLabel(strings.getString("stats_points_label"));
        header.setPointsColor(getPointsColor(team));
        header.setMinutesLabel(strings.getString("stats_minutes_label"));
        header.setMinutesColor(getMinutesColor(team));
        return header;
    }

    private List<PlayerModel> buildPlayerList(List<PlayerModel> players, boolean highlight, boolean canSubstitute, boolean isMyTeam)
    {
        List<PlayerModel> list = new ArrayList<>();
        // Counts players only, so inserted header rows do not shift a player's real position.
        int realListIndex = 0;
        for (int i = 0; i < players.size(); i++)
        {
            PlayerModel player = players.get(i);
            // Index 0 adds the buttons row (type 3) and the starting section (type 2), and index
            // 11 adds the bench section; with 15 players the result has 18 rows: buttons, header,
            // 11 players, header, 4 players. An empty input gives no rows, and fewer than 12
            // players gives no bench header.
            if (i == 0)
            {
                // highlight fills the slot the field fragment fills with hasChanges, and the last
                // argument is 1 here where the field fragment passes 0.
                TeamButtons model = new TeamButtons(false, false, false, canSubstitute, highlight, isMyTeam, false, 1);
                list.add(new ScPlayerModel(3, model));
                String startingElevenHeader = strings.getString("team_player_section_header");
                Section startingElevenSection = new Section(startingElevenHeader);
                list.add(new ScPlayerModel(2, startingElevenSection));
            }
            else if (i == 11)
            {
                String subsHeader = strings.getString("team_bench_section_header");
                Section startingElevenSection = new Section(subsHeader);
                list.add(new ScPlayerModel(2, startingElevenSection));
            }

            // Mutates the caller's player objects: each gets its index among players and has its
            // action reset to 0.
            player.setRealPosition(realListIndex);
            player.setPlayerAction(0);
            realListIndex++;
            list.add(player);
        }
        return list;
    }

    public static ScTeamTableFragment newInstance()
    {
        return new ScTeamTableFragment();
    }

    // Status code for the points column, -1 when the round is unknown
    private int getPointsColor(ScTeam team)
    {
        // -1 when there is no team or no current round.
        if (team == null || team.getCurrentRound() == null)
            return -1;

        // Locked and subable gives 84, locked without substitutions gives 79, and unlocked gives
        // 80.
        if (team.getCurrentRound().isLocked() && team.getCurrentRound().isSubable())
            return 84;

        return team.getCurrentRound().isLocked()
                ? 79
                : 80;
    }

    // Status code for the minutes column, -1 when the round is unknown
    private int getMinutesColor(ScTeam team)
    {
        if (team == null || team.getCurrentRound() == null)
            return -1;

        // Same branches as getPointsColor, giving 84, 82 and 83.
        if (team.getCurrentRound().isLocked() && team.getCurrentRound().isSubable())
            return 84;

        return team.getCurrentRound().isLocked()
                ? 82
                : 83;
    }

    private void onPlayerClick(int position)
    {
        // Unlike in the field fragment, the selection is stored only while the listener is alive;
        // position is the adapter row index passed to getPlayer.
        if (playerListener.get() == null)
            return;
        this.selectedPlayer = adapter.getPlayer(position);
        playerListener.get().onPlayerClicked(selectedPlayer);
    }

    private void onPlayerLongClick(int position)
    {
        if (playerListener.get() == null)
            return;
        this.selectedPlayer = adapter.getPlayer(position);
        // Long taps follow the same path but call onPlayerLongClicked.
        playerListener.get().onPlayerLongClicked(selectedPlayer);
    }

    private void onTablePositionChanged(int selection)
    {
        // Requires setPositionListener to have been called first.
        positionListener.get().onActionSelected(selection);
    }

    private void injectDependencies()
    {
        TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
        app.getAppComponent().inject(this);
    }

    /**
     * The team itself must be non-null; substitution needs a current round that is both locked and
     * subable.
     */
    private boolean canSubstitute(ScTeam team)
    {
        // Like the color methods, a missing current round means no substitutions.
        return team.getCurrentRound() != null && team.getCurrentRound().isSubable() && team.getCurrentRound().isLocked();
    }

    private void onItemClick(View view, int position)
    {
        onPlayerClick(position);
    }

    private void onItemLongClick(View view, int position)
    {
        onPlayerLongClick(position);
    }

    private void onRefreshRequested()
    {
        // Stops the spinner whether or not a team listener remains.
        if (teamListener.get() == null)
        {
            _swipeRefreshLayout.setRefreshing(false);
            return;
        }
        teamListener.get().onRefresh();
        _swipeRefreshLayout.setRefreshing(false);
    }

    private void renderTable(TeamDataModel dataModel, ScTeam team, boolean subable, boolean isMyTeam)
    {
        // Without players the table is left unchanged.
        if (dataModel.getPlayers() == null)
            return;

        // The first call builds the adapter with highlight off and the subable argument; later
        // calls keep the adapter and replace its rows.
        if (adapter == null)
        {
            ScTeamTableAdapter.Builder builder = new ScTeamTableAdapter.Builder<>();
            builder.setContext(getContext());
            builder.setItems(buildPlayerList(dataModel.getPlayers(), false, subable, isMyTeam));
            builder.setOnItemClickListener((view, position) -> this.onItemClick(view, position));
            builder.setOnItemLongClickListener((view, position) -> this.onItemLongClick(view, position));
            builder.setOnActionSelectedListener(position -> this.onTablePositionChanged(position));
            builder.setStrings(strings);
            builder.setStatsHeader(createStatsHeader(team));
            builder.setCanSubstitute(canSubstitute(team));
            // Later updates pass only rows, position and canSubstitute, so owner and editable are
            // set only here.
            builder.setOwner(team.isOwner());
            builder.setEditable(isEditable());

            adapter = builder.build();
            _tableRecyclerView.setAdapter(adapter);
        }
        else
        {
            // Status codes are recomputed from the current round on every refresh.
            adapter.setStatusColors(getPointsColor(team), getMinutesColor(team));
            // Refreshes take subable from the round rather than the argument, treating a missing
            // current round as not subable.
            adapter.updateItems(buildPlayerList(dataModel.getPlayers(), dataModel.hasChanges(), dataModel.getTeam().getCurrentRound() != null && dataModel.getTeam().getCurrentRound().isSubable(), isMyTeam), position, canSubstitute(team));
            // Full rebind after the rows are replaced.
            adapter.notifyDataSetChanged();

        }
    }

    private void setupRecyclerView()
    {
        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        _tableRecyclerView.setHasFixedSize(true);
        _tableRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Read only here, so setBottomPaddingEnabled must be called before onCreateView; adds 10
        // dp at the top and 80 dp at the bottom.
        if (bottomPaddingEnabled)
        {
            _tableRecyclerView.setPadding(0, (int) DisplayUtils.dpToPxWithContext(getContext(),10), 0, (int) DisplayUtils.dpToPxWithContext(getContext(),80));
        }
    }

    public boolean isEditable()
    {
        return ((BaseActivity) Objects.requireNonNull(getActivity())).isPremium();
    }

    @Override
    public void updateData(TeamDataModel data, boolean highlightChanges, boolean subable, boolean isMyTeam)
    {
        // Requires the model, its team and its players; otherwise the call returns without
        // drawing.
        if (data == null || data.getTeam() == null || data.getPlayers() == null) return;
        // Same recovery as the field fragment: when onDestroy has cleared the services, the event
        // is reported to Crashlytics and injection runs again.
        if (strings == null || dataSource == null)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Injected dependencies"));
            injectDependencies();
        }
        renderTable(data, data.getTeam(), subable, isMyTeam);
    }

    public void setBottomPaddingEnabled(boolean paddingEnabled)
    {
        this.bottomPaddingEnabled = paddingEnabled;
    }

    public void setTeamListener(FieldRefreshListener listener)
    {
        this.teamListener = new WeakReference<>(listener);
    }

    public void setPositionListener(TeamButtons.ActionSelectionListener listener)
    {
        this.positionListener = new WeakReference<>(listener);
    }

    public void setPlayerListener(PlayerClickListener listener)
    {
        this.playerListener = new WeakReference<>(listener);
    }

    @Override
    public void setPosition(int position)
    {
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_table_sc_team, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy()
    {
        // Drops services, listeners and the selection before super.onDestroy.
        strings = null;
        dataSource = null;
        playerListener = null;
        teamListener = null;
        positionListener = null;
        selectedPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        if (unbinder != null)
            unbinder.unbind();
        // Forces renderTable to build a new adapter for the next view.
        adapter = null;
    }

    @Override
    public PlayerModel getSelectedPlayer()
    {
        return selectedPlayer;
    }
}
