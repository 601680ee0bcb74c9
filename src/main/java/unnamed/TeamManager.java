/*
 * Reads the current team id, competition id, competition type and draft team from AppPreferences
 * on every call and keeps no copy of its own. Each getter therefore reflects whatever was last
 * written to the preferences. The competition type is turned into its mode string on the way out,
 * and the TeamRepository is stored at construction.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;

import java.util.List;

/**
 * The team the user plays with now: the current team, competition and game mode chosen on the
 * competitions screen, and the draft team with its players as last loaded, all kept in the app
 * preferences. The team repository holds the squad being built on top of it.
 */
public class TeamManager {

    private final TeamRepository teamRepository;
    private final AppPreferences preferences;

    public TeamManager(TeamRepository teamRepository, AppPreferences preferences) {
        this.teamRepository = teamRepository;
        this.preferences = preferences;
    }

    public String getCurrentTeamId() {
        return preferences.getCurrentTeamId();
    }

    public String getCurrentCompetitionId() {
        return preferences.getCurrentCompetitionId();
    }

    /**
     * The mode string the API uses ("salary_cap_league", "draft_league"), null when none is chosen.
     */
    public String getCurrentCompetitionType() {
        CompetitionType type = preferences.getCurrentCompetitionType();
        return type != null ? type.getMode() : null;
    }

    public DraftTeam getDraftTeam() {
        return preferences.getDraftTeam();
    }

    /**
     * Comes from a separate preference entry than getDraftTeam, so the players can be read without
     * loading the team.
     */
    public List<DraftPlayer> getDraftPlayers() {
        return preferences.getDraftTeamPlayers();
    }
}
