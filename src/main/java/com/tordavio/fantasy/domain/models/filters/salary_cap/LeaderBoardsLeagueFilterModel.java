/*
 * Holds the leaderboard show-by choices, the selected show-by key, and the gameweek and month
 * lists that the caller fills after construction. The getters return the live lists, so changes
 * made through them alter the model. The selected key is not checked against showByList.
 */
package com.tordavio.fantasy.domain.models.filters.salary_cap;

import com.tordavio.fantasy.domain.models.enums.LeaderBoardsLeagueShowByKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeaderBoardsLeagueFilterModel implements Serializable {

    private List<LeaderBoardsLeagueFilterShowByItem> showByList;
    private List<LeaderBoardsLeagueFilterItem> gameweekList;
    private List<LeaderBoardsLeagueFilterItem> monthList;
    private LeaderBoardsLeagueShowByKey selectedShowByKey;

    public LeaderBoardsLeagueFilterModel(final List<LeaderBoardsLeagueFilterShowByItem> showByList,
                                         final LeaderBoardsLeagueShowByKey selectedShowByKey) {
        // Both lists are created here, before any add call, so addGameweek and addMonth never meet
        // a null list; the constructor takes no initial entries for them.
        this.gameweekList = new ArrayList<>();
        this.monthList = new ArrayList<>();
        setShowByList(showByList);
        setSelectedShowByKey(selectedShowByKey);
    }

    /**
     * Appends in call order with no duplicate check, so the list keeps the order in which items
     * were added.
     */
    public void addGameweek(final LeaderBoardsLeagueFilterItem item) {
        this.gameweekList.add(item);
    }

    public void addMonth(final LeaderBoardsLeagueFilterItem item) {
        this.monthList.add(item);
    }

    public List<LeaderBoardsLeagueFilterItem> getGameweekList() {
        return this.gameweekList;
    }

    public List<LeaderBoardsLeagueFilterItem> getMonthList() {
        return this.monthList;
    }

    public LeaderBoardsLeagueShowByKey getSelectedShowByKey() {
        return this.selectedShowByKey;
    }

    public List<LeaderBoardsLeagueFilterShowByItem> getShowByList() {
        return this.showByList;
    }

    public void setSelectedShowByKey(final LeaderBoardsLeagueShowByKey selectedShowByKey) {
        this.selectedShowByKey = selectedShowByKey;
    }

    public void setShowByList(final List<LeaderBoardsLeagueFilterShowByItem> showByList) {
        this.showByList = showByList;
    }
}
