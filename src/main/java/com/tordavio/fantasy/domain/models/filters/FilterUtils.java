/*
 * Static helpers that build the default filter and sort models for a player list, and that fill a
 * player's display fields from a StatsModel selection. A stat lookup joins a show-by key and a
 * stat key into one string, resolves it with FilterPairKey.fromString, and switches on the result
 * to pick a localized label, a player getter or a column name. appendStatsMetadata calls the two
 * private resolvers for the main stat, the aux stat and a fixed set of further stats.
 * getColumnFromParam is a separate mapping from the same pair keys to column names. Every label
 * comes from the supplied StringProvider, and keys that do not resolve yield "-" or null.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.enums.FilterPairKey;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.StringProvider;

public class FilterUtils {

    /**
     * Key of the first position entry and also the initial selection in getPositionsDefaults. Both
     * use this one constant, so the default entry starts selected.
     */
    public static final String POSITION_DEFAULT_VALUE = "";

    /**
     * Writes the main value and label, the aux value and label, and a label-to-value map onto
     * player. Each value and its label are resolved from the same full key, so they always
     * describe the same pair. A null filter returns before any setter runs and leaves the player's
     * earlier fields as they were. Once filter is non-null, player and the filter's show-by and
     * stat keys must all be non-null, because they are dereferenced without checks.
     */
    public static void appendStatsMetadata(BasePlayer player, StatsModel filter, boolean showValue,
                                           StringProvider stringProvider) {

        if (filter == null) {
            return;
        }

        // A full key is the show-by prefix followed by the stat key
        String statKey = filter.getSelectedShowByKey().getShowByKey() + filter.getSelectedMainStatKey().getStatKey();
        player.setMainStatValue(FilterUtils.getStatValueFromFullKey(statKey, player));
        player.setMainStatLabel(FilterUtils.getStatLabelFromFullKey(statKey, stringProvider));

        // statKey is reused for the aux stat with the same show-by prefix, so the main and aux
        // stats always share one show-by mode.
        statKey = filter.getSelectedShowByKey().getShowByKey() + filter.getSelectedAuxStatKey().getStatKey();
        player.setAuxStatValue(FilterUtils.getStatValueFromFullKey(statKey, player));
        player.setAuxStatLabel(FilterUtils.getStatLabelFromFullKey(statKey, stringProvider));

        // LinkedHashMap keeps insertion order, so the map lists value (when shown), then points,
        // minutes, games, goals, assists, clean sheets and goals conceded. The keys are labels. If
        // two keys resolve to the same label, for example two unresolved keys that both give "-",
        // the later put overwrites the value and the entry keeps its first position.
        LinkedHashMap<String, String> rawValues = new LinkedHashMap<>();

        // When showValue is false, the value entry is left out entirely instead of being added as
        // "-".
        if (showValue) {
            String statValueKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.VALUE.getStatKey();
            rawValues.put(getStatLabelFromFullKey(statValueKey, stringProvider),
                    getStatValueFromFullKey(statValueKey, player));
        }

        // All seven keys take the selected show-by prefix, so the whole map follows the same
        // show-by mode as the main and aux stats.
        String pointsKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.POINTS.getStatKey();
        String minutesKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.MINUTES.getStatKey();
        String gamesKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.GAMES.getStatKey();
        String goalsKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.GOALS.getStatKey();
        String assistsKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.ASSISTS.getStatKey();
        String cleanSheetsKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.CLEAN_SHEETS.getStatKey();
        String goalsConcededKey = filter.getSelectedShowByKey().getShowByKey() + StatKey.GOALS_CONCEDED.getStatKey();

        rawValues.put(getStatLabelFromFullKey(pointsKey, stringProvider),
                getStatValueFromFullKey(pointsKey, player));
        rawValues.put(getStatLabelFromFullKey(minutesKey, stringProvider),
                getStatValueFromFullKey(minutesKey, player));
        rawValues.put(getStatLabelFromFullKey(gamesKey, stringProvider),
                getStatValueFromFullKey(gamesKey, player));
        rawValues.put(getStatLabelFromFullKey(goalsKey, stringProvider),
                getStatValueFromFullKey(goalsKey, player));
        rawValues.put(getStatLabelFromFullKey(assistsKey, stringProvider),
                getStatValueFromFullKey(assistsKey, player));
        rawValues.put(getStatLabelFromFullKey(cleanSheetsKey, stringProvider),
                getStatValueFromFullKey(cleanSheetsKey, player));
        rawValues.put(getStatLabelFromFullKey(goalsConcededKey, stringProvider),
                getStatValueFromFullKey(goalsConcededKey, player));

        player.setMapStatsLabel(rawValues);
    }

    /**
     * Maps a full pair key string, built the same way as in appendStatsMetadata, to a column name
     * string. Returns null for a null input, for a string that fromString does not resolve, and
     * for any pair missing from the switch. The ROUND_ pairs are among those missing pairs,
     * although the value resolver does handle them.
     */
    public static String getColumnFromParam(String statKey) {
        if (statKey == null) {
            return null;
        }

        FilterPairKey pairKey = FilterPairKey.fromString(statKey);

        if (pairKey == null) {
            return null;
        }

        switch (pairKey) {
            case TOTAL_POINTS: return "points_total";
            case LAST_4_GAMES_POINTS: return "points_average_last_4_games";
            case BY_GAME_POINTS: return "points_average";
            case TOTAL_MINUTES: return "minutes_played";
            case LAST_4_GAMES_MINUTES: return "minutes_played_average_last_4_games";
            case BY_GAME_MINUTES: return "minutes_played_average";
            case TOTAL_GAMES: return "games";
            case LAST_4_GAMES_GAMES: return "games_average_last_4_games";
            case BY_GAME_GAMES: return "games_average";
            case TOTAL_ASSISTS: return "assists";
            case LAST_4_GAMES_ASSISTS: return "assists_average_last_4_games";
            case BY_GAME_ASSISTS: return "assists_average";
            case TOTAL_GOALS: return "goals_scored";
            case LAST_4_GAMES_GOALS: return "goals_scored_average_last_4_games";
            case BY_GAME_GOALS: return "goals_scored_average";
            case TOTAL_CLEAN_SHEETS: return "clean_sheet";
            case LAST_4_GAMES_CLEAN_SHEETS: return "clean_sheet_average_last_4_games";
            case BY_GAME_CLEAN_SHEETS: return "clean_sheet_average";
            case TOTAL_GOALS_CONCEDED: return "goals_conceded";
            case LAST_4_GAMES_GOALS_CONCEDED: return "goals_conceded_average_last_4_games";
            case BY_GAME_GOALS_CONCEDED: return "goals_conceded_average";
            case TOTAL_VALUE: return "stat_value";
            case LAST_4_GAMES_VALUE: return "stat_value_average_last_4_games";
            case BY_GAME_VALUE: return "stat_value_average";
        }

        return null;
    }

    /**
     * A non-null transfer value takes precedence over the base value, so the price range uses
     * transfer values where they are present.
     */
    private static double getPlayerValue(ScPlayer player) {
        if (player.getTransferValue() != null) {
            return player.getTransferValue();
        }
        return player.getValue();
    }

    /**
     * Scans the players once for the smallest and largest price. Example: prices 4.0, 7.5 and 5.0
     * give fromPrice 4.0 and toPrice 7.5, and the model starts with that whole range selected. An
     * empty list leaves both seeds untouched, giving fromPrice Double.MAX_VALUE and toPrice 0.
     */
    public static PlayersPriceFilterModel getPlayersPriceFilterModel(List<ScPlayer> players) {

        // The seeds sit at opposite ends so that the first player replaces fromPrice. toPrice
        // starts at 0, so it only changes for positive prices.
        double fromPrice = Double.MAX_VALUE;
        double toPrice = 0;

        for (ScPlayer player : players) {
            double playerValue = getPlayerValue(player);

            if (playerValue < fromPrice) {
                fromPrice = playerValue;
            }

            if (playerValue > toPrice) {
                toPrice = playerValue;
            }
        }

        PlayersPriceFilterModel priceFilter = new PlayersPriceFilterModel(fromPrice, toPrice);

        return priceFilter;
    }

    /**
     * Builds five position entries in a fixed order, the default entry first and then the four
     * positions. Each label is read from stringProvider.
     */
    public static SimpleItemFilterModel getPositionsDefaults(StringProvider stringProvider) {
        List<SimpleItem> positions = new ArrayList<>();
        positions.add(new SimpleItem(stringProvider.getString("filters_position_default_value_label"), POSITION_DEFAULT_VALUE));
        positions.add(new SimpleItem(stringProvider.getString("gk_position_toolbar_label"), "G"));
        positions.add(new SimpleItem(stringProvider.getString("df_position_toolbar_label"), "D"));
        positions.add(new SimpleItem(stringProvider.getString("mf_position_toolbar_label"), "M"));
        positions.add(new SimpleItem(stringProvider.getString("fw_position_toolbar_label"), "A"));
        return new SimpleItemFilterModel(positions, POSITION_DEFAULT_VALUE);
    }

    /**
     * Returns the show-by choices in display order: total, last four games and by game. A fourth
     * entry, current round, is added only when isSalaryCapMode is true, and it is the only source
     * of ROUND among these items.
     */
    public static List<StatShowByItem> getShowByItems(StringProvider stringProvider, boolean isSalaryCapMode) {

        List<StatShowByItem> showByList = new ArrayList<>();
        showByList.add(new StatShowByItem(stringProvider.getString("filters_show_by_total_label"), StatShowByKey.TOTAL));
        showByList.add(new StatShowByItem(stringProvider.getString("filters_show_by_4games_label"), StatShowByKey.LAST_4_GAMES));
        showByList.add(new StatShowByItem(stringProvider.getString("filters_show_by_game_label"), StatShowByKey.BY_GAME));

        if (isSalaryCapMode) {
            showByList.add(new StatShowByItem(stringProvider.getString("filters_show_by_current_round_label"), StatShowByKey.ROUND));
        }

        return showByList;
    }

    /**
     * Builds the sort selector with MAIN and DESC preselected. Each selected key is also the first
     * item of its list. A new model is returned on each call.
     */
    public static SortModel getSortDefault(StringProvider stringProvider) {

        List<SortParamItem> sortParamItems = new ArrayList<>(2);
        SortParamKey selectedSort = SortParamKey.MAIN;
        sortParamItems.add(new SortParamItem(selectedSort, stringProvider.getString("filters_sort_param_main_label")));
        sortParamItems.add(new SortParamItem(SortParamKey.AUX, stringProvider.getString("filters_sort_param_aux_label")));

        List<SortOrderItem> sortOrderItems = new ArrayList<>(2);
        SortOrderKey selectedOrder = SortOrderKey.DESC;
        sortOrderItems.add(new SortOrderItem(selectedOrder, stringProvider.getString("filters_sort_dsc_order_label")));
        sortOrderItems.add(new SortOrderItem(SortOrderKey.ASC, stringProvider.getString("filters_sort_asc_order_label")));

        return new SortModel(sortParamItems, sortOrderItems, selectedSort, selectedOrder);
    }

    /**
     * Picks the label by stat only. The four show-by variants of a stat share one string resource,
     * so the label stays the same across show-by modes. Returns "-" when fromString gives null or
     * when the pair is not listed below.
     */
    private static String getStatLabelFromFullKey(final String fullKey, StringProvider stringProvider) {
        FilterPairKey filterPairKey = FilterPairKey.fromString(fullKey);
        if (filterPairKey == null) {
            return "-";
        }

        switch (filterPairKey) {
            case TOTAL_POINTS:
            case LAST_4_GAMES_POINTS:
            case BY_GAME_POINTS:
            case ROUND_GAME_POINTS:
                return stringProvider.getString("stats_points_label");
            case TOTAL_MINUTES:
            case LAST_4_GAMES_MINUTES:
            case BY_GAME_MINUTES:
            case ROUND_GAME_MINUTES:
                return stringProvider.getString("stats_minutes_label");
            case TOTAL_GAMES:
            case LAST_4_GAMES_GAMES:
            case BY_GAME_GAMES:
            case ROUND_GAME_GAMES:
                return stringProvider.getString("stats_games_label");
            case TOTAL_ASSISTS:
            case LAST_4_GAMES_ASSISTS:
            case BY_GAME_ASSISTS:
            case ROUND_GAME_ASSISTS:
                return stringProvider.getString("stats_assists_label");
            case TOTAL_GOALS:
            case LAST_4_GAMES_GOALS:
            case BY_GAME_GOALS:
            case ROUND_GAME_GOALS:
                return stringProvider.getString("stats_goals_label");
            case TOTAL_CLEAN_SHEETS:
            case LAST_4_GAMES_CLEAN_SHEETS:
            case BY_GAME_CLEAN_SHEETS:
            case ROUND_GAME_CLEAN_SHEETS:
                return stringProvider.getString("stats_clean_sheets_label");
            case TOTAL_GOALS_CONCEDED:
            case LAST_4_GAMES_GOALS_CONCEDED:
            case BY_GAME_GOALS_CONCEDED:
            case ROUND_GAME_GOALS_CONCEDED:
                return stringProvider.getString("stats_goals_conceded_label");
            case TOTAL_VALUE:
            case LAST_4_GAMES_VALUE:
            case BY_GAME_VALUE:
            case ROUND_VALUE:
                return stringProvider.getString("stats_value_label");
        }

        return "-";
    }

    /**
     * Reads the player getter for the exact pair, so unlike the label, the value changes with the
     * show-by mode. TOTAL_POINTS returns getPointsDisplayTotal as it is, without String.valueOf,
     * while every other case goes through String.valueOf. Pairs that are unresolved or not listed
     * give "-".
     */
    private static String getStatValueFromFullKey(String fullKey, BasePlayer player) {
        FilterPairKey filterPairKey = FilterPairKey.fromString(fullKey);
        if (filterPairKey == null) {
            return "-";
        }

        switch (filterPairKey) {
            case TOTAL_POINTS:
                return player.getPointsDisplayTotal();
            case LAST_4_GAMES_POINTS:
                return String.valueOf(player.getPointsAverageLast4Games());
            case BY_GAME_POINTS:
                return String.valueOf(player.getPointsAverage());
            case ROUND_GAME_POINTS:
                return String.valueOf(player.getPointsDisplayRound());
            case TOTAL_MINUTES:
                return String.valueOf(player.getMinutesPlayed());
            case LAST_4_GAMES_MINUTES:
                return String.valueOf(player.getMinutesPlayedAverageLast4Games());
            case BY_GAME_MINUTES:
                return String.valueOf(player.getMinutesPlayedAverage());
            case ROUND_GAME_MINUTES:
                return String.valueOf(player.getMinutesPlayedRound());
            case TOTAL_GAMES:
                return String.valueOf(player.getGames());
            case LAST_4_GAMES_GAMES:
                return String.valueOf(player.getGamesAverageLast4Games());
            case BY_GAME_GAMES:
                return String.valueOf(player.getGamesAverage());
            case ROUND_GAME_GAMES:
                return String.valueOf(player.getGamesRound());
            case TOTAL_ASSISTS:
                return String.valueOf(player.getAssists());
            case LAST_4_GAMES_ASSISTS:
                return String.valueOf(player.getAssistsAverageLast4Games());
            case BY_GAME_ASSISTS:
                return String.valueOf(player.getAssistsAverage());
            case ROUND_GAME_ASSISTS:
                return String.valueOf(player.getAssistsRound());
            case TOTAL_GOALS:
                return String.valueOf(player.getGoalsScored());
            case LAST_4_GAMES_GOALS:
                return String.valueOf(player.getGoalsScoredAverageLast4Games());
            case BY_GAME_GOALS:
                return String.valueOf(player.getGoalsScoredAverage());
            case ROUND_GAME_GOALS:
                return String.valueOf(player.getGoalsScoredRound());
            case TOTAL_CLEAN_SHEETS:
                return String.valueOf(player.getCleanSheet());
            case LAST_4_GAMES_CLEAN_SHEETS:
                return String.valueOf(player.getCleanSheetAverageLast4Games());
            case BY_GAME_CLEAN_SHEETS:
                return String.valueOf(player.getCleanSheetAverage());
            case ROUND_GAME_CLEAN_SHEETS:
                return String.valueOf(player.getCleanSheetRound());
            case TOTAL_GOALS_CONCEDED:
                return String.valueOf(player.getGoalsConceded());
            case LAST_4_GAMES_GOALS_CONCEDED:
                return String.valueOf(player.getGoalsConcededAverageLast4Games());
            case BY_GAME_GOALS_CONCEDED:
                return String.valueOf(player.getGoalsConcededAverage());
            case ROUND_GAME_GOALS_CONCEDED:
                return String.valueOf(player.getGoalsConcededRound());
            case TOTAL_VALUE:
                return String.valueOf(player.getStatValue());
            case LAST_4_GAMES_VALUE:
                return String.valueOf(player.getStatValueAverageLast4Games());
            case BY_GAME_VALUE:
                return String.valueOf(player.getStatValueAverage());
            case ROUND_VALUE:
                return String.valueOf(player.getStatValueRound());
        }

        return "-";
    }
}
