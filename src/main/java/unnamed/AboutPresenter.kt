package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class AboutPresenter : BasePresenter2() {

    fun loadAbout() {
        val task = FutureTask<Void>(object: Callable<Void> {
            // Returns null because Void has no instance; the cast fails if the view is not an
            // AboutView.
            override fun call(): Void? {
                (view as AboutView).showAbout()
                return null
            }
        })

        runTask(task)
    }
}
