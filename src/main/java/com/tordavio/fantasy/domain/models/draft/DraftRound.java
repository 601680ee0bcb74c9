/*
 * Describes one round of a draft schedule: its number, the neighbouring round numbers, start and
 * end, display labels, a provisory flag and the matchups played in it. The round number and its
 * neighbours' numbers are strings, so any ordering or stepping between rounds must compare or
 * parse them rather than add one.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftRound implements Serializable {

    /**
     * Pinned so existing serialized rounds stay compatible; edit it only when a class change
     * should reject older serialized data.
     */
    private static final long serialVersionUID = 2380081371129297966L;

    /**
     * Held as text, so "10" sorts before "9" when compared as strings.
     */
    private String round_number;
    private String prev_round_number;
    private String next_round_number;
    private boolean is_provisory;
    /**
     * Start and end are unparsed strings, and no check here keeps round_start before round_end.
     */
    private String round_start;
    private String round_end;
    private String round_label;
    private String round_short_label;
    private List<DraftRoundMatchUp> games;

    public DraftRound(String round_number,
                      String prev_round_number,
                      String next_round_number,
                      boolean is_provisory,
                      String round_start,
                      String round_end,
                      String round_label,
                      String round_short_label,
                      List<DraftRoundMatchUp> games) {

        // Each field is assigned directly with no validation; games is the caller's list itself,
        // so later edits to it change this round.
        this.round_number = round_number;
        this.prev_round_number = prev_round_number;
        this.next_round_number = next_round_number;
        this.is_provisory = is_provisory;
        this.round_start = round_start;
        this.round_end = round_end;
        this.round_label = round_label;
        this.round_short_label = round_short_label;
        this.games = games;
    }

    public List<DraftRoundMatchUp> getGames() {
        return games;
    }

    public String getNextRoundNumber() {
        return next_round_number;
    }

    public String getPrevRoundNumber() {
        return prev_round_number;
    }

    public String getRoundEnd() {
        return round_end;
    }

    public String getRoundLabel() {
        return round_label;
    }

    public String getRoundNumber() {
        return round_number;
    }

    public String getRoundShortLabel() {
        return round_short_label;
    }

    public String getRoundStart() {
        return round_start;
    }

    public boolean isProvisory() {
        return is_provisory;
    }

    /**
     * Replaces the reference, so passing null makes getGames return null.
     */
    public void setGames(List<DraftRoundMatchUp> games) {
        this.games = games;
    }

    public void setIsProvisory(boolean is_provisory) {
        this.is_provisory = is_provisory;
    }

    public void setNextRoundNumber(String next_round_number) {
        this.next_round_number = next_round_number;
    }

    public void setPrevRoundNumber(String prev_round_number) {
        this.prev_round_number = prev_round_number;
    }

    public void setRoundEnd(String round_end) {
        this.round_end = round_end;
    }

    public void setRoundLabel(String round_label) {
        this.round_label = round_label;
    }

    public void setRoundNumber(String round_number) {
        this.round_number = round_number;
    }

    public void setRoundShortLabel(String round_short_label) {
        this.round_short_label = round_short_label;
    }

    public void setRoundStart(String round_start) {
        this.round_start = round_start;
    }
}
