/*
 * Holds the draft player filters behind one lock and builds each model lazily. Every getter first
 * calls restore, which creates only the models that are still null, so callers never see an
 * unbuilt filter. setIndexData swaps in new position, owner and team lists and rebuilds just those
 * three filters, carrying over selections that are still offered. The setters edit the models in
 * place.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.draft.DraftOwner;
import com.tordavio.fantasy.domain.models.draft.DraftPosition;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.DraftFilterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter state of the draft player lists (market, team, player card): position, owner
 * ("secondary"), real team, stats shown, sort and search text. It lives as long as the app's
 * graph, so a screen that comes back finds the filters the user left. The lists offered come
 * from the players index (positions, owners, real teams); labels come from the StringProvider.
 */
public class DraftStorage {

    private final StringProvider strings;

    /**
     * Empty until setIndexData runs, so filters built before any index offer only their defaults.
     */
    private List<DraftPosition> positions = new ArrayList<>();
    private List<DraftOwner> owners = new ArrayList<>();
    private List<Team> teams = new ArrayList<>();

    /**
     * Null means not built yet; restore fills each one on the next read.
     */
    private SimpleItemFilterModel positionFilter;
    private SimpleItemFilterModel secondaryFilter;
    private TeamFilterModel teamFilter;
    private StatsModel statsModel;
    private SortModel sortModel;
    /**
     * Never null: setSearchText maps null to "" and clear resets to it.
     */
    private String searchText = "";

    public DraftStorage(StringProvider strings) {
        this.strings = strings;
    }

    /**
     * Builds the default model of each filter not built yet; filters already set keep their
     * selection.
     */
    public synchronized void restore() {
        if (positionFilter == null) {
            positionFilter = DraftFilterUtils.getPositionsDefaults(strings, positions);
        }
        if (secondaryFilter == null) {
            secondaryFilter = DraftFilterUtils.getOwnersDefaults(strings, owners);
        }
        if (teamFilter == null) {
            List<Team> filterTeams = new ArrayList<>();
            // The all-teams entry comes first and is the default selection; the index teams follow
            // in their given order.
            filterTeams.add(new Team(DraftFilterUtils.TEAM_DEFAULT_VALUE, strings.get("filters_teams_default_value_label")));
            filterTeams.addAll(teams);
            teamFilter = new TeamFilterModel(filterTeams, DraftFilterUtils.TEAM_DEFAULT_VALUE);
        }
        if (statsModel == null) {
            // Stats start shown by TOTAL.
            statsModel = DraftFilterUtils.getFilters(strings, false, StatShowByKey.TOTAL);
        }
        if (sortModel == null) {
            sortModel = FilterUtils.getSortDefault(strings);
        }
    }

    /**
     * Takes the lists of a new players index. The position, owner and team filters are rebuilt
     * from them, keeping the selected key when it is still offered.
     */
    public synchronized void setIndexData(List<DraftPosition> positions, List<DraftOwner> owners, List<Team> teams) {
        // Selections are read before the rebuild, because nulling the filters below would lose
        // them.
        String position = positionFilter != null ? positionFilter.getSelectedItem() : null;
        String owner = secondaryFilter != null ? secondaryFilter.getSelectedItem() : null;
        String teamId = teamFilter != null ? teamFilter.getSelectedTeamId() : null;

        // The lists are copied, so later changes to the caller's lists do not reach the filters; a
        // null list becomes an empty one.
        this.positions = positions != null ? new ArrayList<>(positions) : new ArrayList<DraftPosition>();
        this.owners = owners != null ? new ArrayList<>(owners) : new ArrayList<DraftOwner>();
        this.teams = teams != null ? new ArrayList<>(teams) : new ArrayList<Team>();
        // Only these three are cleared. restore rebuilds them from the new lists, while stats,
        // sort and search text stay as they were.
        positionFilter = null;
        secondaryFilter = null;
        teamFilter = null;
        restore();

        // A kept selection must still be offered. If position "x" was selected and the new index
        // lacks "x", the rebuilt filter keeps its default.
        if (position != null && offers(positionFilter, position)) {
            positionFilter.setSelectedItem(position);
        }
        if (owner != null && offers(secondaryFilter, owner)) {
            secondaryFilter.setSelectedItem(owner);
        }
        if (teamId != null) {
            // The loop has no break, so duplicate ids just set the same id again.
            for (Team team : teamFilter.getTeams()) {
                if (teamId.equals(team.getId())) {
                    teamFilter.setSelectedTeamId(teamId);
                }
            }
        }
    }

