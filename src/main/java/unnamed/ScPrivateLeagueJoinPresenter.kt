/*
 * Passes private league join results to the join screen. Each method queues a FutureTask through
 * executeTask that casts view to ScPrivateLeagueJoinView; showMessage hands its message to
 * showTokenError.
 */
package unnamed

import com.tordavio.fantasy.domain.models.salary_cap.ScPrivateLeagueInfoData
import java.util.concurrent.FutureTask

class ScPrivateLeagueJoinPresenter : BasePresenter2() {

    fun showPrivateLeagueInfo(privateLeagueInfoData: ScPrivateLeagueInfoData) {
        executeTask(FutureTask {
            (view as ScPrivateLeagueJoinView).showPrivateLeagueInfo(privateLeagueInfoData)
        })
    }

    fun showJoinMessage(message: String, token: String) {
        executeTask(FutureTask {
            (view as ScPrivateLeagueJoinView).onJoinLeagueSuccess(message, token)
        })
    }

    fun showMessage(message: String) {
        executeTask(FutureTask {
            (view as ScPrivateLeagueJoinView).showTokenError(message)
        })
    }
}
