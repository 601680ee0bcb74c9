/*
 * Holds one side of a draft matchup, filled by Gson from the keys named in each @SerializedName.
 * Both score and score_display are strings, so no numeric parsing happens here, and a caller that
 * needs arithmetic must parse score itself. The setters let a side be built or changed in code.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One side of a draft matchup: the team's name and acronym, its score (raw and as displayed) and
 * how many of its players are still waiting to play.
 */
public class DraftMatchUpTeam implements Serializable {

    private static final long serialVersionUID = -3137282216160335512L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("acronym")
    private String acronym;

    @SerializedName("score")
    private String score;

    @SerializedName("score_display")
    private String scoreDisplay;

    /**
     * Stays 0 when the key is absent, so a zero can't tell "none waiting" apart from "not sent".
     */
    @SerializedName("waiting_players")
    private int waitingPlayers;

    public DraftMatchUpTeam() {
    }

    public String getAcronym() {
        return acronym;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getScoreDisplay() {
        return scoreDisplay;
    }

    public int getWaitingPlayers() {
        return waitingPlayers;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreDisplay(String scoreDisplay) {
        this.scoreDisplay = scoreDisplay;
    }

    public void setWaitingPlayers(int waitingPlayers) {
        this.waitingPlayers = waitingPlayers;
    }
}
