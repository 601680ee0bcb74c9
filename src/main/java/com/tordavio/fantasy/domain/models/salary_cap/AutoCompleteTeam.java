/*
 * Holds a list of player id strings and a season id string, read and written through plain getters
 * and setters that do no checks.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;
import java.util.List;

public class AutoCompleteTeam implements Serializable {
    private List<String> players_ids;
    private String season_id;

    public List<String> getPlayersIds() {
        return players_ids;
    }

    public String getSeasonId() {
        return season_id;
    }

    public void setPlayerIds(List<String> ids) {
        players_ids = ids;
    }

    public void setSeasonId(String id) {
        season_id = id;
    }
}
