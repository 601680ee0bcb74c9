/*
 * Each page arrives with its page index and a visible threshold; scroll updates carry the last
 * visible row and the total row count.
 */
package unnamed;

import java.util.List;

/**
 * What MediaPresenter hands a media screen: a page of feed rows and the feed's scroll state.
 */
public interface MediaView extends BaseView {

    void showMediaItems(List<MediaModel> items, int visibleThreshold, int page);

    void showMediaSelection(int lastVisibleItem, int totalItemCount);
}
