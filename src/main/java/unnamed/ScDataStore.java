/*
 * Holds the salary-cap lineup in memory behind one lock. setPlayers loads a copy of the players,
 * and addPlayer, removePlayer, setCaptain and swapPlayers edit the bench and captain flags of
 * those ScPlayer objects and raise the changed flag. The getters derive starters, substitutes,
 * reserves and display models from the list order. prepareAutoSubs turns the starters and armbands
 * into a request kept for getAutoSubsRequest; it does not send it.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.requests.SubsTeamDataBody;
import com.tordavio.fantasy.domain.models.salary_cap.requests.SubsTeamRequest;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The salary-cap team on screen: the team, its players (starters, then the bench) with captain and
 * sub-captain, and whether the user changed the lineup since it was loaded. prepareAutoSubs builds
 * the request that saves the lineup with the auto-subs setting.
 */
public class ScDataStore {

    private ScSettings settings;
    private ScTeam team;
    private List<ScPlayer> players = new ArrayList<>();
    private boolean changed;
    /**
     * Set only by prepareAutoSubs, and reset by initialize and clear.
     */
    private SubsTeamRequest autoSubsRequest;

    private final Session session;

    public ScDataStore(Session session) {
        this.session = session;
    }

    /**
     * Starts an empty lineup; the team and players are set next.
     */
    public synchronized void initialize() {
        // Unlike clear, this keeps settings and team.
        players = new ArrayList<>();
        changed = false;
        autoSubsRequest = null;
    }

    public synchronized void clear() {
        settings = null;
        team = null;
        players = new ArrayList<>();
        changed = false;
        autoSubsRequest = null;
    }

    public synchronized ScSettings getSettings() {
        return settings;
    }

    public synchronized void setSettings(ScSettings settings) {
        this.settings = settings;
    }

    public synchronized ScTeam getTeam() {
        return team;
    }

    public synchronized void setTeam(ScTeam team) {
        this.team = team;
    }

    /**
     * Returns the same team as getTeam.
     */
    public synchronized ScTeam getTeamInfo() {
        return team;
    }

    public synchronized List<ScPlayer> getPlayers() {
        // Returns a new list over the same ScPlayer objects. Reordering it leaves the store alone,
        // but changing a player through it changes the store's player without marking a change.
        return new ArrayList<>(players);
    }

    public synchronized void setPlayers(List<ScPlayer> players) {
        // A null list becomes empty and the caller's list is copied. The changed flag drops
        // because this is the loaded lineup.
        this.players = players != null ? new ArrayList<>(players) : new ArrayList<ScPlayer>();
        changed = false;
    }

    /**
     * Not synchronized itself, but takes the lock through setPlayers.
     */
    public void savePlayers(List<ScPlayer> players) {
        setPlayers(players);
    }

    /**
     * Whether the lineup differs from the one loaded.
     */
    public synchronized boolean getTeamExtras() {
        return changed;
    }

    public synchronized List<ScPlayer> getStarters() {
        List<ScPlayer> starters = new ArrayList<>();
        for (ScPlayer player : players) {
            if (!player.isBenched()) {
                starters.add(player);
            }
        }
        return starters;
    }

    /**
     * Benched players that may come on: the first of each position on the bench.
     */
    public synchronized List<ScPlayer> getSubstitutes() {
        // For example, a bench of GK a, DEF b, DEF c, MID d in list order gives a, b, d; c, the
        // second defender, is left to getReserves.
        List<ScPlayer> substitutes = new ArrayList<>();
        List<PositionType> covered = new ArrayList<>();
        for (ScPlayer player : players) {
            if (player.isBenched() && !covered.contains(player.getPosition())) {
                covered.add(player.getPosition());
                substitutes.add(player);
            }
        }
        return substitutes;
    }

    /**
     * The other benched players.
     */
    public synchronized List<ScPlayer> getReserves() {
        List<ScPlayer> reserves = new ArrayList<>();
        // Recomputed under the same lock, so reserves are exactly the benched players not chosen
        // as substitutes; in the example above that is c.
        List<ScPlayer> substitutes = getSubstitutes();
        for (ScPlayer player : players) {
            if (player.isBenched() && !substitutes.contains(player)) {
                reserves.add(player);
            }
        }
        return reserves;
    }

    public synchronized ScPlayer getCaptain() {
        // Returns the first flagged player in list order, or null when none is flagged.
        for (ScPlayer player : players) {
            if (player.isCaptain()) {
                return player;
            }
        }
        return null;
    }

    public synchronized ScPlayer getSubCaptain() {
        for (ScPlayer player : players) {
            if (player.isSubCaptain()) {
                return player;
            }
        }
        return null;
    }

    public synchronized Double getBudget() {
        // Null until a team is set.
        return team != null ? team.getBudget() : null;
    }

    /**
     * Starters first, then the bench, each with its captain marks.
     */
    public synchronized List<PlayerModel> getPlayerModels() {
        // Starters keep their list order, and so do the benched players after them.
        List<ScPlayer> ordered = new ArrayList<>(getStarters());
        for (ScPlayer player : players) {
            if (player.isBenched()) {
                ordered.add(player);
            }
        }
        return session.mapPlayers(ordered, true, true);
    }

