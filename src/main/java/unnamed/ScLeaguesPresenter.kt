/*
 * Forwards tab lists and ad settings to the attached view, wrapping each call in a FutureTask
 * handed to the base presenter's execute. The view must implement AdContract, or the cast fails
 * when the task runs.
 */
package unnamed

import com.tordavio.fantasy.domain.models.DfpSettings
import com.tordavio.fantasy.ui.common.viewmodel.TabItem
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * Manages control logic of the view.
 */
class ScLeaguesPresenter : BasePresenter2() {


    fun showTabs(tabs : List<TabItem>){
        execute(FutureTask(Callable {
            (view as AdContract).setTabs(tabs)
        }))
    }

    fun showDfpSettings(dfpSettings: DfpSettings){
        execute(FutureTask(Callable {
            (view as AdContract).showAd(dfpSettings)
        }))
    }


}
