package com.tordavio.fantasy.ui.draft.team.component;

import android.view.View;

/**
 * Forwards clicks on the match-up area to the header listener.
 */
final class ListenerClickAdapter implements View.OnClickListener {

	/**
	 * Each click calls onHeaderClick. The listener is held strongly for as long as the view keeps
	 * this adapter.
	 */
	@Override
	public final void onClick(View view) {
		this.listener.onHeaderClick();
	}

	ListenerClickAdapter(DraftTeamHeaderView.HeaderListener listener) {
		super();
		this.listener = listener;
	}

	final DraftTeamHeaderView.HeaderListener listener;
}
