/*
 * A draft-league team screen that shows either a pitch-and-bench lineup or an empty-state message,
 * depending on whether the team's lineup is valid. The application component injects its
 * dependencies in onCreate, before onCreateView binds the views and fills the translated texts.
 * renderTeam is the entry point for data: it rebuilds the header buttons, then toggles visibility
 * and fills the field and bench views. User actions are not handled here; player taps,
 * bench-button choices and pull-to-refresh are forwarded to listeners that the host sets
 * beforehand and holds only through weak references.
 */
package com.tordavio.fantasy.ui.draft.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.FieldSwipeToRefreshLayout;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.field.BenchView;
import com.tordavio.fantasy.ui.component.field.FieldView;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.BenchLabels;
import unnamed.DraftTeamFieldView;
import unnamed.FieldPlayerListener;
import unnamed.FieldRefreshListener;
import unnamed.PlayerDataModel;
import unnamed.StringProvider;

public class DraftTeamFieldFragment extends Fragment implements DraftTeamFieldView {

  private Unbinder unbinder;
  @Inject public StringProvider translations;
  @BindView(R.id.swipe_refresh_layout) protected FieldSwipeToRefreshLayout _swipeRefreshLayout;
  @BindView(R.id.team_field_draft_invalid_wrapper) protected RelativeLayout _invalidWrapper;
  @BindView(R.id.team_field_draft_wrapper) protected ScrollView _fieldWrapper;
  @BindView(R.id.team_field_draft_invalid_empty_title_label) protected TextView _emptyTitleTextView;
  @BindView(R.id.team_field_draft_invalid_empty_message_label) protected TextView _emptyMessageTextView;
  @BindView(R.id.controls_team_header) protected ControlsTeamHeader _controlsTeamHeader;
  @BindView(R.id.field_view_wrapper) protected FieldView _fieldView;
  @BindView(R.id.bench_view_wrapper) protected BenchView _benchView;

  /**
   * The host supplies these listeners through the setters below. They are held weakly, so the
   * fragment does not keep the host alive.
   */
  private WeakReference<FieldPlayerListener> playerListener;
  private WeakReference<FieldRefreshListener> refreshListener;
  private WeakReference<TeamButtons.ActionSelectionListener> benchListener;
  /**
   * Passed to the field and bench views on each render, and cleared only after the first valid
   * lineup has been drawn. Invalid renders leave it true.
   */
  private boolean firstLoad = true;
  /**
   * Last player tapped on either the field or the bench, kept so getPlayerAt can return it.
   */
  private PlayerModel selectedPlayer;
  @Inject public AppPreferences fieldConfig;

  private void selectPlayer(PlayerModel player) {
    selectedPlayer = player;
    // If the listener has already been collected, the selection is still recorded but nobody is
    // notified.
    if (playerListener.get() == null) return;
    playerListener.get().onPlayerSelected(player, -1);
  }

  private void selectBenchPosition(int position) {
    benchListener.get().onActionSelected(position);
  }

  private void injectDependencies() {
    // Needs an attached activity, and its Application must be TordaVioApplication.
    TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
    app.getAppComponent().inject(this);
  }

  private boolean isEditable() {
    FragmentActivity activity = getActivity();
    // Throws a NullPointerException when the fragment is detached, instead of failing later on the
    // cast. The activity must be a BaseActivity.
    Objects.requireNonNull(activity);
    return ((BaseActivity) activity).isPremium();
  }

  @Override public String getAnalyticsScreenName() {
    return translations.getString("analytics_screen_draft_league_team_field");
  }

  public void setPlayerListener(FieldPlayerListener listener) {
    playerListener = new WeakReference<>(listener);
  }

  public void setRefreshListener(FieldRefreshListener listener) {
    refreshListener = new WeakReference<>(listener);
  }

  public void setBenchListener(TeamButtons.ActionSelectionListener listener) {
    benchListener = new WeakReference<>(listener);
  }

  /**
   * The position is ignored. The result is always the most recent selection, or null before any
   * tap.
   */
  @Override public PlayerModel getPlayerAt(int position) {
    return selectedPlayer;
  }

  private void onBenchPlayerClicked(PlayerModel player) {
    selectPlayer(player);
  }

  private void onFieldPlayerClicked(PlayerModel player) {
    selectPlayer(player);
  }

