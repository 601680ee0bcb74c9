/*
 * Holds the stat selection that appendStatsMetadata reads: one show-by key, a main StatKey and an
 * aux StatKey, together with the lists of choices for each. The selected show-by key is the prefix
 * for both stats, so changing it moves the main and aux stats together. The two StatKeys can be
 * changed independently. The selections are plain fields and are not checked against showByList or
 * statsList.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;

import java.io.Serializable;
import java.util.List;

public class StatsModel implements Serializable {

    /**
     * Must be non-null whenever this model is passed to appendStatsMetadata, which calls
     * getShowByKey on it without a check. The same applies to the main and aux StatKeys.
     */
    private StatShowByKey selectedShowByKey;
    private StatKey selectedMainStatKey;
    private StatKey selectedAuxStatKey;
    private List<StatShowByItem> showByList;
    private List<StatItem> statsList;

    public StatsModel(List<StatShowByItem> showByList,
                      StatShowByKey selectedShowByKey,
                      List<StatItem> statItems,
                      StatKey mainStatKey,
                      StatKey auxStatKey) {

        setShowByList(showByList);
        setSelectedShowByKey(selectedShowByKey);
        setStatsList(statItems);
        setSelectedMainStatKey(mainStatKey);
        setSelectedAuxStatKey(auxStatKey);
    }

    public StatKey getSelectedAuxStatKey() {
        return selectedAuxStatKey;
    }

    public StatKey getSelectedMainStatKey() {
        return selectedMainStatKey;
    }

    public StatShowByKey getSelectedShowByKey() {
        return selectedShowByKey;
    }

    public List<StatShowByItem> getShowByList() {
        return showByList;
    }

    public List<StatItem> getStatsList() {
        return statsList;
    }

    public void setSelectedAuxStatKey(StatKey selectedAuxStatKey) {
        this.selectedAuxStatKey = selectedAuxStatKey;
    }

    public void setSelectedMainStatKey(StatKey selectedMainStatKey) {
        this.selectedMainStatKey = selectedMainStatKey;
    }

    public void setSelectedShowByKey(StatShowByKey selectedShowByKey) {
        this.selectedShowByKey = selectedShowByKey;
    }

    public void setShowByList(List<StatShowByItem> showByList) {
        this.showByList = showByList;
    }

    public void setStatsList(List<StatItem> statsList) {
        this.statsList = statsList;
    }
}
