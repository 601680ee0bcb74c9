/*
 * Turns presenter calls into updates on a screen of recorded requests. Each public method wraps
 * one LogsView call in a FutureTask whose result is always null and passes it to runTask from the
 * base class, which decides when the view is touched. The cast to LogsView happens only when the
 * task runs, so the view attached at that moment must implement LogsView.
 */
package unnamed

import com.tordavio.fantasy.domain.models.logger.LogRequest
import java.util.concurrent.FutureTask

class LogsPresenter : BasePresenter2() {


    fun showLoading() {
        val flow = FutureTask<Void?>(
            {
                (view as LogsView).showLoading()
                null
            }
        )
        this.runTask(flow)

    }

    fun showLogs(logs: ArrayList<LogRequest.Log>) {
        val flow = FutureTask<Void?>(
            {
                (view as LogsView).showLogs(logs)
                null
            }
        )
        this.runTask(flow)
    }

    fun hideLoading() {
        val flow = FutureTask<Void?>(
            {
                (view as LogsView).hideLoading()
                null
            }
        )
        this.runTask(flow)
    }

    fun showLogDetail(id: Long) {
        val flow = FutureTask<Void?>(
            {
                (view as LogsView).showLogDetail(id)
                null
            }
        )
        this.runTask(flow)
    }

    fun showNoLogs() {
        this.runTask(FutureTask<Void?> { (view as LogsView).showNoLogsState(); null })
    }

    /**
     * The summary lists the recorded requests one per line (or gives their number); the view
     * shows how many there are.
     */
    fun showLogSummary(summary: String?) {
        // For example, "42" gives 42, while "a\n\nb" is not a number and has two non-blank lines,
        // so it gives 2; a null summary gives 0.
        val size = summary?.trim()?.toLongOrNull()
            ?: summary?.lines()?.count { it.isNotBlank() }?.toLong() ?: 0L
        this.runTask(FutureTask<Void?> { (view as LogsView).showLogsSize(size); null })
    }

    /**
     * Confirms that the log report was sent.
     */
    fun showSuccess() {
        this.runTask(FutureTask<Void?> { (view as LogsView).showSentDialog(); null })
    }
}
