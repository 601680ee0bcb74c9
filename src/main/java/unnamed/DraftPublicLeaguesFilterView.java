/*
 * View contract for a public-leagues sort and filter screen, where the current sort and filter
 * choices travel as strings beside the lists to show.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.domain.models.filters.draft.PlayoffsFilterItem;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortParamItem;

import java.util.List;

public interface DraftPublicLeaguesFilterView extends BaseView {

    void showSortAndFilters(final List<PublicLeagueSortParamItem> sortParams, final String selectedSort,
                            final List<SimpleItem> filters, final String selectedFilters);

    void showSortSelection(final String sortName, final String sortParam);

    void showFilterItems(final List<SimpleItem> filters, final String selectedFilters);

    void clearFilters();

    void showSelectedItem(final String filterName, final String selectedFilter);

    /**
     * Takes a Boolean object, so a caller may pass null as well as true or false.
     */
    void showPlayoffsFilters(final List<PlayoffsFilterItem> filters, final Boolean selected);



}
