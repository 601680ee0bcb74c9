/*
 * Routes the generic MediaView and BaseView callbacks to screen-specific methods: each default
 * forwards its arguments unchanged, so an implementing screen only has to write the four abstract
 * methods.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The media feed screen: it shows pages of news rows, keeps its pager in step with the list and runs
 * the presenter's updates on its own thread. The MediaView calls land on these methods.
 */
public interface MediaView2 extends MediaView {

    void showNews(List<MediaModel> newsElements, int visibleThreshold, int page);

    void updateScrollPosition(int lastVisibleItem, int totalItemCount);

    void postToUiThread(FutureTask<Void> task);

    void handleActivityClass(Class<?> activityClass);

    @Override
    default void showMediaItems(List<MediaModel> items, int visibleThreshold, int page) {
        showNews(items, visibleThreshold, page);
    }

    @Override
    default void showMediaSelection(int lastVisibleItem, int totalItemCount) {
        updateScrollPosition(lastVisibleItem, totalItemCount);
    }

    /**
     * The screen receives the very FutureTask the presenter built, so the task completes only when
     * the screen's postToUiThread runs it.
     */
    @Override
    default void runOnUi(FutureTask<Void> task) {
        postToUiThread(task);
    }

    /**
     * The class object is passed on as given; null is not checked here.
     */
    @Override
    default void onActivityClassSelected(Class<?> activityClass) {
        handleActivityClass(activityClass);
    }
}
