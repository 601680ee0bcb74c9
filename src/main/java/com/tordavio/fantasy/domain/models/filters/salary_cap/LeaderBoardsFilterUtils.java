/*
 * Builds the leaderboard show-by choices and turns numeric period keys into month names, taking
 * all text from the StringProvider. The show-by builder returns a model whose gameweek and month
 * lists start empty and are filled later by the caller.
 */
package com.tordavio.fantasy.domain.models.filters.salary_cap;

import com.tordavio.fantasy.domain.models.enums.LeaderBoardsLeagueShowByKey;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringProvider;

public class LeaderBoardsFilterUtils {

    public static LeaderBoardsLeagueFilterModel getFilterDefaults(final StringProvider mStringProvider) {
        final List<LeaderBoardsLeagueFilterShowByItem> showByItems = new ArrayList<>(3);
        final LeaderBoardsLeagueShowByKey selectedShowByKey;
        // The selected key is assigned inside the first item's argument list, so TOTAL, the first
        // entry, becomes the initial selection; the three entries are added in TOTAL, WEEK, MONTH
        // order.
        showByItems.add(new LeaderBoardsLeagueFilterShowByItem(
                selectedShowByKey = LeaderBoardsLeagueShowByKey.TOTAL,
                mStringProvider.get("league_leader_boards_filter_show_by_total_key_label"),
                mStringProvider.get("league_leader_boards_filter_show_by_total_display_label")));
        showByItems.add(new LeaderBoardsLeagueFilterShowByItem(
                LeaderBoardsLeagueShowByKey.WEEK,
                mStringProvider.get("league_leader_boards_filter_show_by_week_key_label"),
                mStringProvider.get("league_leader_boards_filter_show_by_week_display_label")));
        showByItems.add(new LeaderBoardsLeagueFilterShowByItem(
                LeaderBoardsLeagueShowByKey.MONTH,
                mStringProvider.get("league_leader_boards_filter_show_by_month_key_label"),
                mStringProvider.get("league_leader_boards_filter_show_by_month_display_label")));
        return new LeaderBoardsLeagueFilterModel(showByItems, selectedShowByKey);
    }

    /**
     * Reads only the fifth and sixth characters of the key's decimal text as the month number:
     * 123407 gives "07", then 7, then a lookup of "jul".
     */
    public static String getMonthFromKey(final StringProvider stringProvider,
                                         final int key) {
        // Keys shorter than six characters throw StringIndexOutOfBoundsException, and a minus sign
        // counts as a character, so -12345 reads "45".
        final int monthNum = Integer.parseInt(Integer.toString(key).substring(4, 6));
        String monthName;
        switch (monthNum) {
            case 1:
                monthName = stringProvider.get("jan");
                break;
            case 2:
                monthName = stringProvider.get("feb");
                break;
            case 3:
                monthName = stringProvider.get("mar");
                break;
            case 4:
                monthName = stringProvider.get("apr");
                break;
            case 5:
                monthName = stringProvider.get("may");
                break;
            case 6:
                monthName = stringProvider.get("jun");
                break;
            case 7:
                monthName = stringProvider.get("jul");
                break;
            case 8:
                monthName = stringProvider.get("aug");
                break;
            case 9:
                monthName = stringProvider.get("sep");
                break;
            case 10:
                monthName = stringProvider.get("oct");
                break;
            case 11:
                monthName = stringProvider.get("nov");
                break;
            case 12:
                monthName = stringProvider.get("dec");
                break;
            // Numbers outside 1 to 12, such as those from "00" or "45", give an empty string
            // rather than an error.
            default:
                monthName = "";
                break;
        }
        return monthName;
    }
}
