/*
 * Operations a salary-cap team-selection screen needs from its model. They cover listing players
 * by position and as available or selected, and building stat, price, team and sort filters. They
 * also cover adding or replacing players with an int rule, and checking the remaining budget and
 * team validity. Implementations hold the current filters and selection that the getters read
 * back.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

public interface SalaryCapSelectionContract {
    RuleError getRuleError();

    List<String> getPositionLabels(PositionType position);

    List<PlayerModel> getPlayersByPosition(PositionType position);

    Double getRemainingBudget();

    /**
     * Every filter setting arrives in one call: stat view, main and secondary stat, sort parameter
     * and order, a name and min/max bounds.
     */
    void applyFilters(StatShowByKey statShowByKey, StatKey mainStat, StatKey secondaryStat, SortParamKey sortParamKey, SortOrderKey sortOrderKey, String name, Double min, Double max);

    List<PlayerModel> toPlayerModels(List<ScPlayer> playerModels);

    void reloadPlayers();

    StatsModel getStatsFilter();

    void addPlayer(ScPlayer scPlayer, int rule);

    List<PlayerModel> getSelectedPlayers();

    PlayersPriceFilterModel getPriceFilter();

    void clearFilters();

    boolean isTeamValid();

    TeamFilterModel getTeamFilter();

    List<PlayerModel> getAvailablePlayers();

    void replacePlayer(ScPlayer scPlayer, ScPlayer scPlayer2, int rule);

    Double getPlayerPrice(ScPlayer scPlayer);

    void reset();

    void setPriceFilter(PlayersPriceFilterModel playersPriceFilterModel);

    String getSortLabel();

    SortModel getSortModel();
}