  private void onRefresh() {
    // The spinner is turned off in both branches, right after the listener's onRefresh returns, so
    // it does not wait for any reload to finish.
    if (refreshListener.get() == null) _swipeRefreshLayout.setRefreshing(false);
    else {
      refreshListener.get().onRefresh();
      _swipeRefreshLayout.setRefreshing(false);
    }
  }

  private void showBench(List<PlayerModel> players) {
    if (players == null) return;
    // The bench receives the inverse of isEditable while the field receives it as is, so a premium
    // user gets an editable field but a bench that is passed true only for non-premium users. The
    // 78, -1, 0 values match the field's PlayerDataModel.
    _benchView.bindPlayers(players, translations, this::onBenchPlayerClicked,
        new PlayerDataModel(translations.getString("stats_points_label"), 78, -1, 0),
        new BenchLabels(translations.getString("common_bench_top_label_gk"),
            translations.getString("android_common_bench_top_label")), firstLoad,
        !isEditable());
  }

  private void showField(List<PlayerModel> players) {
    // Null lists are ignored, which leaves whatever the view showed before.
    if (players == null) return;
    _fieldView.setPlayers(getActivity(), players, this::onFieldPlayerClicked, translations, fieldConfig,
        new PlayerDataModel(translations.getString("stats_points_label"), 78, -1, 0), "", firstLoad,
        isEditable());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here because onCreateView reads translations right after binding.
    injectDependencies();
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_field_draft_team, container, false);
    // This must run before bindEmptyStateText and setupField, which dereference the bound views.
    // The Unbinder is kept so onDestroyView can release them.
    unbinder = ButterKnife.bind(this, view);
    bindEmptyStateText();
    setupField();
    return view;
  }

  private void bindEmptyStateText() {
    _emptyTitleTextView.setText(translations.getString("draft_team_empty_title_label"));
    _emptyMessageTextView.setText(translations.getString("draft_team_empty_message_label"));
  }

  private void setupField() {
    _fieldView.initialize();
    _swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    // The field ScrollView is given as the scroll target, so the layout can decide from it when a
    // pull should start a refresh.
    _swipeRefreshLayout.setScrollableTargetView(_fieldWrapper);
  }

  @Override public void onDestroy() {
    // Listener and dependency references are dropped here. onDestroyView has already unbound the
    // views by this point in the lifecycle.
    translations = null;
    playerListener = null;
    benchListener = null;
    refreshListener = null;
    fieldConfig = null;
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The null check covers the case where no view was ever created, so bind never ran.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override public void renderTeam(DraftTeamDataModel data, StatShowByKey showBy) {
    // Data without a team is ignored, and the previous rendering stays on screen.
    if (data == null || data.getTeam() == null) return;
    TeamButtons teamButtons =
        new TeamButtons(false, 0);
    // The header is rebuilt on every render before the lineup check, so it updates even when the
    // lineup is invalid. Button choices go to selectBenchPosition.
    _controlsTeamHeader.updateButtons(teamButtons, translations, this::selectBenchPosition);
    // An invalid lineup shows only the empty-state wrapper. The field and bench are left unfilled,
    // and firstLoad stays true.
    if (!data.getTeam().isValidLineup()) {
      showValidLineup(false);
    } else {
      showValidLineup(true);
      showField(data.getPlayers());
      showBench(data.getPlayers());
      firstLoad = false;
    }
  }

  private void showValidLineup(boolean validLineup) {
    // The field and bench are shown together, and the invalid wrapper is always shown in the
    // opposite state.
    _fieldView.setVisibility(validLineup ? View.VISIBLE : View.GONE);
    _benchView.setVisibility(validLineup ? View.VISIBLE : View.GONE);
    _invalidWrapper.setVisibility(validLineup ? View.GONE : View.VISIBLE);
  }

  public static class DraftTeamFieldFragmentBuilder {

    /**
     * No arguments are ever added, so build attaches an empty Bundle to each new fragment.
     */
    private final Bundle arguments = new Bundle();

    public DraftTeamFieldFragmentBuilder() {
    }

    public DraftTeamFieldFragment build() {
      DraftTeamFieldFragment fragment = new DraftTeamFieldFragment();
      fragment.setArguments(arguments);
      return fragment;
    }
  }
}