    /**
     * The players the given one can swap with: those of the other side (bench or lineup) in the
     * same position.
     */
    public synchronized List<PlayerModel> getSelectionOptions(ScPlayer selected) {
        List<ScPlayer> options = new ArrayList<>();
        if (selected == null) {
            return new ArrayList<>();
        }
        for (ScPlayer player : players) {
            // For example, for a benched defender the options are the starting defenders; the
            // player's own id is excluded as well.
            if (player.getPosition() == selected.getPosition() && player.isBenched() != selected.isBenched()
                    && !player.getPlayerId().equals(selected.getPlayerId())) {
                options.add(player);
            }
        }
        return session.mapPlayers(options, true, true);
    }

    /**
     * Not synchronized, because every caller already holds the lock. Returns the first player with
     * that id, and a null id matches nobody.
     */
    private ScPlayer find(String playerId) {
        for (ScPlayer player : players) {
            if (player.getPlayerId() != null && player.getPlayerId().equals(playerId)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Brings a benched player into the lineup.
     */
    public synchronized void addPlayer(String playerId) {
        ScPlayer player = find(playerId);
        // An unknown id or a player who already starts changes nothing, and the changed flag is
        // left as it was.
        if (player != null && player.isBenched()) {
            player.setBenched(false);
            changed = true;
        }
    }

    /**
     * Sends a player of the lineup to the bench; a benched player cannot stay captain.
     */
    public synchronized void removePlayer(String playerId) {
        ScPlayer player = find(playerId);
        if (player != null && !player.isBenched()) {
            player.setBenched(true);
            player.setCaptain(false);
            player.setSubCaptain(false);
            changed = true;
        }
    }

    /**
     * Gives a starter the armband, or the vice-captain's; whoever wore it loses it, and he gives
     * up the other one.
     */
    public synchronized void setCaptain(String playerId, boolean subCaptain) {
        ScPlayer chosen = find(playerId);
        if (chosen == null || chosen.isBenched()) {
            return;
        }
        // For example, if A wears the armband and B is chosen, the loop clears A and sets B, so
        // exactly one player keeps the mark.
        for (ScPlayer player : players) {
            if (subCaptain) {
                player.setSubCaptain(player == chosen);
            } else {
                player.setCaptain(player == chosen);
            }
        }
        // A player cannot hold both marks: if B was sub-captain, he gives that up and the team has
        // no sub-captain until one is set.
        if (subCaptain) {
            chosen.setCaptain(false);
        } else {
            chosen.setSubCaptain(false);
        }
        changed = true;
    }

    /**
     * Swaps two players of the team: each takes the other's place in the list and on the bench or
     * in the lineup. A captain going to the bench loses the armband.
     */
    public synchronized void swapPlayers(ScPlayer origin, ScPlayer other) {
        // Both players are looked up by id, so the store's own objects change even when the
        // arguments are other instances.
        ScPlayer first = origin != null ? find(origin.getPlayerId()) : null;
        ScPlayer second = other != null ? find(other.getPlayerId()) : null;
        // Unknown players, or the same player passed twice, leave everything untouched.
        if (first == null || second == null || first == second) {
            return;
        }
        int firstIndex = players.indexOf(first);
        int secondIndex = players.indexOf(second);
        // For example, [A starting, B benched] becomes [B, A], and the bench flags swap too, so B
        // starts and A sits. Two players on the same side only trade places.
        players.set(firstIndex, second);
        players.set(secondIndex, first);
        boolean firstBenched = first.isBenched();
        first.setBenched(second.isBenched());
        second.setBenched(firstBenched);
        // Each player who ends on the bench loses both marks, while one who comes into the lineup
        // keeps his.
        for (ScPlayer player : new ScPlayer[]{first, second}) {
            if (player.isBenched()) {
                player.setCaptain(false);
                player.setSubCaptain(false);
            }
        }
        changed = true;
    }

    /**
     * Builds the lineup request for the team's current round: the starters' ids, captain and
     * sub-captain.
     */
    public synchronized void prepareAutoSubs() {
        SubsTeamDataBody body = new SubsTeamDataBody();
        List<String> ids = new ArrayList<>();
        // Starter ids are taken in list order, and the changed flag is left as it is.
        for (ScPlayer player : getStarters()) {
            ids.add(player.getPlayerId());
        }
        body.setPlayersIds(ids);
        ScPlayer captain = getCaptain();
        ScPlayer subCaptain = getSubCaptain();
        body.setCaptainId(captain != null ? captain.getPlayerId() : null);
        body.setSubcaptainId(subCaptain != null ? subCaptain.getPlayerId() : null);

        SubsTeamRequest request = new SubsTeamRequest();
        // Without a team, the team id and round id are null.
        request.setId(team != null ? team.getId() : null);
        request.setRoundId(team != null && team.getCurrentRound() != null ? team.getCurrentRound().getId() : null);
        request.setTeam(body);
        autoSubsRequest = request;
    }

    public synchronized SubsTeamRequest getAutoSubsRequest() {
        return autoSubsRequest;
    }
}
