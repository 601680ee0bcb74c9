/*
 * Screen contract for creating a draft league. A presenter pushes a date range, a name and a
 * search query, plus lists of filters, league types and time units, each list with the index to
 * mark as selected.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.ui.draft.leagues.viewmodel.DisplayTimeUnitModel;
import com.tordavio.fantasy.ui.draft.leagues.viewmodel.LeagueTypeModel;

import java.util.List;

public interface DraftCreateLeagueView extends BaseView {

    void showDateRange(String startDate, String endDate);

    void showFilterItems(List<SimpleItem> filterItems, int selectedPosition);

    void showLeagueTypes(List<LeagueTypeModel> leagueTypesModels, int selectedPosition);

    void showTimeUnits(List<DisplayTimeUnitModel> timeUnits, int selectedPosition);

    void showSelectedName(String name);

    void showSearchQuery(String query);
}
