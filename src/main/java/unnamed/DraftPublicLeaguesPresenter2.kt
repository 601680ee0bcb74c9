/*
 * Forwards league loading and league display to the attached view by wrapping each view call in a
 * FutureTask handed to enqueueTask; both calls cast the view to DraftPublicLeaguesView.
 */
package unnamed

import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData
import java.util.concurrent.FutureTask

class DraftPublicLeaguesPresenter2 : BasePresenter2() {

    fun loadLeagues() {
        enqueueTask(FutureTask<Void?> {
            (view as DraftPublicLeaguesView).onLoadLeagues()
            null
        })
    }

    fun showLeagues(data: DraftPublicLeaguesData) {
        enqueueTask(FutureTask<Void?> {
            (view as DraftPublicLeaguesView).showLeagues(data)
            null
        })
    }
}
