package unnamed;

import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.PlayoffsFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortModel;

/**
 * The state of the public-leagues filter screen: the chosen sort with its shown name and value,
 * the playoffs and team-count filters, and the sort and order options.
 */
public class FilterData {

    private final String sortKey;
    private final String sortValue;
    private final PlayoffsFilterModel playoffs;
    private final SimpleItemFilterModel filters;
    private final PublicLeagueSortModel sortAndFilters;

    public FilterData(String sortKey, String sortValue, PlayoffsFilterModel playoffs,
                      SimpleItemFilterModel filters, PublicLeagueSortModel sortAndFilters) {
        this.sortKey = sortKey;
        this.sortValue = sortValue;
        this.playoffs = playoffs;
        this.filters = filters;
        this.sortAndFilters = sortAndFilters;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getSortValue() {
        return sortValue;
    }

    public PlayoffsFilterModel getPlayoffs() {
        return playoffs;
    }

    public SimpleItemFilterModel getFilters() {
        return filters;
    }

    public PublicLeagueSortModel getSortAndFilters() {
        return sortAndFilters;
    }
}
