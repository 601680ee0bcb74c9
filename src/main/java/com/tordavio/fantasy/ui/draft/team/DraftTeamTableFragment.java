/*
 * Shows a draft team as a scrollable player table with an invalid-lineup banner and
 * pull-to-refresh. Dependencies are injected in onCreate, and views are bound and the RecyclerView
 * is set up in onCreateView. Each renderTeamData call then refreshes the banner and builds or
 * updates a PlayerTableAdapter from a rebuilt row list. Clicks and team-button taps come back from
 * the adapter and are forwarded, with their row position, to listeners held through weak
 * references; retry taps and swipe refreshes go to the retry listener. onDestroyView releases the
 * views, and onDestroy drops the listeners and the translation provider.
 */
package com.tordavio.fantasy.ui.draft.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.DraftTeamFieldView;
import unnamed.FieldPlayerListener;
import unnamed.FieldRefreshListener;
import unnamed.PlayerDataModel;
import unnamed.PlayerTableAdapter;
import unnamed.StringProvider;

public class DraftTeamTableFragment extends Fragment implements DraftTeamFieldView {

	@Inject
	StringProvider translationManager;

	@BindView(R.id.fragment_recycler_view)
	RecyclerView _tableRecyclerView;

	@BindView(R.id.swipe_refresh_layout)
	protected SwipeRefreshLayout _swipeRefreshLayout;

	@BindView(R.id.invalid_tactic_layout)
	protected ConstraintLayout _invalidTacticLayout;

	@BindView(R.id.invalid_tactic_message)
	protected TextView _messageInvalidTacticTextView;

	@BindView(R.id.invalid_tactic_retry)
	protected TextView _retryInvalidTacticTextView;

	/**
	 * Listeners are held weakly so this fragment does not keep them alive; get() returns null once
	 * the referent has been collected, and each field itself is null until its setter runs or
	 * after onDestroy.
	 */
	private WeakReference<FieldPlayerListener> playerActionListener;
	private WeakReference<FieldRefreshListener> retryListener;
	private WeakReference<TeamButtons.ActionSelectionListener> rowListener;

	private Unbinder unbinder;
	/**
	 * Created on the first renderTeamData and kept when the view is recreated; it is null until
	 * then, so getPlayerAt needs a prior render.
	 */
	private PlayerTableAdapter adapter;

	public DraftTeamTableFragment() {
		// Required empty public constructor
	}

	@Override
	public String getScreenName() {
		return translationManager.translate("analytics_screen_draft_league_team_table");
	}

	public void setPlayerActionListener(FieldPlayerListener playerActionListener) {
		this.playerActionListener = new WeakReference<>(playerActionListener);
	}

	public void setRetryListener(FieldRefreshListener retryListener) {
		this.retryListener = new WeakReference<>(retryListener);
	}

	public void setRowListener(TeamButtons.ActionSelectionListener rowListener) {
		this.rowListener = new WeakReference<>(rowListener);
	}

	@Override
	public PlayerModel getPlayerAt(int position) {
		return adapter.getPlayerAt(position);
	}

	@OnClick(R.id.invalid_tactic_retry)
	protected void invalidTacticRetry() {
		retryListener.get().onRetry();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before anything reads translationManager; the fragment is attached
		// when onCreate runs, so getActivity() is available here.
		injectDependencies();
		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		final View v =
				inflater.inflate(R.layout.fragment_table_draft_team, container, false);

		// Binding fills the @BindView fields and wires the retry click, so it must happen before
		// setUpRecyclerView, which uses those views; the Unbinder is kept for onDestroyView.
		unbinder = ButterKnife.bind(this, v);

		setUpRecyclerView();

		return v;
	}

