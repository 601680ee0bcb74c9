/*
 * Each method wraps a call on the attached view, cast to ValidationView, in a FutureTask that
 * returns null and hands it to the inherited runOnUiThread. The cast throws if the attached view
 * does not implement ValidationView.
 */
package unnamed

import java.util.concurrent.FutureTask

class ScTeamLeagueValidationPresenter : BasePresenter2() {
    fun showValidationError(message: String) {
        runOnUiThread(FutureTask {
            (view as ValidationView).showValidationError(message)
            null
        })
    }

    fun showValidationMessage(message: String) {
        runOnUiThread(FutureTask {
            (view as ValidationView).showValidationMessage(message)
            null
        })
    }

    fun onLeagueQuit(message: String) {
        runOnUiThread(FutureTask {
            (view as ValidationView).showSuccessDialog(message)
            null
        })
    }

    fun onUserRemoved(message: String) {
        runOnUiThread(FutureTask {
            (view as ValidationView).showSuccessMessage(message)
            null
        })
    }
}
