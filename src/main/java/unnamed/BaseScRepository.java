/*
 * Fetches player cards, player stats and single players from the API and keeps the season's player
 * list in the local AppConfig store. fetchPlayerCard returns an Observable; fetchPlayerStats and
 * fetchPlayer call execute() and return plain results. Any exception is turned into a failure
 * result through ErrorHandler. fetchPlayer first syncs the season index from the stored
 * last-update stamp, saves the returned players and moves the stamp forward. It then reads the
 * player back from the store, so the store and the stamp are the state these methods share.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.SeasonLastUpdate;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.PlayerCardResponse;
import com.tordavio.fantasy.domain.models.responses.PlayerStatsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScPlayersIndexResponse;
import com.tordavio.fantasy.ui.player.card.viewmodel.PlayerCardModel;

import java.util.List;

import rx.Observable;

public class BaseScRepository {

    protected final ApiClient api;
    protected final StringProvider strings;
    protected final AppConfig database;
    protected final Gson gson;

    public BaseScRepository(ApiClient apiClient, StringProvider strings, AppConfig appConfig, Gson gson) {
        this.api = apiClient;
        this.strings = strings;
        this.database = appConfig;
        this.gson = gson;
    }

    /**
     * A null response, or one with no card, gives a FAILURE result with an empty error message.
     * Otherwise the card is wrapped in a PlayerCardModel with SUCCESS.
     */
    private PlayerCardResult toPlayerCardResult(PlayerCardResponse response) {
        if (response == null || response.getPlayerCard() == null) {
            return new PlayerCardResult(ApiResult.FAILURE, "");
        } else {
            return new PlayerCardResult(ApiResult.SUCCESS, new PlayerCardModel(response.getPlayerCard()));
        }
    }

    /**
     * Wraps the mapped result in Observable.just so it can feed flatMap, which turns a missing
     * card into a failure value rather than an error signal.
     */
    private Observable<PlayerCardResult> toPlayerCardSingle(PlayerCardResponse response) {
        return Observable.just(toPlayerCardResult(response));
    }

    /**
     * An empty list saves nothing and leaves the season stamp where it was. The stamp is written
     * only when asked for and when updateAt is non-null, so the cachePlayers path never moves the
     * sync point.
     */
    private void storePlayers(List<ScPlayer> players, String seasonId, boolean updateLastSyncDateTime, String updateAt) throws Exception {
        if (players.size() > 0) {
            database.saveScPlayers(players);
            if (updateLastSyncDateTime && updateAt != null) {
                database.saveSeasonLastUpdate(new SeasonLastUpdate(seasonId, updateAt));
            }
        }
    }

    public Observable<PlayerCardResult> fetchPlayerCard(BasePlayer playerModel) {
        return api.getPlayerCard(playerModel.getPlayerId()).flatMap(this::toPlayerCardSingle);
    }

    /**
     * Sends "0" when the season has no stored update, and the stored stamp otherwise. The
     * response's updateAt is then saved as the next stamp. A null body throws at getPlayers, and
     * fetchPlayer catches that as a failure.
     */
    protected void syncPlayersIndex(String seasonId) throws Exception {
        SeasonLastUpdate lastUpdate = database.getSeasonLastUpdate(seasonId);
        ScPlayersIndexResponse body = (ScPlayersIndexResponse) api.syncPlayers(seasonId, lastUpdate == null ? "0" : lastUpdate.getLastUpdate()).execute().body();
        // Processing runs before storing, so the store only ever gets players that have already
        // gone through BasePlayer.process.
        BasePlayer.process(gson, body.getPlayers(), seasonId);
        storePlayers(body.getPlayers(), seasonId, true, body.getUpdateAt());
    }

    /**
     * Errors come in three kinds. A null player gives a DIALOG_DISPLAY error and a null response
     * body gives a SNACKBAR_RETRY error, both with the translated "error_api_unexpected" text. A
     * thrown exception is mapped by ErrorHandler.parseError.
     */
    public PlayerStatsResult fetchPlayerStats(BasePlayer playerModel) {
        try {
            if (playerModel == null) {
                return new PlayerStatsResult(ApiResult.FAILURE, this.strings.translate("error_api_unexpected"), new RfError(this.strings.translate("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            } else {
                PlayerStatsResponse statsResponse = (PlayerStatsResponse) api.getPlayerStats(playerModel.getPlayerId()).execute().body();
                if (statsResponse == null) {
                    return new PlayerStatsResult(ApiResult.FAILURE, this.strings.translate("error_api_unexpected"), new RfError(this.strings.translate("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
                } else {
                    String name = playerModel.getNameAndNumber();
                    return new PlayerStatsResult(ApiResult.SUCCESS, PlayerStatsMapper.map(name, statsResponse.getStats()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            PlayerStatsResult error = (PlayerStatsResult) ErrorHandler.parseError(new PlayerStatsResult(ApiResult.FAILURE), ex, this.strings);
            return error;
        }
    }

    /**
     * Syncs the player's season index first, then returns the stored copy of the player with its
     * opponents model built.
     */
    public PlayerResult fetchPlayer(BasePlayer playerModel) {
        // The sync must come first so the lookup below reads the freshly stored copy. If the
        // player is still missing after the sync, a DIALOG_DISPLAY failure is returned.
        try {
            syncPlayersIndex(playerModel.getSeasonId());
            BasePlayer player = database.getPlayer(playerModel.getPlayerId(), playerModel.getSeasonId(), false);
            if (player == null) {
                return new PlayerResult(ApiResult.FAILURE, this.strings.translate("error_api_unexpected"), new RfError(this.strings.translate("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }
            player.buildOpponentsModel(gson);
            return new PlayerResult(ApiResult.SUCCESS, player);
        } catch (Exception ex) {
            ex.printStackTrace();
            return (PlayerResult) ErrorHandler.parseError(new PlayerResult(ApiResult.FAILURE), ex, this.strings);
        }
    }

    /**
     * Saves players without touching the season stamp, so a later syncPlayersIndex still asks for
     * changes since the last full sync.
     */
    void cachePlayers(List<ScPlayer> players, String seasonId) throws Exception {
        storePlayers(players, seasonId, false, null);
    }
}
