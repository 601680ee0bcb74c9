/*
 * Screen callbacks, extending BaseView, for joining a private salary-cap league: token error text,
 * league info display and join success with two strings.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPrivateLeagueInfoData;

import org.jetbrains.annotations.NotNull;

public interface ScPrivateLeagueJoinView extends BaseView {
    void showTokenError(@NotNull String str);

    void showPrivateLeagueInfo(@NotNull ScPrivateLeagueInfoData scPrivateLeagueInfoData);

    void onJoinLeagueSuccess(@NotNull String str, @NotNull String str2);

}
