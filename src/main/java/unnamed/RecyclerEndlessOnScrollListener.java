/*
 * A loading flag is set when a page is requested and cleared only by update(). It keeps further
 * scroll events from asking again, so onLoadMore must lead to an update() call or paging stops.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a list that was loaded from a paged endpoint: built from the size of the first page and the
 * total the server reported, it asks for the next page (1-based: the first load is page 1) once the
 * last loaded row scrolls into view, until every item is loaded. update() hands it the new counts
 * after each page arrives and lets it ask again.
 */
public abstract class RecyclerEndlessOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;

    private final int pageSize;
    private int loadedCount;
    private int totalCount;
    private int currentPage = 1;
    private boolean loading;

    public RecyclerEndlessOnScrollListener(int loadedCount, int totalCount) {
        // The first page's size serves as the page size; a size of zero or less turns paging off
        // in onScrolled.
        this.pageSize = loadedCount;
        this.loadedCount = loadedCount;
        this.totalCount = totalCount;
    }

    public abstract void onLoadMore(int nextPage);

    /** The last page asked for, or 1 before any. */
    public int currentPage() {
        return currentPage;
    }

    public void update(int loadedCount, int totalCount) {
        this.loadedCount = loadedCount;
        this.totalCount = totalCount;
        this.loading = false;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The check is skipped for upward or zero scrolls, while a request is pending, when paging
        // is off, or once everything is loaded.
        if (dy <= 0 || loading || pageSize <= 0 || loadedCount >= totalCount) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // Fires when the last visible row is within three rows of the end. For example, with 20
        // rows, a last visible position of 17 or more gives 17 + 2 >= 19 and asks for page 2.
        if (lastVisible + VISIBLE_THRESHOLD >= itemCount - 1) {
            loading = true;
            // The page number is advanced before the callback, so currentPage() already returns
            // the requested page inside onLoadMore.
            currentPage++;
            onLoadMore(currentPage);
        }
    }
}
