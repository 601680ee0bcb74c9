/*
 * Forwards lobby events to the attached view. Each method wraps a single ScLobbyView call in a
 * FutureTask and passes it to runOnMainThread from BasePresenter2; the Callable returns null
 * because nothing is produced. The view is cast to ScLobbyView only when the task runs, so the
 * view attached at that moment must implement that interface.
 */
package unnamed

import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard
import com.tordavio.fantasy.domain.models.salary_cap.ScLobbyLeaguesData
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * Presenter handling ScLobbyView interactions.
 */

class ScLobbyPresenter2 : BasePresenter2() {

    /**
     * The response code and message are passed to the view without changes.
     */
    fun showLobbyMessage(responseCode: Int, responseMessage: String?) {
        runOnMainThread(FutureTask<Void>(Callable<Void> {
            (view as ScLobbyView).showLobbyMessage(responseCode, responseMessage)
            null
        }))
    }

    fun refreshLobby() {
        runOnMainThread(FutureTask<Void>(Callable<Void> {
            (view as ScLobbyView).refreshLobby()
            null
        }))
    }

    fun renderLobby(scLobbyViewModel: ScLobbyLeaguesData) {
        runOnMainThread(FutureTask<Void>(Callable<Void> {
            (view as ScLobbyView).renderLobby(scLobbyViewModel)
            null
        }))
    }

    fun updateLobby(scLobbyViewModel: ScLobbyLeaguesData) {
        runOnMainThread(FutureTask<Void>(Callable<Void> {
            (view as ScLobbyView).updateLobby(scLobbyViewModel)
            null
        }))
    }

    fun showLeaderBoard(leaderBoard: LeaderBoard, positionInCurrentLeagueTabs: Int) {
        runOnMainThread(FutureTask<Void>(Callable<Void> {
            (view as ScLobbyView).showLeaderBoard(leaderBoard, positionInCurrentLeagueTabs)
            null
        }))
    }
}