	@Override
	public void onDestroy() {
		// Releases the provider and listener references; notifyPlayerSelected and
		// notifyPlayerAction check their listener field for null and return early after this.
		translationManager = null;
		playerActionListener = null;
		rowListener = null;
		retryListener = null;
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		//Unbinding views (Butter Knife).
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void renderTeamData(final DraftTeamDataModel model, final StatShowByKey showByKey) {
		// A null model, team or player list skips the whole render, leaving both the banner and
		// the table as they were.
		if (model == null || model.getTeam() == null || model.getPlayers() == null) {
			return;
		}

		updateInvalidTacticVisibility(model.getTeam());

		bindTable(model.getPlayers(), model.getTeam(), showByKey);
	}

	private PlayerDataModel createStatsHeader() {
		// Built fresh on each call and used only when the adapter is first created.
		return new PlayerDataModel(translationManager.translate("stats_points_label"),
				84, 82, 0);
	}

	/**
	 * Interleaves extra rows with the players: before index 0 it adds a team-buttons row and the
	 * player section header, and before index 11 the bench header. With 15 players the result has
	 * 18 rows: buttons, header, players 0-10, bench header, players 11-14. Each player's
	 * realPosition is its index in the input (0-14 here), not its row in the output. An empty
	 * input yields an empty list with no buttons or headers.
	 */
	private List<PlayerModel> buildPlayerItems(List<PlayerModel> originalPlayers) {

		final List<PlayerModel> players = new ArrayList<>();

		int position = 0;

		for (int i = 0; i < originalPlayers.size(); i++) {

			PlayerModel player = originalPlayers.get(i);

			if (i == 0) {
				DraftPlayerModel buttonPlayer = new DraftPlayerModel(3,
						new TeamButtons(true, 1));

				players.add(buttonPlayer);

				DraftPlayerModel firstHeader = new DraftPlayerModel(2,
						new Section(translationManager.translate("team_player_section_header")));

				players.add(firstHeader);
			} else if (i == 11) {
				ScPlayerModel secondHeader = new ScPlayerModel(2,
						new Section(translationManager.translate("team_bench_section_header")));

				players.add(secondHeader);
			}

			// These setters change the caller's PlayerModel instances, because the same objects
			// are added to the new list.
			player.setRealPosition(position);
			player.setPlayerAction(0);

			position++;

			players.add(player);
		}

		return players;

	}

	private void updateInvalidTacticVisibility(DraftTeam freeKickRoundTeamModel) {
		// The message and retry texts are set only when the lineup is invalid; a valid lineup just
		// hides the layout with GONE, so it takes no space.
		if (!freeKickRoundTeamModel.isValidLineup()) {
			_messageInvalidTacticTextView.setText(translationManager.translate("leagues_draft_invalid_tactic_label"));
			_retryInvalidTacticTextView.setText(translationManager.translate("retry_error_label"));
			_invalidTacticLayout.setVisibility(View.VISIBLE);
		} else {
			_invalidTacticLayout.setVisibility(View.GONE);
		}
	}

	private void notifyPlayerSelected(int position) {
		// Returns quietly when no listener was ever set or onDestroy cleared it; position is the
		// adapter row, which the adapter maps back to its PlayerModel.
		if (playerActionListener == null) {
			return;
		}
		final PlayerModel model = adapter.getPlayerAt(position);
		playerActionListener.get().onPlayerSelected(model, position);
	}

	private void notifyPlayerAction(int position) {
		// Same guard as notifyPlayerSelected; reached from the adapter's remove listener through
		// onItemLongClick.
		if (playerActionListener == null) {
			return;
		}
		final PlayerModel model = adapter.getPlayerAt(position);
		playerActionListener.get().onPlayerAction(model, position);

	}

	private void notifyRowSelected(int position) {
		// Expects setRowListener to have run before the team buttons are tapped; the row position
		// is passed on unchanged.
		rowListener.get().onRowSelected(position);
	}

	/**
	 * Injects through the application's component, so the host activity's Application must be a
	 * TordaVioApplication.
	 */
	private void injectDependencies() {
		((TordaVioApplication) getActivity().getApplication()).getAppComponent().inject(this);
	}

	private boolean isRoundLocked(DraftTeam team) {
		// Only the exact state string "locked" counts as locked, and the team must have a non-null
		// round.
		return team.getRound().getState().equals("locked");
	}

	private boolean isActivityFlagged() {
		FragmentActivity activity = getActivity();
		// Throws NullPointerException when the fragment is detached; the host must also be a
		// BaseActivity for the cast below to succeed.
		Objects.requireNonNull(activity);
		return ((BaseActivity) activity).isPremium();
	}

	private void onItemClick(View view, int position) {
		notifyPlayerSelected(position);
	}

	private void onItemLongClick(View view, int position) {
		notifyPlayerAction(position);
	}

	private void onRefreshRequested() {

		// The spinner is stopped right after dispatching, whether or not a listener is still
		// alive, so it does not wait for the reload to finish.
		if (retryListener.get() == null) {
			_swipeRefreshLayout.setRefreshing(false);
		} else {
			retryListener.get().onRetry();
			_swipeRefreshLayout.setRefreshing(false);
		}
	}

	private void bindTable(final List<PlayerModel> players, DraftTeam team, final StatShowByKey showByKey) {

		// Passed to the builder as the hide-waiting-players flag on the first render, and to
		// updatePlayers on later ones.
		final boolean isRoundLocked = isRoundLocked(team);

		// The first render builds the adapter with every setting. Hide-waiting-on-match, aux
		// stats, the stats header and the listeners are fixed at that point; later renders change
		// only the show-by key, the rows and the lock flag.
		if (adapter == null) {
			adapter = new PlayerTableAdapter.Builder()
					.withContext(getContext())
					.withStatProvider(translationManager)
					//listeners
					.withAddListener(this::onItemClick)
					.withTeamButtonsListener(position -> notifyRowSelected(position))
					.withRemoveListener(this::onItemLongClick)
					//data
					.withPlayers(buildPlayerItems(players))
					.withStatConfig(createStatsHeader())
					.withHideWaitingPlayers(isRoundLocked)
					.withHideWaitingOnMatch(true)
					.withStatShowBy(showByKey)
					.withShowAuxStats(isActivityFlagged())
					.build();

			_tableRecyclerView.setAdapter(adapter);
		} else {
			// After the view is recreated, the new RecyclerView has no adapter, so the retained
			// one is attached again.
			if (_tableRecyclerView.getAdapter() != adapter) {
				_tableRecyclerView.setAdapter(adapter);
			}
			adapter.setStatShowBy(showByKey);
			adapter.updatePlayers(buildPlayerItems(players), 0, isRoundLocked);
			// Redraws every row, since the rebuilt row list can differ from the previous one in
			// length and order.
			adapter.notifyDataSetChanged();
		}
	}


	private void setUpRecyclerView() {
		// A fixed size lets the RecyclerView skip re-measuring itself when its items change.
		_tableRecyclerView.setHasFixedSize(true);
		_tableRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		_swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
	}

	public static class Builder {

		/**
		 * No Builder method adds arguments, so a built fragment always receives an empty Bundle.
		 */
		private final Bundle arguments = new Bundle();

		public Builder() {
		}

		public DraftTeamTableFragment build() {
			DraftTeamTableFragment fragment = new DraftTeamTableFragment();
			fragment.setArguments(arguments);
			return fragment;
		}
	}
}
