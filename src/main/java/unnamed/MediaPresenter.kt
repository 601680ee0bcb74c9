/*
 * Forwards media list and selection updates to the view by wrapping each call in a FutureTask
 * passed to execute.
 */
package unnamed

import java.util.concurrent.FutureTask

class MediaPresenter : BasePresenter() {

    fun updateMediaItems(items: List<MediaModel>?, page: Int, pageSize: Int) {
        val mediaTask = FutureTask<Void> {
            // The view is read and cast when the task runs, not when it is created.
            val mediaView = view as MediaView
            mediaView.showMediaItems(items, page, pageSize)
            null
        }
        execute(mediaTask)
    }

    fun updateMediaSelection(index: Int, total: Int) {
        val mediaSelectorTask = FutureTask<Void> {
            val mediaView = view as MediaView
            mediaView.showMediaSelection(index, total)
            null
        }
        execute(mediaSelectorTask)
    }
}
