/*
 * Works in two steps. searchToken resolves a token on the executor, and onTokenResult either warns
 * about a blocked league or stores and shows the data found. joinLeague then reuses that stored
 * data: enterCompetition finds the matching available competition and enters it with the game type
 * read from the token data. It then opens the draft or salary-cap team screen.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.CompetitionFromToken;
import com.tordavio.fantasy.domain.models.LeagueData;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Looks up the league an invitation token belongs to, then enters its competition and sends the
 * user to the team screen of the league's game mode. Repository calls run on the executor; the
 * view is updated on the main thread.
 */
public class InsertTokenPresenter extends BasePresenter2 {

    private final Executor executor;
    /**
     * competitionData holds only the last unblocked search result. searchToken clears it first, so
     * joinLeague never acts on an earlier token.
     */
    private CompetitionRepository repository;
    private CompetitionFromToken competitionData;
    /**
     * The searched token, used for navigation when the league data carries no token of its own.
     */
    private String token;

    public InsertTokenPresenter(Executor executor, CompetitionRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void searchToken(String token) {
        this.token = token;
        this.competitionData = null;
        setLoading(true);
        // Both the repository call and onTokenResult run on the executor thread. Only view calls
        // are posted to the main thread.
        executor.execute(() -> onTokenResult(repository.getCompetitionFromToken(token)));
    }

    /**
     * Joins the league found by the last search; without one it does nothing.
     */
    public void joinLeague() {
        // Copied to a local so the task keeps the data seen now, even if a new search clears the
        // field in the meantime.
        CompetitionFromToken data = competitionData;
        if (data == null || data.getLeagueData() == null) {
            return;
        }
        setLoading(true);
        executor.execute(() -> enterCompetition(data));
    }

    private void onTokenResult(CompetitionTokenHolder result) {
        setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            showError(result.getError());
            return;
        }
        CompetitionFromToken data = result.getCompetition();
        LeagueData league = data.getLeagueData();
        // Boolean.TRUE.equals treats a null blocked flag as not blocked. A blocked league is only
        // warned about and never stored, so joinLeague stays a no-op.
        if (league != null && Boolean.TRUE.equals(league.isBlocked())) {
            String reason = league.getBlockedReason();
            runOnMainThread(new FutureTask<Void>(() -> {
                ((InsertTokenView) view).showWarning(reason);
                return null;
            }));
            return;
        }
        competitionData = data;
        runOnMainThread(new FutureTask<Void>(() -> {
            ((InsertTokenView) view).showLeagueFromToken(data);
            return null;
        }));
    }

    /**
     * The token names the competition only by its settings, so it is matched by name against the
     * competitions the user can enter.
     */
    private void enterCompetition(CompetitionFromToken data) {
        LeagueData league = data.getLeagueData();
        // Decided once and used twice: for the competition type sent to the repository and for the
        // screen opened afterward.
        boolean draft = data.getLeagueType() == CompetitionFromToken.LeagueType.DRAFT;
        CompetitionsResult competitions = repository.getAvailableCompetitions("");
        if (competitions.getStatus() != ApiResult.SUCCESS) {
            // Every exit clears the loading state that joinLeague set; on failure it is cleared
            // before the error is shown.
            setLoading(false);
            showError(competitions.getError());
            return;
        }
        AvailableCompetition competition = findCompetition(competitions.getCompetitions(), league);
        if (competition == null) {
            setLoading(false);
            runOnMainThread(new FutureTask<Void>(() -> {
                ((InsertTokenView) view).showWarning(league.getName());
                return null;
            }));
            return;
        }
        ApiResult entered = repository.enterCompetition(competition.getId(),
                draft ? CompetitionType.DRAFT_LEAGUE : CompetitionType.SALARY_CAP_LEAGUE);
        setLoading(false);
        if (entered.getStatus() != ApiResult.SUCCESS) {
            showError(entered.getError());
            return;
        }
        String leagueId = league.getId();
        // For example, league data with a null token after a search for "AB12" passes "AB12" to
        // the team screen.
        String leagueToken = league.getToken() != null ? league.getToken() : token;
        runOnMainThread(new FutureTask<Void>(() -> {
            InsertTokenView tokenView = (InsertTokenView) view;
            if (draft) {
                tokenView.openDraftCreateTeam(competition, leagueToken, leagueId);
            } else {
                tokenView.openScTeamSelection(competition, leagueToken, leagueId);
            }
            return null;
        }));
    }

    private static AvailableCompetition findCompetition(List<AvailableCompetition> competitions, LeagueData league) {
        // A null list or null settings gives null, which enterCompetition turns into a warning
        // naming the league. A null settings name never matches, and the first competition with an
        // equal name wins.
        if (competitions == null || league.getCompetitionSettings() == null) {
            return null;
        }
        String name = league.getCompetitionSettings().getName();
        for (AvailableCompetition competition : competitions) {
            if (name != null && name.equals(competition.getName())) {
                return competition;
            }
        }
        return null;
    }
}
