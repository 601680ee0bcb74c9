package com.tordavio.fantasy.domain.models.salary_cap;

/**
 * Leaderboard entry for a private league.
 */
public class PrivateLeague extends LeaderBoard {

    public PrivateLeague(String id, String name, String position_label){
        super(id, name, position_label);
    }
}
