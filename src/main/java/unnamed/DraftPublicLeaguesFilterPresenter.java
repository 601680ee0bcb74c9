/*
 * Drives the filter screen for a season's public draft leagues. loadFilters fetches the options on
 * the background executor through the shared PublicLeaguesFilterProcess. The select methods and
 * clearFilters then edit its sort, users-count and playoffs models in place, with no copy, so
 * every change is what the leagues list sees next. showSelections pushes the current choices to
 * the screen, and it needs all three models loaded.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.DraftFilterUtils;
import com.tordavio.fantasy.domain.models.filters.draft.PlayoffsFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortModel;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortParamItem;

/**
 * The sort and filters of a season's public draft leagues: loads their options, keeps the user's
 * choices in the shared filter process (which the public leagues list reads on its next load) and
 * clears them back to the defaults. The screen is updated through FilterPresenter.
 */
public class DraftPublicLeaguesFilterPresenter extends FilterPresenter {

    private final BackgroundExecutor executor;
    private final PublicLeaguesFilterProcess filters;
    private final StringProvider strings;

    public DraftPublicLeaguesFilterPresenter(BackgroundExecutor executor, PublicLeaguesFilterProcess filters,
                                             StringProvider strings) {
        this.executor = executor;
        this.filters = filters;
        this.strings = strings;
    }

    public void loadFilters(final String seasonId) {
        // Loading is switched on before the task is queued and off as soon as the result arrives,
        // so the indicator hides on both success and failure.
        setLoading(true);
        executor.execute(() -> {
            DraftPublicLeaguesItem result = filters.startPublicLeaguesFilterData(seasonId);
            setLoading(false);
            if (result.getStatus() != ApiResult.SUCCESS) {
                // The result's own error is shown when it carries one; otherwise a generic retry
                // snackbar is built from the error_api_unexpected string.
                showError(result.getError() != null ? result.getError()
                        : new RfError(strings.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
                return;
            }
            showSelections();
        });
    }

    public void selectSortParam(String paramKey) {
        PublicLeagueSortModel sort = filters.getSort();
        // Showing the selections selects the current sort again: that changes nothing.
        if (sort == null || paramKey == null || paramKey.equals(sort.getParamKey())) {
            return;
        }
        sort.setParamKey(paramKey);
        showSelections();
    }

    public void selectSortOrder(String orderKey) {
        PublicLeagueSortModel sort = filters.getSort();
        if (sort == null) {
            return;
        }
        // Unlike a change of sort parameter, the order change is not pushed through
        // showSelections; only a message with the order label and key follows.
        sort.setOrderKey(orderKey);
        showPlayerMessage(strings.getString("draft_public_leagues_filter_sort_order_label"), orderKey);
    }

    public void selectUsersCount(String usersCount) {
        SimpleItemFilterModel model = filters.getUsersCount();
        if (model == null) {
            return;
        }
        // The value is stored as given, without checking that it is one of the offered items.
        model.setSelectedItem(usersCount);
        showPlayerMessage(strings.getString("draft_public_leagues_filter_users_label"), usersCount);
    }

    public void selectPlayoffs(Boolean playoffs) {
        PlayoffsFilterModel model = filters.getPlayoffs();
        // Only the model is updated; no message or refresh follows.
        if (model != null) {
            model.setSelectedItem(playoffs);
        }
    }

    /**
     * Back to the first sort, the first order, the smallest league size, any playoffs and leagues
     * drafting from now on.
     */
    public void clearFilters() {
        PublicLeagueSortModel sort = filters.getSort();
        // Each default is the first item of its list; a missing model or an empty list leaves that
        // choice as it was.
        if (sort != null && sort.getParamItems() != null && !sort.getParamItems().isEmpty()) {
            sort.setParamKey(sort.getParamItems().get(0).getParamKey());
        }
        if (sort != null && sort.getOrderItems() != null && !sort.getOrderItems().isEmpty()) {
            sort.setOrderKey(sort.getOrderItems().get(0).getKey());
        }
        SimpleItemFilterModel usersCount = filters.getUsersCount();
        if (usersCount != null && usersCount.getItems() != null && !usersCount.getItems().isEmpty()) {
            usersCount.setSelectedItem(usersCount.getItems().get(0).getKey());
        }
        PlayoffsFilterModel playoffs = filters.getPlayoffs();
        if (playoffs != null && playoffs.getItems() != null && !playoffs.getItems().isEmpty()) {
            playoffs.setSelectedItem(playoffs.getItems().get(0).getKey());
        }
        // The draft date is not one of the loaded models, so it is reset separately to
        // DraftFilterUtils' default.
        filters.setDate(DraftFilterUtils.getDraftDateDefault());
        // refreshView runs first, then showSelections pushes the reset values; if any of the three
        // models is missing, only the refresh happens.
        refreshView();
        showSelections();
    }

    private void showSelections() {
        PublicLeagueSortModel sort = filters.getSort();
        if (sort == null || filters.getPlayoffs() == null || filters.getUsersCount() == null) {
            return;
        }
        // The label comes from the matching param item, and the raw key is passed alongside it;
        // the same sort model also goes in as the last argument.
        applyFilterData(new FilterData(labelOfParam(sort, sort.getParamKey()), sort.getParamKey(), filters.getPlayoffs(),
                filters.getUsersCount(), sort));
    }

    private static String labelOfParam(PublicLeagueSortModel sort, String paramKey) {
        if (sort.getParamItems() != null) {
            for (PublicLeagueSortParamItem item : sort.getParamItems()) {
                if (item.getParamKey() != null && item.getParamKey().equals(paramKey)) {
                    return item.getDisplayLabel();
                }
            }
        }
        // No item carries that key, so the key itself becomes the label: a sort key k absent from
        // the param items shows as k.
        return paramKey;
    }
}
