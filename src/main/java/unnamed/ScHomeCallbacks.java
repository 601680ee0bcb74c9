/*
 * Callbacks a salary-cap home row fires on tap: each passes the row's adapter position, except
 * openPlayerCard, which receives the tapped BasePlayer itself.
 */
package unnamed;

import android.view.View;

import com.tordavio.fantasy.domain.models.BasePlayer;

/**
 * What a row of the salary-cap home hands back to the screen when it is tapped; positions are
 * adapter positions.
 */
public interface ScHomeCallbacks {

    void onItemClicked(View view, int position);

    void openNews(int position);

    void openTeam(int position);

    void openPlayerCard(BasePlayer player);

    void openLeaderboardScoreboard(int position);

    void openInsertToken(int position);
}