    private static boolean offers(SimpleItemFilterModel filter, String key) {
        // A linear scan over the filter's items that compares keys with equals; a null item key
        // never matches.
        for (SimpleItem item : filter.getItems()) {
            if (key.equals(item.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts every filter back to its default, search text included.
     */
    public synchronized void clear() {
        // The index lists are kept, so the rebuilt defaults offer the same positions, owners and
        // teams.
        positionFilter = null;
        secondaryFilter = null;
        teamFilter = null;
        statsModel = null;
        sortModel = null;
        searchText = "";
        restore();
    }

    public synchronized SimpleItemFilterModel getPositionFilter() {
        restore();
        return positionFilter;
    }

    /**
     * The owner filter: all, free, free via waivers, then one entry per owner.
     */
    public synchronized SimpleItemFilterModel getSecondaryFilter() {
        restore();
        return secondaryFilter;
    }

    /**
     * The single-choice filter of the player screens, which is the position filter.
     */
    public SimpleItemFilterModel getSimpleFilter() {
        return getPositionFilter();
    }

    public synchronized TeamFilterModel getTeamFilter() {
        restore();
        return teamFilter;
    }

    public synchronized StatsModel getStatsModel() {
        restore();
        return statsModel;
    }

    /**
     * getStats and getStatsFilter are aliases of getStatsModel and return the same model.
     */
    public StatsModel getStats() {
        return getStatsModel();
    }

    public StatsModel getStatsFilter() {
        return getStatsModel();
    }

    public synchronized SortModel getSortModel() {
        restore();
        return sortModel;
    }

    public synchronized String getSearchText() {
        return searchText;
    }

    public synchronized void setSearchText(String searchText) {
        this.searchText = searchText != null ? searchText : "";
    }

    public synchronized void setStatsFilter(StatShowByKey showBy, StatKey mainStat, StatKey auxStat) {
        // The getter builds the model if needed; holding the lock already is fine, because Java
        // monitors are reentrant.
        StatsModel stats = getStatsModel();
        // Each null argument leaves that part of the selection unchanged, so setStatsFilter(null,
        // k, null) changes only the main stat.
        if (showBy != null) {
            stats.setSelectedShowByKey(showBy);
        }
        if (mainStat != null) {
            stats.setSelectedMainStatKey(mainStat);
        }
        if (auxStat != null) {
            stats.setSelectedAuxStatKey(auxStat);
        }
    }

    public void setShowBy(StatShowByKey showBy, StatKey mainStat, StatKey auxStat) {
        setStatsFilter(showBy, mainStat, auxStat);
    }

    public synchronized void setSort(SortParamKey param, SortOrderKey order) {
        SortModel sort = getSortModel();
        // As with the stats, a null param or order keeps the current value.
        if (param != null) {
            sort.setParamKey(param);
        }
        if (order != null) {
            sort.setOrderKey(order);
        }
    }

    public void setSortOrder(SortParamKey param, SortOrderKey order) {
        setSort(param, order);
    }

    /**
     * A null position selects all positions.
     */
    public synchronized void setPosition(String position) {
        getPositionFilter().setSelectedItem(position != null ? position : FilterUtils.POSITION_DEFAULT_VALUE);
    }

    /**
     * The owner key: "" for all owners, null for free players, "-99999" for free players and
     * those on waivers, otherwise the owner's name.
     */
    public synchronized void setSecondaryPosition(String owner) {
        // Unlike setPosition and setTeamId, null is passed through unchanged rather than mapped to
        // a default.
        getSecondaryFilter().setSelectedItem(owner);
    }

    /**
     * A null team id selects all teams.
     */
    public synchronized void setTeamId(String teamId) {
        getTeamFilter().setSelectedTeamId(teamId != null ? teamId : DraftFilterUtils.TEAM_DEFAULT_VALUE);
    }
}
