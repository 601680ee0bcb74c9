package unnamed

import com.tordavio.fantasy.domain.models.logger.LogRequest
import java.util.concurrent.FutureTask

class LogsPresenter : BasePresenter() {


    /**
     * The view call is wrapped in a FutureTask and handed to runTask, which decides how it runs;
     * the view is cast to LogsView there, so a different view type fails inside the task.
     */
    fun showLoading() {
        val flow = FutureTask<Void?>(
            {
                (view as LogsView).showLoading()
                // FutureTask needs a Callable result, so null stands for Void.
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
}
