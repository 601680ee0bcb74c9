/*
 * Builds the salary cap stat filter model from the same seven stats as the draft filters plus a
 * value stat, the inherited show-by items, and the initial show-by and stat selections. The
 * roundMode flag drives both the show-by items and the chosen show-by key.
 */
package com.tordavio.fantasy.domain.models.filters.salary_cap;

import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.StatItem;
import com.tordavio.fantasy.domain.models.filters.StatsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringProvider;

/**
 *  Utils for salary cap filters.
 */
public class ScFilterUtils extends FilterUtils {

    public static StatsModel getFilterDefaults(final StringProvider mStringProvider,
                                               final boolean roundMode) {
        final List<StatItem> statItems = new ArrayList<>(8);
        // Assigned inline in the add calls below, so each holds the stat it was added with.
        StatKey scPoints, scValue;

        statItems.add(new StatItem(mStringProvider.get("filters_points_stat_label"), scPoints = StatKey.POINTS));
        statItems.add(new StatItem(mStringProvider.get("filters_games_stat_label"), StatKey.GAMES));
        statItems.add(new StatItem(mStringProvider.get("filters_minutes_stat_label"), StatKey.MINUTES));
        statItems.add(new StatItem(mStringProvider.get("filters_goals_stat_label"), StatKey.GOALS));
        statItems.add(new StatItem(mStringProvider.get("filters_assists_stat_label"), StatKey.ASSISTS));
        statItems.add(new StatItem(mStringProvider.get("filters_clean_sheets_stat_label"), StatKey.CLEAN_SHEETS));
        statItems.add(new StatItem(mStringProvider.get("filters_goals_conceded_stat_label"), StatKey.GOALS_CONCEDED));
        statItems.add(new StatItem(mStringProvider.get("filters_value_stat_label"), scValue = StatKey.VALUE));

        // True selects ROUND and false selects TOTAL; the same flag goes to getShowByItems, so the
        // items and the selection come from one input.
        final StatShowByKey showByKey = roundMode ? StatShowByKey.ROUND : StatShowByKey.TOTAL;
        // Passes VALUE then POINTS as StatsModel's last two arguments, whereas the draft defaults
        // pass POINTS then MINUTES in those positions.
        return new StatsModel(getShowByItems(mStringProvider, roundMode), showByKey, statItems, scValue, scPoints);
    }
}
