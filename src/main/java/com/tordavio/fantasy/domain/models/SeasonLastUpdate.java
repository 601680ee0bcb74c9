/*
 * Maps one database row per season, recording a last-update marker as an opaque string. The season
 * id is the key, and both fields are set either by the two-argument constructor or by the setters.
 */
package com.tordavio.fantasy.domain.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SeasonLastUpdate implements Serializable{

    /**
     * ORMLite primary key: a row is identified only by this season id, so two entries for one
     * season share a key.
     */
    @DatabaseField(id = true)
    private String season_id;
    @DatabaseField
    private String last_update;

    public String getLastUpdate() {
        return last_update;
    }

    public String getSeasonId() {
        return season_id;
    }

    public void setLastUpdate(String last_update) {
        this.last_update = last_update;
    }

    public void setSeasonId(String season_id) {
        this.season_id = season_id;
    }

    /**
     * No-argument constructor that ORMLite needs to build instances from query rows before filling
     * fields.
     */
    public SeasonLastUpdate(){
    }
    public SeasonLastUpdate(String seasonId, String lastUpdate) {
        setSeasonId(seasonId);
        setLastUpdate(lastUpdate);
    }
}
