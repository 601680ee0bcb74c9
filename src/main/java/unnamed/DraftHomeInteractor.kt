/*
 * Turns a list of draft players into a draft-home result. It runs BasePlayer.process and each
 * player's buildOpponentsModel against the inherited opponentsMap, then passes the list to
 * playerMapper. After that it reads the current team id, competition id and type, draft team and
 * draft players from teamManager into a SUCCESS result. Any exception in these steps is printed
 * and turned into a FAILURE result by ErrorHandler.parseError.
 */
package unnamed

import com.google.gson.Gson
import com.tordavio.fantasy.data.api.handlers.ErrorHandler
import com.tordavio.fantasy.domain.models.BasePlayer
import com.tordavio.fantasy.domain.models.draft.DraftPlayer

class DraftHomeInteractor(
        gson: Gson,
        dbService: AppConfig,
        private var teamManager: TeamManager,
        translationsManager: StringProvider,
        service: DraftService,
        filterManager: DraftStorage
) : DraftApiService(gson, dbService, teamManager, translationsManager, service, filterManager) {

    fun processPlayers(
            players: List<DraftPlayer>,
            locale: String?
    ): DraftHomeSuccessResult? {
        try {
            BasePlayer.process(opponentsMap, players, locale)
            players
                    .forEach { player -> player.buildOpponentsModel(opponentsMap) }
            playerMapper.map(players)
            // teamManager is read only after processing and mapping have finished, so the result
            // holds the values current at that point.
            return DraftHomeSuccessResult(
                    ApiResult.SUCCESS,
                    this.teamManager.currentTeamId, this.teamManager
                    .currentCompetitionId,
                    this.teamManager.currentCompetitionType,
                    this.teamManager.draftTeam,
                    this.teamManager.draftPlayers)
        } catch (e: Exception) {
            e.printStackTrace()
            return ErrorHandler.parseError(
                    DraftHomeSuccessResult(ApiResult.FAILURE), e,
                    this.translationsManager) as DraftHomeSuccessResult
        }

    }

}
