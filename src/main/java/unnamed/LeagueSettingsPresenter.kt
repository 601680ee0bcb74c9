/*
 * Shows a success dialog on the ScLeagueSettingsView by wrapping the call in a FutureTask passed
 * to runOnMainThread.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class LeagueSettingsPresenter : BasePresenter2() {

    fun showMessage(message:String){
        runOnMainThread(FutureTask<Void>(Callable {
            (view as ScLeagueSettingsView).showSuccessDialog(message)
            // Callable must return a value, so null fills the Void result.
            null
        }))
    }
}
