package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of a list once fewer than visibleThreshold rows are left below the visible
 * ones. Added to a RecyclerView it follows the list's scrolling itself; a list inside another
 * scrolling view is driven by hand through updateVisibleItems/updateState and loadMoreIfNeeded.
 * A page is asked for once; the next request waits until the list has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final int visibleThreshold;
    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading = true;
    private int lastVisibleItem = -1;

    public EndlessScrollListener(int visibleThreshold, int startingPageIndex) {
        this.visibleThreshold = visibleThreshold;
        this.currentPage = startingPageIndex;
    }

    public abstract void onLoadMore(int page);

    /** Position of the first visible row and the number of visible rows. */
    public void updateVisibleItems(int firstVisibleItem, int visibleItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    /** Position of the last visible row and the item count of the list, checked at once. */
    public void updateState(int lastVisibleItem, int totalItemCount) {
        this.lastVisibleItem = lastVisibleItem;
        checkLoadMore(totalItemCount);
    }

    public void loadMoreIfNeeded(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (last != RecyclerView.NO_POSITION) {
                lastVisibleItem = last;
            }
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        checkLoadMore(adapter != null ? adapter.getItemCount() : 0);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            loadMoreIfNeeded(recyclerView);
        }
    }

    private void checkLoadMore(int totalItemCount) {
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && totalItemCount > 0 && lastVisibleItem + visibleThreshold >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }
}
