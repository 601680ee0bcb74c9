/*
 * Records one player swap: the player coming in, the player going out and a points deduction. The
 * player objects are kept in memory only, while their ids and the deduction are the fields that
 * Java serialization writes. Each constructor derives both ids from the given players.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class Transfer implements Serializable {

    /**
     * Fixed serial version, so stored instances still deserialize after unrelated class changes.
     */
    private static final long serialVersionUID = 3972560870933371711L;

    /**
     * Transient: after deserialization playerIn and playerOut are null, and only the id strings
     * remain.
     */
    private transient BasePlayer playerIn;

    private transient BasePlayer playerOut;

    private String player_in_id;
    private String player_out_id;
    private Double points_to_deduct;

    /**
     * Calls getPlayerId on both players, so a null player throws NullPointerException;
     * pointsToDeduct is stored as given, null included.
     */
    public Transfer(BasePlayer playerIn, BasePlayer playerOut, Double pointsToDeduct) {
        setPlayerIn(playerIn);
        setPlayerOut(playerOut);
        setPlayerInId(playerIn.getPlayerId());
        setPlayerOutId(playerOut.getPlayerId());
        setPointsToDeduct(pointsToDeduct);
    }

    public BasePlayer getPlayerIn() {
        return playerIn;
    }

    public String getPlayerInId() {
        return player_in_id;
    }

    /**
     * Private, so playerOut can be set only through a constructor; it keeps player_out_id in step
     * with the object.
     */
    private void setPlayerOut(BasePlayer playerOut) {
        this.playerOut = playerOut;
        setPlayerOutId(playerOut.getPlayerId());
    }

    public BasePlayer getPlayerOut() {
        return playerOut;
    }

    public String getPlayerOutId() {
        return player_out_id;
    }

    public Double getPointsToDeduct() {
        return points_to_deduct;
    }

    /**
     * Also overwrites player_in_id, so the object and its id stay matched.
     */
    public void setPlayerIn(BasePlayer playerIn) {
        this.playerIn = playerIn;
        setPlayerInId(playerIn.getPlayerId());
    }

    public void setPlayerInId(String player_in_id) {
        this.player_in_id = player_in_id;
    }

    public void setPlayerOutId(String player_out_id) {
        this.player_out_id = player_out_id;
    }

    public void setPointsToDeduct(Double points_to_deduct) {
        this.points_to_deduct = points_to_deduct;
    }

    /**
     * Same as the three-argument form but with a deduction of 0.0.
     */
    public Transfer(BasePlayer playerIn, BasePlayer playerOut) {
        setPlayerIn(playerIn);
        setPlayerOut(playerOut);
        setPlayerInId(playerIn.getPlayerId());
        setPlayerOutId(playerOut.getPlayerId());
        setPointsToDeduct(0.0);
    }
}
