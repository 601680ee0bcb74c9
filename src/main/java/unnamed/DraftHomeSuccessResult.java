/*
 * Carries the outcome of loading the draft home: a status from ApiResult and, on success, the team
 * and competition ids, the competition type, the team and its players. The first three
 * constructors build status-only or error results and leave every data field null. The last
 * constructor fills the data. getSquad and getReserves both call filter, which walks draftPlayers
 * once and returns a new list each time.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of preparing the draft home: the current team, competition and draft state. The squad
 * and the reserves are the team's players split by their benched flag.
 */
public class DraftHomeSuccessResult extends ApiResult {
    private String teamId;
    private String competitionId;
    private String competitionType;
    private DraftTeam team;
    private List<DraftPlayer> draftPlayers;

    public DraftHomeSuccessResult(int status) {
        super(status);
    }

    public DraftHomeSuccessResult(int status, String message) {
        super(status, message);
    }

    public DraftHomeSuccessResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The status comes from the caller. The players list is stored by reference, so later changes
     * to it show in getDraftPlayers and in both filtered lists.
     */
    public DraftHomeSuccessResult(int status, String teamId, String competitionId, String competitionType,
                                  DraftTeam team, List<DraftPlayer> draftPlayers) {
        super(status);
        this.teamId = teamId;
        this.competitionId = competitionId;
        this.competitionType = competitionType;
        this.team = team;
        this.draftPlayers = draftPlayers;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionType() {
        return competitionType;
    }

    public DraftTeam getTeam() {
        return team;
    }

    public List<DraftPlayer> getDraftPlayers() {
        return draftPlayers;
    }

    /**
     * The players that are not benched.
     */
    public List<DraftPlayer> getSquad() {
        return filter(false);
    }

    /**
     * The benched players.
     */
    public List<DraftPlayer> getReserves() {
        return filter(true);
    }

    /**
     * Builds a fresh list of the players whose benched flag equals the argument, keeping their
     * order. When draftPlayers is null, as after the status-only constructors, it returns an empty
     * list rather than null. For example, players A (benched), B and C (benched) give [B] for
     * false and [A, C] for true.
     */
    private List<DraftPlayer> filter(boolean benched) {
        List<DraftPlayer> players = new ArrayList<>();
        if (draftPlayers != null) {
            for (DraftPlayer player : draftPlayers) {
                if (player.isBenched() == benched) {
                    players.add(player);
                }
            }
        }
        return players;
    }
}
