/*
 * Holds the data for one player card: the card is fixed when the model is built, while the player
 * is attached afterwards through setPlayer.
 */
package com.tordavio.fantasy.ui.player.card.viewmodel;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.PlayerCard;

import java.io.Serializable;

/**
 * What the player card screen shows: the card the server sent (schedule and season splits) and the
 * player it belongs to, which the caller of the card supplies.
 */
public class PlayerCardModel implements Serializable {

    private final PlayerCard playerCard;
    /**
     * Not final because it is filled in after construction; getPlayer returns null until setPlayer
     * has run.
     */
    private BasePlayer player;

    public PlayerCardModel(PlayerCard playerCard) {
        this.playerCard = playerCard;
    }

    public PlayerCard getPlayerCard() {
        return playerCard;
    }

    public BasePlayer getPlayer() {
        return player;
    }

    public void setPlayer(BasePlayer player) {
        this.player = player;
    }
}
