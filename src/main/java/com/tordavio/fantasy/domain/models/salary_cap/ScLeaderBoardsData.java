/*
 * Holds an id, a last-update string and a list of LeaderBoardItem entries, each set and read
 * through plain accessors.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;
import java.util.List;

import unnamed.LeaderBoardItem;

public class ScLeaderBoardsData implements Serializable {

    private String id;
    private String _lastUpdate;
    private List<LeaderBoardItem> leaderBoardModels;

    public String getId() {
        return id;
    }

    public String getLastUpdate() {
        return _lastUpdate;
    }

    public List<LeaderBoardItem> getLeaderBoardModels() {
        return leaderBoardModels;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unlike the other setters, this returns the value just stored, letting a caller assign it and
     * reuse it in one expression.
     */
    public String setLastUpdate(String _lastUpdate) {
        this._lastUpdate = _lastUpdate;
        return _lastUpdate;
    }

    public void setLeaderBoardModels(List<LeaderBoardItem> leaderBoardModels) {
        this.leaderBoardModels = leaderBoardModels;
    }
}
