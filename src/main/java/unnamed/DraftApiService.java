/*
 * Syncs a league's draft players from the API into the local database and keeps the last-sync
 * stamp per league. It also feeds the filters with the positions, owners and real teams from the
 * response. Player lookups and checks read the stored copies, with opponents built through the
 * same Gson. The selected player and player list are plain fields, so every screen that uses one
 * instance shares them. Failures come back as results, never as exceptions.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.SeasonLastUpdate;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPlayersIndexResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft players of a league: the players index is synced into the local database (only what
 * changed since the last sync), the filters take its positions, owners and real teams, and the
 * player screens keep their selected player and list here.
 */
public class DraftApiService {

    /**
     * The Gson that builds each player's opponents model from its JSON.
     */
    protected final Gson opponentsMap;
    protected final StringProvider translationsManager;
    /**
     * Created in the constructor on the same database, so the players it saves are the ones
     * fetchPlayer reads.
     */
    protected final PlayerIndex playerMapper;
    private final AppConfig database;
    private final TeamManager teamManager;
    private final DraftService service;
    private final DraftStorage filters;
    /**
     * Null until storeSelectedPlayer is called.
     */
    private DraftPlayer selectedPlayer;
    private List<PlayerModel> players = new ArrayList<>();

    public DraftApiService(Gson gson, AppConfig database, TeamManager teamManager, StringProvider translationsManager,
                           DraftService service, DraftStorage filters) {
        this.opponentsMap = gson;
        this.database = database;
        this.teamManager = teamManager;
        this.translationsManager = translationsManager;
        this.service = service;
        this.filters = filters;
        this.playerMapper = new PlayerIndex(database);
    }

    /**
     * Syncs the players index of the league into the database under the same key, which the
     * market search then reads.
     */
    public ApiResult loadMarket(String leagueId) {
        try {
            SeasonLastUpdate lastUpdate = database.getSeasonLastUpdate(leagueId);
            DraftPlayersIndexResponse response = service.getPlayersIndex(leagueId,
                    lastUpdate == null ? "0" : lastUpdate.getLastUpdate()).execute().body();
            if (response == null) {
                String message = translationsManager.getString("error_api_unexpected");
                // A null body is reported with SNACKBAR_RETRY, which lets the user retry the sync.
                return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.SNACKBAR_RETRY));
            }
            // An empty or missing players list skips processing and saving, but the filters and
            // the stamp are still updated.
            if (response.getPlayers() != null && !response.getPlayers().isEmpty()) {
                // Players are processed with the Gson and league id before they are saved, so the
                // stored copies hold the processed data.
                BasePlayer.process(opponentsMap, response.getPlayers(), leagueId);
                playerMapper.map(response.getPlayers());
            }
            filters.setIndexData(response.getPositions(), response.getOwners(), response.getRealTeams());
            // The stamp is only written after the players are saved. If the save throws, the old
            // stamp stays and the next sync asks for the same changes again.
            if (response.getPlayersLastUpdate() != null) {
                database.saveSeasonLastUpdate(new SeasonLastUpdate(leagueId, response.getPlayersLastUpdate()));
            }
            return new ApiResult(ApiResult.SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, translationsManager);
        }
    }

    /**
     * The stored copy of the player, as the last sync left it.
     */
    public PlayerResult fetchPlayer(BasePlayer player) {
        try {
            // Looked up by player id and season id; players from other seasons are not matched.
            BasePlayer stored = database.getPlayer(player.getPlayerId(), player.getSeasonId(), true);
            if (stored == null) {
                String message = translationsManager.getString("error_api_unexpected");
                return new PlayerResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            }
            // The opponents model is built again from the stored copy on every fetch.
            stored.buildOpponentsModel(opponentsMap);
            return new PlayerResult(ApiResult.SUCCESS, stored);
        } catch (Exception e) {
            e.printStackTrace();
            return (PlayerResult) ErrorHandler.parseError(new PlayerResult(ApiResult.FAILURE), e, translationsManager);
        }
    }

    /**
     * A red-carded player, or a benched one whose match is over, cannot be changed.
     */
    public PlayerValidationResult validatePlayer(BasePlayer player) {
        // A null player gives an invalid result with an empty message.
        if (player == null) {
            return PlayerValidationResult.newInstance("", false);
        }
        // The red-card check comes first, so a red-carded benched player gets the red-card
        // message.
        if (player.isRedCarded()) {
            return PlayerValidationResult.newInstance(translationsManager.getString("sc_team_validation_player_red_carded_replace"), false);
        }
        // For example, a benched player whose match has been played fails this check, while one
        // still waiting for the match passes.
        if (player.isBenched() && !player.isWaitingForMatch()) {
            return PlayerValidationResult.newInstance(translationsManager.getString("sc_team_validation_player_already_played_11"), false);
        }
        return PlayerValidationResult.newInstance("", true);
    }

    public void storeSelectedPlayer(DraftPlayer player) {
        this.selectedPlayer = player;
    }

    public DraftPlayer getSelectedPlayer() {
        return selectedPlayer;
    }

    public void storePlayers(List<PlayerModel> players) {
        // The list is copied, so later changes to the caller's list do not show here; null becomes
        // an empty list.
        this.players = players != null ? new ArrayList<>(players) : new ArrayList<PlayerModel>();
    }

    /**
     * Writes synced players into the local database, replacing the stored copies.
     */
    public static class PlayerIndex {
        private final AppConfig database;

        public PlayerIndex(AppConfig database) {
            this.database = database;
        }

        /**
         * Exceptions from the save reach loadMarket's catch and become a failure result.
         */
        public void map(List<DraftPlayer> players) throws Exception {
            database.saveDraftPlayers(players);
        }
    }
}
