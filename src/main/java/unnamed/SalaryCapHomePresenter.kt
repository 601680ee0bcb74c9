package unnamed

import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class SalaryCapHomePresenter : BasePresenter() {
    fun presentHomeModels(model: ArrayList<ScHomeModel>) {
        // Each update is wrapped in a FutureTask and handed to postToView; the Callable returns
        // null because Void has no instance.
        postToView(FutureTask(Callable<Void> {
            (viewOf as ScHomeView).showHomeModels(model)
            null
        }))
    }

    fun presentModels(models: ArrayList<ScHomeModel>) {
        postToView(FutureTask(Callable<Void> {
            (viewOf as ScHomeView).showModels(models)
            null
        }))
    }

    fun presentNews(newsModel: ArrayList<ScHomeModel>) {
        postToView(FutureTask(Callable<Void> {
            (viewOf as ScHomeView).showNews(newsModel)
            null
        }))
    }

}
