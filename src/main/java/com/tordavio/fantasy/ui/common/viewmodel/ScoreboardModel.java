/*
 * Represents one leaderboard row, either a team entry or an ad banner according to type. The
 * constructor sets only the type; the id, points, position, trend, team and discarded rounds
 * fields have no setters in this class and are only read through getters.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import androidx.annotation.IntDef;

import com.tordavio.fantasy.domain.models.salary_cap.DiscardedRounds;

import java.io.Serializable;
import java.util.List;

public class ScoreboardModel implements Serializable {

    private String id;
    private String seasson_id;
    private int points;
    private String points_display;
    private ScoreboardTeamModel team;
    private int position;
    private int position_trend;
    private List<DiscardedRounds> discarded_rounds;

    private Integer type;

    public ScoreboardModel(@ScoreboardModel.Type Integer type) {
        this.type = type;
    }

    public List<DiscardedRounds> getDiscardedRounds() {
        return discarded_rounds;
    }

    public String getId() {
        return id;
    }

    public int getPoints() {
        return points;
    }

    public String getPointsDisplay() {
        return points_display;
    }

    public int getPosition() {
        return position;
    }

    public int getPositionTrend() {
        return position_trend;
    }

    public String getSeassonId() {
        return seasson_id;
    }

    public ScoreboardTeamModel getTeam() {
        return team;
    }

    /**
     * A null type reads as TEAM_TYPE, so new ScoreboardModel(null) behaves as a team row.
     */
    public Integer getType() {
        return type != null ? type : Type.TEAM_TYPE;
    }

    /**
     * The IntDef limits the annotated argument to 0 or 1 for lint only; the constructor stores any
     * Integer.
     */
    @IntDef({
            Type.TEAM_TYPE,
            Type.AD_BANNER_TYPE,
    })
    public @interface Type {
        int TEAM_TYPE = 0;
        int AD_BANNER_TYPE = 1;
    }
}
