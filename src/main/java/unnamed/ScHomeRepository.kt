/*
 * Builds the salary-cap home result. It processes the given player list, saves it to the data
 * store, and reads starters, substitutes, reserves, captain and budget back from the store into a
 * result with state 1. Any exception, including one caused by a missing data store, is turned by
 * the error handler into a result with state 2.
 */
package unnamed

import com.google.gson.Gson
import com.tordavio.fantasy.data.api.handlers.ErrorHandler
import com.tordavio.fantasy.domain.models.BasePlayer
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer

class ScHomeRepository(apiClient: ApiClient?,
                       stringProvider: StringProvider?,
                       appConfig: AppConfig?,
                       gson: Gson?,
                       private val scDataStore: ScDataStore?) : BaseScRepository(apiClient, stringProvider, appConfig, gson) {

    fun fetchScHome(teams: List<ScPlayer>?, userName: String?): ScHomeResult {
        return try {
            BasePlayer.process(
                    gson,
                    teams,
                    userName
            )

            // If scDataStore is null, let yields null and !! throws a NullPointerException, which
            // the catch below turns into the error result.
            scDataStore?.let {
                // Players are saved first, and only then are the store's fields read into the
                // result.
                it.savePlayers(teams)
                ScHomeResult(
                        state = 1,
                        starters = it.starters,
                        substitutes = it.substitutes,
                        reserves = it.reserves,
                        captain = it.captain,
                        budget = it.budget
                )
            }!!
        } catch (e: Exception) {
            e.printStackTrace()
            // The cast assumes parseError returns a result of the same type it was given.
            ErrorHandler.parseError(
                    ScHomeResult(
                            state = 2
                    ),
                    e,
                    strings
            ) as ScHomeResult
        }
    }
}
