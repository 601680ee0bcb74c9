/*
 * Works on the team's players kept in an ScDataStore and adds stats metadata from a
 * StatsController to them. Each operation wraps its store calls in try/catch and returns a SUCCESS
 * or FAILURE result instead of throwing. Most FAILURE results are built by ErrorHandler.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.List;

public class TeamPlayersController extends BaseScRepository {
    private StatsController statsProvider;
    private ScDataStore teamRepository;
    private StringProvider errorStrings;

    public TeamPlayersController(ApiClient apiClient, StringProvider errorStrings, AppConfig database, Gson gson, ScDataStore teamRepository, StatsController statsProvider, ConfigProvider configProvider) {
        super(apiClient, errorStrings, database, gson);
        this.errorStrings = errorStrings;
        this.teamRepository = teamRepository;
        this.statsProvider = statsProvider;
    }

    /**
     * Returns the same player object it was given, after appendStatsMetadata has run on it.
     */
    public ScPlayer applyStats(ScPlayer player) {
        FilterUtils.appendStatsMetadata(player, statsProvider.getStats(), true, errorStrings);
        return player;
    }

    /**
     * Skips entries with no player or no player id, and returns the same list instance it was
     * given.
     */
    public List<PlayerModel> applyStatsToModels(List<PlayerModel> teamPlayers) {
        for (PlayerModel reference : teamPlayers) {
            if (reference.getPlayer() == null || reference.getPlayer().getPlayerId() == null) {
                continue;
            }


            FilterUtils.appendStatsMetadata(reference.getPlayer(), statsProvider.getStats(), true, errorStrings);
        }
        return teamPlayers;
    }

    /**
     * Builds the selection model from the store's options for this player and the store's budget.
     * Any store error becomes a FAILURE ApiResponse2 through ErrorHandler.
     */
    public ApiResponse2 createTeamSelection(ScPlayer player) {
        try {
            return new ApiResponse2(ApiResult.SUCCESS, new TeamSelectionModel(teamRepository.getSelectionOptions(player), teamRepository.getBudget(), true, null));
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResponse2(ApiResult.FAILURE), e, errorStrings);
        }
    }

    /**
     * Processes and stores the list, then adds stats to each player. The result reads players and
     * team info back from the store instead of returning the input list.
     */
    public TeamPlayersResult processPlayers(List<ScPlayer> players, String playerId) {
        try {
            BasePlayer.process(gson, players, playerId);
            teamRepository.setPlayers(players);

            for (ScPlayer player : players) {
                FilterUtils.appendStatsMetadata(player, statsProvider.getStats(), true, errorStrings);
            }
            return new TeamPlayersResult(ApiResult.SUCCESS, teamRepository.getPlayers(), teamRepository.getTeamInfo());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new TeamPlayersResult(ApiResult.FAILURE), e, errorStrings);
        }
    }

    /**
     * Unlike the other operations, a failure here builds its message from the error_api_unexpected
     * translation key instead of going through ErrorHandler.
     */
    public ApiResult swapPlayers(ScPlayer originPlayer, ScPlayer playerQueue) {
        try {
            teamRepository.swapPlayers(originPlayer, playerQueue);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult(ApiResult.FAILURE, errorStrings.translate("error_api_unexpected"));
        }

        return new ApiResult(ApiResult.SUCCESS);
    }

    /**
     * remove true removes the player by id; false adds it.
     */
    public ApiResult updateTeamPlayer(String playerId, boolean remove) {
        try {
            if (remove) {
                teamRepository.removePlayer(playerId);
            } else {
                teamRepository.addPlayer(playerId);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, errorStrings);
        }
        return new ApiResult(ApiResult.SUCCESS);
    }
}
