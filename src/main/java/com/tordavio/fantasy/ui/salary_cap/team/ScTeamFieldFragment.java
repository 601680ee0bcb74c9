/*
 * Shows a team as players on a pitch with a bench below, under a header of action buttons, with
 * pull to refresh. A parent sets the team id, padding flag, position and three listeners, then
 * calls updateData. updateData rebuilds the header buttons and feeds the same player list to both
 * the field and the bench. Listeners are held through WeakReference, so a tap on a player is
 * recorded as the selection and reaches the player listener only while that listener is still
 * alive; header selections and refresh gestures go to the other two listeners. Injected strings
 * and preferences are loaded in onCreate and reloaded by updateData if they have been cleared.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.FieldSwipeToRefreshLayout;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.DfpAdController;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.field.BenchView;
import com.tordavio.fantasy.ui.component.field.FieldView;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.BenchLabels;
import unnamed.FieldRefreshListener;
import unnamed.AppPreferences;
import unnamed.PlayerClickListener;
import unnamed.PlayerDataModel;
import unnamed.ScTeamFragmentChildView;
import unnamed.StringProvider;

public class ScTeamFieldFragment extends Fragment implements ScTeamFragmentChildView
{
    @BindView(R.id.field_view_wrapper) protected FieldView _fieldView;
    @BindView(R.id.team_field_view_wrapper) protected ScrollView _teamFieldViewWrapper;
    @BindView(R.id.bench_view_wrapper) protected BenchView _benchView;
    @BindView(R.id.swipe_refresh_layout) protected FieldSwipeToRefreshLayout _swipeRefreshLayout;
    @BindView(R.id.controls_team_header) protected ControlsTeamHeader _controlsTeamHeader;
    private Unbinder unbinder;

    /**
     * Each listener setter must run before its matching event, because the handlers call get() on
     * these references without checking the reference itself for null.
     */
    private WeakReference<PlayerClickListener> playerListener;
    private WeakReference<TeamButtons.ActionSelectionListener> positionListener;
    private WeakReference<FieldRefreshListener> teamListener;
    @Inject public AppPreferences dataSource;
    @Inject public StringProvider strings;
    private DfpAdController controller;
    private boolean extraBottomPadding;
    private String teamId;
    private PlayerModel selectedPlayer;

    private int position;

    public static ScTeamFieldFragment newInstance()
    {
        return new ScTeamFieldFragment();
    }

    /**
     * Method that returns the round status for the team positions.
     */
    private int getRoundStatus(ScTeam team)
    {
        // -1 when there is no team or no current round.
        if (team == null || team.getCurrentRound() == null)
            return -1;

        // The condition reduces to locked and not subable: a locked round without substitutions
        // gives 79, a locked subable round gives 78, and an unlocked round gives 78.
        return team.getCurrentRound().isLocked() && (!team.getCurrentRound().isLocked() || !team.getCurrentRound().isSubable())
                ? 79
                : 78;
    }

    private void setSelectedPlayer(PlayerModel player)
    {
        // The selection is kept even when the listener has been collected, so getSelectedPlayer
        // reflects the last tap.
        this.selectedPlayer = player;
        if (playerListener.get() == null)
            return;
        playerListener.get().onPlayerClicked(player);
    }

    private void onFieldPositionChanged(int selection)
    {
        // Requires setPositionListener to have been called first.
        positionListener.get().onActionSelected(selection);
    }

    private void injectDependencies()
    {
        TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
        app.getAppComponent().inject(this);
    }

    private boolean isEditable()
    {
        // Editing follows the premium flag of the hosting BaseActivity; requireNonNull throws if
        // the fragment is detached.
        return ((BaseActivity) Objects.requireNonNull(getActivity())).isPremium();
    }

    private void onRefreshRequested()
    {
        // The spinner is stopped right after the refresh is requested, and also when no listener
        // is left, so this method leaves it stopped in both cases.
        if (teamListener.get() == null)
        {
            _swipeRefreshLayout.setRefreshing(false);
            return;
        }
        teamListener.get().onRefresh();
        _swipeRefreshLayout.setRefreshing(false);
    }

    private void updateBench(List<PlayerModel> players, ScTeam team, boolean highlightChanges)
    {
        if (players == null)
            return;
        // The bench receives the inverse of isEditable as its last argument, whereas updateField
        // passes isEditable itself; both views get a PlayerDataModel built from the points label,
        // the round status, -1 and the current position.
        _benchView.bindPlayers(players, strings, player -> this.setSelectedPlayer(player), new PlayerDataModel(strings.getString("stats_points_label"), getRoundStatus(team), -1, position),
                new BenchLabels(strings.getString("common_bench_top_label_gk"), strings.getString("android_common_bench_top_label")),
                highlightChanges,
                !isEditable());
    }

    private void updateField(List<PlayerModel> players, ScTeam team, boolean highlightChanges)
    {
        if (players == null)
            return;

        // Taps are routed through setSelectedPlayer so the selection is stored before the listener
        // hears of it.
        _fieldView.setPlayers(getActivity(), players, player ->
                this.setSelectedPlayer(player), strings, dataSource,
                new PlayerDataModel(strings.getString("stats_points_label"), getRoundStatus(team), -1, position),
                teamId,
                highlightChanges,

                isEditable());
    }

    private void setupViews()
    {
        // Starts from a cleared field image; onDestroyView releases the image again.
        _fieldView.clearImage();

        _swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        _swipeRefreshLayout.setScrollableTargetView(_teamFieldViewWrapper);

        // The flag is read only here, so setExtraBottomPadding must be called before the view is
        // created; 80 dp is converted to pixels for the screen.
        if (extraBottomPadding)
        {
            _benchView.setPadding(0, 0, 0, (int) DisplayUtils.dpToPxWithContext(getContext(), 80));
        }
    }

    public void setTeamId(String teamId)
    {
        this.teamId = teamId;
    }

    public void setExtraBottomPadding(boolean extraBottomPadding)
    {
        this.extraBottomPadding = extraBottomPadding;
    }

    @Override
    public void updateData(TeamDataModel data, boolean highlightChanges, boolean subable, boolean isMyTeam)
    {
        // Nothing is drawn without data or while the fragment is detached from an activity.
        if (data == null || getActivity() == null) return;
        // onDestroy nulls these, so a late call lands here: the event is reported to Crashlytics
        // as a non-fatal exception and injection runs again.
        if (strings == null || dataSource == null)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Injected dependencies"));
            injectDependencies();
        }

        // Header buttons reflect substitutability, pending changes and ownership; in the lambda,
        // position is the selected action and not the field of the same name.
        TeamButtons buttonModel = new TeamButtons(false, false, false, subable, data.hasChanges(), isMyTeam, false, 0);
        _controlsTeamHeader.updateButtons(buttonModel, strings, position -> onFieldPositionChanged(position));

        // The same player list drives both the field and the bench.
        updateField(data.getPlayers(), data.getTeam(), highlightChanges);
        updateBench(data.getPlayers(), data.getTeam(), highlightChanges);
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
        View view = inflater.inflate(R.layout.fragment_field_team_subs, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    @Override
    public void onDestroy()
    {
        // Drops injected services, listeners and the selection before super.onDestroy.
        strings = null;
        playerListener = null;
        teamListener = null;
        dataSource = null;
        selectedPlayer = null;
        positionListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // View teardown releases the field image, clears the ad controller if one is held, and
        // then unbinds the ButterKnife views, which nulls them.
        if (_fieldView != null)
            _fieldView.releaseImage();

        if (controller != null)
        {
            controller.clearReferences();
            controller = null;
        }

        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public PlayerModel getSelectedPlayer()
    {
        return selectedPlayer;
    }
}
