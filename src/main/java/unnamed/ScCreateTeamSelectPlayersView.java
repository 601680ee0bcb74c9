/*
 * Callbacks a presenter uses to fill the squad screen and report its results. The interface holds
 * no logic, and every method is a one-way notification.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.List;

/**
 * The squad selection of a new team: the pages (pitch and table), the squad and budget, the rules
 * and what follows the team's creation.
 */
public interface ScCreateTeamSelectPlayersView extends BaseView {

    void onTabsLoaded(List<TabItem> tabItems);

    void onPlayersLoaded(List<PlayerModel> players, boolean isSalaryCapPlayers);

    void onBudgetUpdated(Double budget);

    void onRulesLoaded();

    void showRulesDialog();

    void onRuleError(RuleError error);

    void onTeamCreated(String teamId, boolean isFirstTeam);

    /**
     * Reports the same team id and first-team flag as onTeamCreated, plus the id of the new
     * league.
     */
    void onLeagueCreated(String teamId, String leagueId, boolean isFirstTeam);

    void shareTeam(ScTeamShare shareTeam);

    void openLobby();

    void openCreatePrivateLeague();
}
