/*
 * Team summary with owner, photo, value, position, points, transfer stats, and the leaderboards
 * and private leagues the team belongs to. Values are set once through the full constructor, and
 * the photo URL is the only one that can be changed afterwards.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;
import java.util.List;

public class TeamSummary implements Serializable {

    private String id;
    private String name;
    private String owner_name;
    private String photo_url;
    private Double team_value;
    /**
     * Held as a String rather than a number, and the class does no parsing of it.
     */
    private String position;
    private Double points;
    private TransferStats transfers_stats;
    private List<LeaderBoard> leaderboards;
    private List<PrivateLeague> private_leagues;

    /**
     * Stores every argument as given, with lists kept by reference rather than copied. photoUrl
     * passes through setPhotoUrl, which only assigns it.
     */
    public TeamSummary(String id, String name, String owner_name, String photoUrl, Double team_value, String position, Double points,
                       TransferStats transfersStats, List<LeaderBoard> leaderBoards, List<PrivateLeague> privateLeagues) {
        this.id = id;
        this.name = name;
        this.owner_name = owner_name;
        setPhotoUrl(photoUrl);
        this.team_value = team_value;
        this.position = position;
        this.points = points;
        this.transfers_stats = transfersStats;
        this.leaderboards = leaderBoards;
        this.private_leagues = privateLeagues;
    }

    public String getId() {
        return id;
    }

    public List<LeaderBoard> getLeaderboards() {
        return leaderboards;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return owner_name;
    }

    public String getPhotoUrl() {
        return photo_url;
    }

    public Double getPoints() {
        return points;
    }

    public String getPosition() {
        return position;
    }

    public List<PrivateLeague> getPrivateLeagues() {
        return private_leagues;
    }

    public Double getTeamValue() {
        return team_value;
    }

    public TransferStats getTransfersStats() {
        return transfers_stats;
    }

    public void setPhotoUrl(String photo_url) {
        this.photo_url = photo_url;
    }

    /**
     * Leaves every field null, lists included, so the getters return null.
     */
    public TeamSummary() {
    }
}
