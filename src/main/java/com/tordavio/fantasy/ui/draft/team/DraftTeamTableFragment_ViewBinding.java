/*
 * Connects a DraftTeamTableFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and gives the retry view a debounced click
 * listener that calls invalidTacticRetry. unbind reverses this by nulling those fields and
 * removing the click listener, and it may run only once per binding.
 */
package com.tordavio.fantasy.ui.draft.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

public class DraftTeamTableFragment_ViewBinding implements Unbinder {
	private DraftTeamTableFragment target;

	private View invalidTacticRetryView;

	@UiThread
	public DraftTeamTableFragment_ViewBinding(final DraftTeamTableFragment target, View source) {
		this.target = target;

		View view;
			target._swipeRefreshLayout =
					Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field '_swipeRefreshLayout'", SwipeRefreshLayout.class);
			target._tableRecyclerView =
					Utils.findRequiredViewAsType(source, R.id.fragment_recycler_view, "field '_tableRecyclerView'", RecyclerView.class);
			target._invalidTacticLayout =
					Utils.findRequiredViewAsType(source, R.id.invalid_tactic_layout, "field '_invalidTacticLayout'", ConstraintLayout.class);
			target._messageInvalidTacticTextView =
					Utils.findRequiredViewAsType(source, R.id.invalid_tactic_message, "field '_messageInvalidTacticTextView'", TextView.class);
			// One lookup serves both the field and the click handler; the view is also kept here
			// so unbind can detach the listener later.
			view = Utils.findRequiredView(source, R.id.invalid_tactic_retry, "field '_retryInvalidTacticTextView' and method 'invalidTacticRetry'");
			target._retryInvalidTacticTextView = Utils.castView(view, R.id.invalid_tactic_retry, "field '_retryInvalidTacticTextView'", TextView.class);
			invalidTacticRetryView = view;
			// The debouncing listener ignores clicks that follow too closely after an accepted
			// one, so a quick double tap triggers a single retry.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked) {
					target.invalidTacticRetry();
				}
			});
	}

	@Override
	@CallSuper
	public void unbind() {
		final DraftTeamTableFragment target = this.target;
		// A second unbind throws, because target was nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

			target._swipeRefreshLayout = null;
			target._tableRecyclerView = null;
			target._invalidTacticLayout = null;
			target._messageInvalidTacticTextView = null;
			target._retryInvalidTacticTextView = null;

		invalidTacticRetryView.setOnClickListener(null);
		invalidTacticRetryView = null;
	}
}
