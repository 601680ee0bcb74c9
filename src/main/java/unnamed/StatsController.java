/*
 * Keeps an in-memory StatsModel that overrides the stored players filter. getStats returns the
 * override once updateStatsFilter has run, and otherwise falls back to the inherited
 * getStatsFilter. Both methods synchronize on this object, and the new model is fully built before
 * it is assigned, so a reader never sees a half-updated one.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.salary_cap.ScFilterUtils;

/**
 * The stats the salary-cap team lists show next to each player, kept with the rest of the
 * players filter. The team screens switch it between season totals and round figures as the
 * round state changes.
 */
public class StatsController extends PreferenceStore {

    private final StringProvider strings;
    private StatsModel stats;

    public StatsController(StringProvider strings) {
        super(strings, new Gson());
        this.strings = strings;
    }

    /**
     * The stats shown on the team lists: the ones last set by updateStatsFilter, else the
     * players filter's.
     */
    public synchronized StatsModel getStats() {
        return stats != null ? stats : getStatsFilter();
    }

    /**
     * Rebuilds the stats offered (roundMode adds the per-round choice) and selects the given
     * keys; a null key keeps the default one.
     */
    public synchronized void updateStatsFilter(boolean roundMode, StatShowByKey showBy, StatKey mainStat, StatKey auxStat) {
        // Starts from fresh defaults on every call, so selections from an earlier call are lost
        // unless passed again; example updateStatsFilter(true, null, key, null) keeps the default
        // show-by and aux stat.
        StatsModel updated = ScFilterUtils.getFilterDefaults(strings, roundMode);
        if (showBy != null) {
            updated.setSelectedShowByKey(showBy);
        }
        if (mainStat != null) {
            updated.setSelectedMainStatKey(mainStat);
        }
        if (auxStat != null) {
            updated.setSelectedAuxStatKey(auxStat);
        }
        stats = updated;
    }
}
