/*
 * Describes a player's real-world status along four independent axes, each a small enum nested
 * here: health, discipline, play probability and unavailability. It can be built directly from
 * enum values, or from strings through fromStrings, which parses each string separately. It stays
 * mutable through its setters.
 */
package com.tordavio.fantasy.domain.models;

import com.tordavio.fantasy.utils.EnumUtils;

import java.io.Serializable;

public class PlayerRealStatus implements Serializable {
    public enum Health {
        HEALTHY, IN_DOUBT, INJURED, COVID19
    }

    public enum Discipline {
        OK, BORDERLINE, BANNED
    }

    public enum PlayProbability {
        LOWER, MID, HIGH
    }

    public enum Unavailable {
        PARENT_CLUB, NOT_REGISTERED, OTHERS
    }

    private Health health;
    private Discipline discipline;
    /**
     * The field uses a snake_case name, while its accessors are getPlayProb and setPlayProb.
     */
    private PlayProbability play_prob;
    private Unavailable unavailable;


    /**
     * All four axes stay null until set.
     */
    public PlayerRealStatus() {
    }

    /**
     * Hands each string to EnumUtils.parseEnum with the matching enum class, in the order health,
     * discipline, probability, unavailability. For a null or unrecognised string, the result is
     * whatever parseEnum returns or throws.
     */
    public static PlayerRealStatus fromStrings(String health,
                                               String discipline,
                                               String playProbability,
                                               String unavailability) {
        PlayerRealStatus playerRealStatus = new PlayerRealStatus();

        playerRealStatus.setHealth((EnumUtils.parseEnum(Health.class, health)));
        playerRealStatus.setDiscipline(EnumUtils.parseEnum(PlayerRealStatus.Discipline.class, discipline));
        playerRealStatus.setPlayProb((EnumUtils.parseEnum(PlayerRealStatus.PlayProbability.class, playProbability)));
        playerRealStatus.setUnavailable((EnumUtils.parseEnum(PlayerRealStatus.Unavailable.class , unavailability)));

        return playerRealStatus;

    }

    public Discipline getDiscipline() {
        return discipline;
    }

    public Health getHealth() {
        return health;
    }

    public PlayProbability getPlayProb() {
        return play_prob;
    }

    public Unavailable getUnavailable() {
        return unavailable;
    }

    public void setDiscipline(Discipline discipline) {
        this.discipline = discipline;
    }

    public void setHealth(Health health) {
        this.health = health;
    }

    public void setPlayProb(PlayProbability play_prob) {
        this.play_prob = play_prob;
    }

    public void setUnavailable(Unavailable unavailable) {
        this.unavailable = unavailable;
    }

    /**
     * Takes the enum values as given, with no null checks.
     */
    public PlayerRealStatus(Health health,
                            Discipline discipline,
                            PlayProbability playProb,
                            Unavailable unavailable) {
        this.health = health;
        this.discipline = discipline;
        this.play_prob = playProb;
        this.unavailable = unavailable;
    }
}
