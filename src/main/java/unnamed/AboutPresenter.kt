/*
 * Presenter for an about screen that shows its content and sends logs; each view call is wrapped
 * in a FutureTask and passed to runTask from BasePresenter2, while the log upload runs on the
 * injected executor.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

class AboutPresenter @JvmOverloads constructor(
    private val logsRepository: LogsRepository? = null,
    private val executor: Executor? = null
) : BasePresenter2() {

    /**
     * Sends the recorded requests as a log report, then confirms it on the view.
     */
    fun sendLogReport() {
        // With the default null dependencies this returns at once, so nothing is sent and no
        // loading state is set.
        val repository = logsRepository ?: return
        val runner = executor ?: return
        setLoading(true)
        runner.execute {
            val result = repository.sendLogs()
            // Loading is cleared on the executor thread before the result is checked, so it ends
            // on both success and failure.
            setLoading(false)
            if (result.status != ApiResult.SUCCESS) {
                showError(result.error)
            } else {
                runTask(FutureTask<Void>(Callable<Void> { (view as AboutView).showLogReportSentDialog(); null }))
            }
        }
    }

    fun loadAbout() {
        val task = FutureTask<Void>(object: Callable<Void> {
            override fun call(): Void? {
                (view as AboutView).showAbout()
                return null
            }
        })

        runTask(task)
    }
}
