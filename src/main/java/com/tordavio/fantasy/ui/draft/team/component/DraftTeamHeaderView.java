/*
 * Draws a round summary for one draft team inside a LinearLayout that holds a single inflated
 * header layout. bind picks one of three binders from the round's state string; each sets the
 * state badge, the translated round label, the date line and, unless the team is eliminated, the
 * points and opponent texts. bind then shows the game-week block and either hides the match-up
 * area or shows it with a click that reaches the given HeaderListener through
 * ListenerClickAdapter. Child views are fetched through findCachedView, which remembers each
 * lookup by id so repeated binds skip the tree search.
 */
package com.tordavio.fantasy.ui.draft.team.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.draft.Opponent;
import com.tordavio.fantasy.utils.DateTimeUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringProvider;

/**
 * Header view of a draft team showing the round state, round dates, points and opponent.
 */
public final class DraftTeamHeaderView extends LinearLayout {
	/**
	 * Delegates with a default style attribute of 0, so every construction goes through the
	 * three-argument constructor and its inflation.
	 */
	public DraftTeamHeaderView(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	//inflate the header layout
	public DraftTeamHeaderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflated with attachToRoot false and then added explicitly, so the header layout becomes
		// this view's only child and the cached lookups search inside it.
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_draft_team_header, this, false);
		//add view
		addView(inflate);
	}

	/**
	 * bindOpenRound() binds the header for an open round.
	 */
	private void bindOpenRound(DraftTeam draftTeam, StringProvider manager) {
		//no state badge for an open round
		final TextView virtual_game_week_state = (TextView) findCachedView(ResourceIds.virtualGameWeekState);
		// INVISIBLE hides the badge but keeps its space in the layout.
		virtual_game_week_state.setVisibility(View.INVISIBLE);
		//set TextView widget detail for round label
		final TextView virtual_game_week_label = (TextView) findCachedView(ResourceIds.virtualGameWeekLabel);
		String format = manager.translate("android_draft_team_header_round_label");
		// The translated format receives the virtual round number as its only argument.
		String string = String.format(format, Arrays.copyOf(new Object[]{draftTeam != null ? Integer.valueOf(draftTeam.getVirtualRoundNumber()) : null}, 1));
		virtual_game_week_label.setText(string);
		//set TextView widget detail for round dates
		final TextView virtual_game_week_date = (TextView) findCachedView(ResourceIds.virtualGameWeekDate);
		String format_game_week_date = getResources().getString(R.string.android_team_round_date_label);
		// The start and end times are formatted as day and month; a missing round passes null to
		// formatDayMonth for both.
		String gameWeekDate = String.format(format_game_week_date, Arrays.copyOf(new Object[]{
				DateTimeUtils.getInstance().formatDayMonth(draftTeam != null && draftTeam.getRound() != null ? draftTeam.getRound().getStartTime() : null),
				DateTimeUtils.getInstance().formatDayMonth(draftTeam != null && draftTeam.getRound() != null ? draftTeam.getRound().getEndTime() : null)}, 2));
		virtual_game_week_date.setText(gameWeekDate);
		virtual_game_week_date.setVisibility(View.VISIBLE);
		// An eliminated team keeps whatever points and opponent text were shown before; bind hides
		// the match-up area for it afterwards.
		if (draftTeam.isEliminated()) {
			return;
		}
		final TextView game_week_points = (TextView) findCachedView(ResourceIds.gameWeekPoints);
		String format_game_week_points = getResources().getString(R.string.android_draft_team_header_teams_points_label);
		Opponent opponent = draftTeam.getOpponent();
		// Fills the points format with the team's score display first and the opponent's second;
		// with no opponent, the second argument is null.
		String gameWeekPoints = String.format(format_game_week_points, Arrays.copyOf(new Object[]{draftTeam.getScoreDisplay(), opponent != null ? opponent.getScoreDisplay() : null}, 2));
		game_week_points.setText(gameWeekPoints);
		//match up TextView
		final TextView game_week_game_match_up = (TextView) findCachedView(ResourceIds.gameWeekMatchUp);
		String format_game_week_match_up = getResources().getString(R.string.android_draft_team_header_opponent_label);
		Opponent matchUpOpponent = draftTeam.getOpponent();
		// The opponent's name fills the single placeholder, or null when there is no opponent.
		String gameWeekOpponent = String.format(format_game_week_match_up, Arrays.copyOf(new Object[]{matchUpOpponent != null ? matchUpOpponent.getName() : null}, 1));
		game_week_game_match_up.setText(gameWeekOpponent);
	}

	/**
	 * bindOngoingRound() binds the header for an ongoing round.
	 */
	private void bindOngoingRound(DraftTeam draftTeam, StringProvider manager) {
		//set TextView widget detail for "ongoing" status
		final TextView virtual_game_week_state = (TextView) findCachedView(ResourceIds.virtualGameWeekState);
		virtual_game_week_state.setVisibility(View.VISIBLE);
		virtual_game_week_state.setText(manager.translate("draft_team_header_ongoing_label"));
		// Ongoing rounds show the badge with translated text on its own rounded background.
		virtual_game_week_state.setBackground(virtual_game_week_state.getResources().getDrawable(R.drawable.game_week_ongoing_rounded_bg));
		//set TextView widget detail for round label
		final TextView virtual_game_week_label = (TextView) findCachedView(ResourceIds.virtualGameWeekLabel);
		String format = manager.translate("android_draft_team_header_round_label");
		String string = String.format(format, Arrays.copyOf(new Object[]{draftTeam != null ? Integer.valueOf(draftTeam.getVirtualRoundNumber()) : null}, 1));
		virtual_game_week_label.setText(string);
		//hide round dates
		final TextView virtual_game_week_date = (TextView) findCachedView(ResourceIds.virtualGameWeekDate);
		// Round dates are hidden for ongoing rounds; INVISIBLE keeps their space.
		virtual_game_week_date.setVisibility(View.INVISIBLE);
		if (draftTeam.isEliminated()) {
			// The match-up area is hidden here before the early return, and bind repeats the same
			// step afterwards.
			ConstraintLayout layout_match_up = (ConstraintLayout) findCachedView(ResourceIds.layoutMatchUp);
			layout_match_up.setVisibility(View.GONE);
			return;
		}
		final TextView game_week_points = (TextView) findCachedView(ResourceIds.gameWeekPoints);
		String format_game_week_points = getResources().getString(R.string.android_draft_team_header_teams_points_label);
		Opponent opponent = draftTeam.getOpponent();
		String gameWeekPoints = String.format(format_game_week_points, Arrays.copyOf(new Object[]{draftTeam.getScoreDisplay(), opponent != null ? opponent.getScoreDisplay() : null}, 2));
		game_week_points.setText(gameWeekPoints);
		//match up TextView
		final TextView game_week_game_match_up = (TextView) findCachedView(ResourceIds.gameWeekMatchUp);
		String format_game_week_match_up = getResources().getString(R.string.android_draft_team_header_opponent_label);
		Opponent matchUpOpponent = draftTeam.getOpponent();
		String gameWeekOpponent = String.format(format_game_week_match_up, Arrays.copyOf(new Object[]{matchUpOpponent != null ? matchUpOpponent.getName() : null}, 1));
		game_week_game_match_up.setText(gameWeekOpponent);
	}

	/**
	 * bindClosedRound() binds the header for a closed round.
	 */
	private void bindClosedRound(DraftTeam draftTeam, StringProvider manager) {
		//set TextView widget detail for "closed" status
		final TextView virtual_game_week_state = (TextView) findCachedView(ResourceIds.virtualGameWeekState);
		virtual_game_week_state.setVisibility(View.VISIBLE);
		virtual_game_week_state.setText(manager.translate("draft_team_header_closed_label"));
		// Same steps as the ongoing binder; only the badge text and background differ.
		virtual_game_week_state.setBackground(virtual_game_week_state.getResources().getDrawable(R.drawable.game_week_closed_rounded_bg));
		//set TextView widget detail for round label
		final TextView virtual_game_week_label = (TextView) findCachedView(ResourceIds.virtualGameWeekLabel);
		String format = manager.translate("android_draft_team_header_round_label");
		String string = String.format(format, Arrays.copyOf(new Object[]{draftTeam != null ? Integer.valueOf(draftTeam.getVirtualRoundNumber()) : null}, 1));
		virtual_game_week_label.setText(string);
		//hide round dates
		final TextView virtual_game_week_date = (TextView) findCachedView(ResourceIds.virtualGameWeekDate);
		virtual_game_week_date.setVisibility(View.INVISIBLE);
		if (draftTeam.isEliminated()) {
			ConstraintLayout layout_match_up = (ConstraintLayout) findCachedView(ResourceIds.layoutMatchUp);
			layout_match_up.setVisibility(View.GONE);
			return;
		}
		final TextView game_week_points = (TextView) findCachedView(ResourceIds.gameWeekPoints);
		String format_game_week_points = getResources().getString(R.string.android_draft_team_header_teams_points_label);
		Opponent opponent = draftTeam.getOpponent();
		String gameWeekPoints = String.format(format_game_week_points, Arrays.copyOf(new Object[]{draftTeam.getScoreDisplay(), opponent != null ? opponent.getScoreDisplay() : null}, 2));
		game_week_points.setText(gameWeekPoints);
		//match up TextView
		final TextView game_week_game_match_up = (TextView) findCachedView(ResourceIds.gameWeekMatchUp);
		String format_game_week_match_up = getResources().getString(R.string.android_draft_team_header_opponent_label);
		Opponent matchUpOpponent = draftTeam.getOpponent();
		String gameWeekOpponent = String.format(format_game_week_match_up, Arrays.copyOf(new Object[]{matchUpOpponent != null ? matchUpOpponent.getName() : null}, 1));
		game_week_game_match_up.setText(gameWeekOpponent);
	}

	/**
	 * Listener for clicks on the match-up area.
	 */
	public interface HeaderListener {
		/**
		 * Called on a click of the match-up area, whose listener bind installs only for a team
		 * that is not eliminated.
		 */
		void onHeaderClick();
	}

	/**
	 * A screen holding the header: a click on the match-up opens the user's games.
	 */
	public interface HeaderListenerFragmentAttached extends HeaderListener {
		/**
		 * Implementers supply only this; the default onHeaderClick below routes every header click
		 * here.
		 */
		void openMyGames();

		@Override
		default void onHeaderClick() {
			openMyGames();
		}
	}

	/**
	 * bind() fills the header according to the round state and wires the match-up click.
	 */
	public final void bind(@NotNull DraftTeam draftTeam, @NotNull StringProvider
			manager, @NotNull HeaderListener listener) {
		// A team without a round is treated the same as a null state.
		String state = draftTeam.getRound() != null ? draftTeam.getRound().getState() : null;
		if (state != null) {
			// The string's hash selects a case and equals confirms it, so "open" goes to
			// bindOpenRound and "closed" to bindClosedRound. Anything else is drawn as ongoing,
			// including a hash collision, an unknown state such as "locked", or a null state.
			switch (state.hashCode()) {
				case 3417674:
					if (state.equals("open")) {
						bindOpenRound(draftTeam, manager);
						break;
					}
					bindOngoingRound(draftTeam, manager);
					break;
				case -1357520532:
					if (state.equals("closed")) {
						bindClosedRound(draftTeam, manager);
						break;
					}
					bindOngoingRound(draftTeam, manager);
					break;
				default:
					bindOngoingRound(draftTeam, manager);
			}
		} else {
			bindOngoingRound(draftTeam, manager);
		}
		//display team game week view detail
		ConstraintLayout layout_game_week = (ConstraintLayout) findCachedView(ResourceIds.layoutGameWeek);
		// The game-week block is shown on every bind, whatever the state.
		layout_game_week.setVisibility(View.VISIBLE);
		//hide the match up when the team is eliminated
		if (draftTeam.isEliminated()) {
			ConstraintLayout layout_match_up = (ConstraintLayout) findCachedView(ResourceIds.layoutMatchUp);
			layout_match_up.setVisibility(View.GONE);
		} else {
			ConstraintLayout layout_match_up = (ConstraintLayout) findCachedView(ResourceIds.layoutMatchUp);
			layout_match_up.setVisibility(View.VISIBLE);
			// Returns the same cached view as the line above. The listener is replaced on each
			// non-eliminated bind, while an eliminated bind leaves any earlier listener on the
			// hidden view.
			ConstraintLayout layout_match_up_Resource = (ConstraintLayout) findCachedView(ResourceIds.layoutMatchUp);
			layout_match_up_Resource.setOnClickListener(new ListenerClickAdapter(listener));
		}
	}

	public View findCachedView(int viewId) {
		// The map is created on first use.
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(viewId);
		// A miss calls findViewById and stores the result. A null result is stored too, but
		// because it reads back as null it triggers a fresh search next time; two lookups of a
		// found id walk the tree only once.
		if (view == null) {
			view = findViewById(viewId);
			viewCache.put(viewId, view);
		}
		return view;
	}

	/**
	 * Raw map from view id to view, null until the first lookup and never cleared, so found views
	 * stay cached for this header's lifetime.
	 */
	private HashMap viewCache;
}
