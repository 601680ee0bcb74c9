/*
 * Adapts a LeaderboardClickCallback to a View.OnClickListener, so a tap calls the callback's
 * no-argument onClick and the clicked view is ignored.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards.component;

import android.view.View;

final class HeaderMyTeamLeaderboardsClickListener implements View.OnClickListener {
    final HeaderMyTeamLeaderboards.LeaderboardClickCallback callback;

    @Override
    public final void onClick(View view) {
        this.callback.onClick();
    }

    HeaderMyTeamLeaderboardsClickListener(HeaderMyTeamLeaderboards.LeaderboardClickCallback callback) {
        this.callback = callback;
    }
}
