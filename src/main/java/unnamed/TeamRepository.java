/*
 * Keeps the rules, the selected players and a per-club count map. setPlayers rebuilds the list and
 * the counts together, and getPlayers lays the selection over the tactic's places. getRuleType
 * checks both against the rules and records the broken rule's limit for getRuleLimit, so call it
 * first. addRealTeam and removeRealTeam change the counts on their own, and getRuleType reads
 * them.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Tactic;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.RuleType;
import com.tordavio.fantasy.domain.models.salary_cap.Rules;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The squad being built against a league's rules: the selected players, how many come from each
 * real club, and the first rule the squad breaks.
 */
public class TeamRepository {

    /**
     * Fixes the order of both the slot layout and the per-position rule check: goalkeepers,
     * defenders, midfielders, then forwards.
     */
    private static final PositionType[] POSITIONS = {PositionType.G, PositionType.D, PositionType.M, PositionType.A};

    private Rules rules;
    private final List<ScPlayer> selectedPlayers = new ArrayList<>();
    /**
     * Maps a club id to its selected-player count; null ids are never stored.
     */
    private final Map<String, Integer> realTeamCounts = new HashMap<>();
    private RuleType ruleType;
    private int ruleLimit;

    public void applyRules(Rules rules) {
        this.rules = rules;
    }

    public Rules getRules() {
        return rules;
    }

    /**
     * Clears first, so the call replaces the squad. Null entries are skipped, and a null list
     * throws from the loop.
     */
    public void setPlayers(List<ScPlayer> players) {
        clearPlayers();
        for (ScPlayer player : players) {
            if (player != null) {
                selectedPlayers.add(player);
                addRealTeam(player.getRealTeamId());
            }
        }
    }

    public List<ScPlayer> getSelectedPlayers() {
        return new ArrayList<>(selectedPlayers);
    }

    /**
     * One slot per place of the rules' tactic, in G, D, M, A order, holding the selected player of
     * that position when there is one and an empty slot otherwise.
     */
    public List<PlayerModel> getPlayers() {
        List<PlayerModel> slots = new ArrayList<>();
        Tactic tactic = rules != null ? rules.getPlayersPerPosition() : null;
        // Without rules or a tactic, every selected player gets a filled slot in selection order
        // and no empty slots are added.
        if (tactic == null) {
            for (ScPlayer player : selectedPlayers) {
                slots.add(new ScPlayerModel(player, player.getPosition(), false, false));
            }
            return slots;
        }
        // Per position, the first `places` players fill slots, the remaining places get empty
        // slots, and players beyond the places are left out. E.g. a tactic with 1 G and 4 D and a
        // selection of one G and two Ds gives G, D, D, then two empty D slots.
        for (PositionType position : POSITIONS) {
            List<ScPlayer> ofPosition = playersOf(position);
            int places = placesFor(tactic, position);
            for (int i = 0; i < places; i++) {
                if (i < ofPosition.size()) {
                    slots.add(new ScPlayerModel(ofPosition.get(i), position, false, false));
                } else {
                    // An empty slot holds a player with only its position, as a reset slot does.
                    ScPlayer empty = new ScPlayer();
                    empty.reset(position);
                    // The fourth argument is slots.size() taken before the add, which is this
                    // slot's index in the returned list.
                    slots.add(new ScPlayerModel(empty, position, true, slots.size()));
                }
            }
        }
        return slots;
    }

    public void addRealTeam(String realTeamId) {
        if (realTeamId == null) {
            return;
        }
        Integer count = realTeamCounts.get(realTeamId);
        realTeamCounts.put(realTeamId, count == null ? 1 : count + 1);
    }

    public void removeRealTeam(String realTeamId) {
        Integer count = realTeamCounts.get(realTeamId);
        if (count == null) {
            return;
        }
        // Dropping a club's last player removes its key, so the per-club check never sees zero
        // entries. An unknown id is ignored.
        if (count <= 1) {
            realTeamCounts.remove(realTeamId);
        } else {
            realTeamCounts.put(realTeamId, count - 1);
        }
    }

    public void clearPlayers() {
        selectedPlayers.clear();
        realTeamCounts.clear();
    }

    public void reset() {
        clearPlayers();
        rules = null;
        ruleType = null;
        ruleLimit = 0;
    }

    /**
     * The first rule broken, checked in the order squad size, players per club, players per
     * position; null when the squad keeps every rule or no rules are set.
     */
    public RuleType getRuleType() {
        // Cleared on every call, so getRuleLimit is 0 whenever this returns null.
        ruleType = null;
        ruleLimit = 0;
        if (rules == null) {
            return null;
        }
        int playersCount = 0;
        for (Integer count : realTeamCounts.values()) {
            playersCount += count;
        }
        // Players with a null club id aren't counted per club, so the check uses the larger of the
        // summed counts and the list size. A limit of 0 or less disables it; e.g. 16 players
        // against a maximum of 15 reports MAX_PLAYERS with limit 15.
        if (rules.getMaxPlayers() > 0 && Math.max(playersCount, selectedPlayers.size()) > rules.getMaxPlayers()) {
            return setRule(RuleType.MAX_PLAYERS, rules.getMaxPlayers());
        }
        if (rules.getMaxPlayersPerClub() > 0) {
            for (Integer count : realTeamCounts.values()) {
                // Stops at the first club over the cap. The reported limit is the cap, not that
                // club's count.
                if (count > rules.getMaxPlayersPerClub()) {
                    return setRule(RuleType.MAX_PLAYERS_BY_CLUB, rules.getMaxPlayersPerClub());
                }
            }
        }
        Tactic tactic = rules.getPlayersPerPosition();
        if (tactic != null) {
            for (PositionType position : POSITIONS) {
                int places = placesFor(tactic, position);
                // E.g. three goalkeepers against a tactic with one goalkeeper place reports
                // MAX_PLAYERS_POSITION with limit 1.
                if (playersOf(position).size() > places) {
                    return setRule(RuleType.MAX_PLAYERS_POSITION, places);
                }
            }
        }
        return null;
    }

    /**
     * The limit of the rule getRuleType last found broken.
     */
    public int getRuleLimit() {
        return ruleLimit;
    }

    private RuleType setRule(RuleType type, int limit) {
        ruleType = type;
        ruleLimit = limit;
        return type;
    }

    private List<ScPlayer> playersOf(PositionType position) {
        List<ScPlayer> players = new ArrayList<>();
        for (ScPlayer player : selectedPlayers) {
            if (player.getPosition() == position) {
                players.add(player);
            }
        }
        return players;
    }

    private static int placesFor(Tactic tactic, PositionType position) {
        switch (position) {
            case G:
                return tactic.getGk();
            case D:
                return tactic.getDefenders();
            case M:
                return tactic.getMidfielders();
            case A:
                return tactic.getForwards();
            default:
                return 0;
        }
    }
}
