/*
 * Hands lists of salary-cap home models to the attached view, wrapping each view call in a
 * FutureTask given to runOnMainThread. One method sends the initial set of models; the other two
 * both append more through the same view call.
 */
package unnamed

import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class SalaryCapHomePresenter : BasePresenter2() {
    fun presentHomeModels(model: ArrayList<ScHomeModel>) {
        runOnMainThread(FutureTask(Callable<Void> {
            (view as SalaryCapHomeView).onModelsLoaded(model)
            null
        }))
    }

    fun presentModels(models: ArrayList<ScHomeModel>) {
        runOnMainThread(FutureTask(Callable<Void> {
            (view as SalaryCapHomeView).appendHomeModels(models)
            null
        }))
    }

    fun presentNews(newsModel: ArrayList<ScHomeModel>) {
        runOnMainThread(FutureTask(Callable<Void> {
            (view as SalaryCapHomeView).appendHomeModels(newsModel)
            null
        }))
    }

}
