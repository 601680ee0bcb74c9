/*
 * Keeps the salary-cap filter as one State of position, stats and sort models, built from the
 * defaults on first access. Every public method is synchronized on the store. The expected order
 * is backup before the filter screen edits the filter, then applyFilters to keep the changes or
 * restore to undo them.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.salary_cap.ScFilterUtils;

/**
 * The salary-cap players filter the user picked (position, stats shown, sort). backup() keeps a
 * deep copy (through Gson) before the filter screen edits it, and restore() brings that copy back
 * when the user leaves the screen without applying.
 */
public class PreferenceStore {

    private final StringProvider strings;
    private final Gson gson;

    private State state;
    /**
     * JSON of the state at the last backup(); null when no backup is pending.
     */
    private String backup;

    public PreferenceStore(StringProvider strings, Gson gson) {
        this.strings = strings;
        this.gson = gson;
    }

    private static class State {
        SimpleItemFilterModel position;
        StatsModel stats;
        SortModel sort;
    }

    /**
     * Fills all three parts from the defaults at once, so a cleared store reads back the defaults
     * on its next access.
     */
    private State state() {
        if (state == null) {
            state = new State();
            state.position = FilterUtils.getPositionsDefaults(strings);
            state.stats = ScFilterUtils.getFilterDefaults(strings, false);
            state.sort = FilterUtils.getSortDefault(strings);
        }
        return state;
    }

    public synchronized SimpleItemFilterModel getPositionFilter() {
        return state().position;
    }

    public synchronized StatsModel getStatsFilter() {
        return state().stats;
    }

    public synchronized SortModel getSortModel() {
        return state().sort;
    }

    public synchronized void applyFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat,
                                          SortParamKey sortParam, SortOrderKey sortOrder, String position) {
        State current = state();
        // A null argument leaves that setting as it was; for example, passing only sortOrder
        // changes the order and keeps the sort field.
        if (showBy != null) {
            current.stats.setSelectedShowByKey(showBy);
        }
        if (mainStat != null) {
            current.stats.setSelectedMainStatKey(mainStat);
        }
        if (auxStat != null) {
            current.stats.setSelectedAuxStatKey(auxStat);
        }
        if (sortParam != null) {
            current.sort.setParamKey(sortParam);
        }
        if (sortOrder != null) {
            current.sort.setOrderKey(sortOrder);
        }
        // Unlike the other settings, a null position resets the filter to the default position
        // instead of keeping the old one.
        current.position.setSelectedItem(position != null ? position : FilterUtils.POSITION_DEFAULT_VALUE);
    }

    public synchronized void backup() {
        // Goes through state(), so backing up an untouched store records the defaults.
        backup = gson.toJson(state());
    }

    /**
     * Returns false when there was no backup to restore.
     */
    public synchronized boolean restore() {
        if (backup == null) {
            return false;
        }
        // The parsed copy replaces the live objects, so models fetched earlier no longer reflect
        // the store.
        state = gson.fromJson(backup, State.class);
        // Each backup can be restored once; a second restore returns false.
        backup = null;
        return true;
    }

    /**
     * Back to the defaults; any backup is dropped.
     */
    public synchronized void clear() {
        state = null;
        backup = null;
    }
}
