/*
 * Drives a draft public-league filter view. Each public method wraps its view updates in a
 * FutureTask and hands it to the inherited post, so the view is touched only when that task runs.
 * Inside each task the view field is cast to DraftPublicLeaguesFilterView.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class FilterPresenter extends BasePresenter2 {

    /**
     * The four view calls run in order inside one task. Each reads its values from the given
     * FilterData at the time the task runs.
     */
    public void applyFilterData(FilterData showSearchAndFilter) {
        post(new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftPublicLeaguesFilterView) view).showSortSelection(showSearchAndFilter.getSortKey(), showSearchAndFilter.getSortValue());
                ((DraftPublicLeaguesFilterView) view).showPlayoffsFilters(showSearchAndFilter.getPlayoffs().getItems(), showSearchAndFilter.getPlayoffs().getSelectedItem());
                ((DraftPublicLeaguesFilterView) view).showFilterItems(showSearchAndFilter.getFilters().getItems(), showSearchAndFilter.getFilters().getSelectedItem());
                ((DraftPublicLeaguesFilterView) view).showSortAndFilters(showSearchAndFilter.getSortAndFilters().getParamItems(), showSearchAndFilter.getSortAndFilters().getParamKey(), showSearchAndFilter.getSortAndFilters().getOrderItems(), showSearchAndFilter.getSortAndFilters().getOrderKey());
                return null;
            }
        }));
    }

    public void showPlayerMessage(String key, String message) {
        post(new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftPublicLeaguesFilterView) view).showSelectedItem(key, message);
                return null;
            }
        }));
    }

    /**
     * As with the other methods, the filters are cleared when the posted task runs, not during
     * this call.
     */
    public void refreshView() {
        post(new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftPublicLeaguesFilterView) view).clearFilters();
                return null;
            }
        }));
    }

}
