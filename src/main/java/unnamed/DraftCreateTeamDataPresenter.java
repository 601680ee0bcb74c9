/*
 * Checks the team form on the calling thread, then posts the team from the background executor. On
 * success it records the team in preferences and opens the team screen on the main thread. The
 * name and acronym are trimmed, and the acronym upper-cased, before they are checked and sent, so
 * input made only of spaces counts as empty. Any exception from the call goes through
 * ErrorHandler.parseError and becomes the shown error.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.PartnerConfigBody;
import com.tordavio.fantasy.domain.models.draft.DraftVirtualTeam;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateTeamRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCreateLeagueResponse;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import java.util.concurrent.FutureTask;

/**
 * Creating the user's team in an existing draft league: checks the name and acronym, posts the
 * team with the partner choices, and on success makes it the current team and opens it.
 */
public class DraftCreateTeamDataPresenter extends BasePresenter2 {

    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final DraftService service;
    private final AppPreferences preferences;

    public DraftCreateTeamDataPresenter(BackgroundExecutor executor, StringProvider strings, DraftService service,
                                        AppPreferences preferences) {
        this.executor = executor;
        this.strings = strings;
        this.service = service;
        this.preferences = preferences;
    }

    public void createTeam(final String competitionId, final String leagueId, String name, String acronym,
                           boolean acceptsPartnerTerms, boolean declinesThirdPartyPromotions, boolean declinesPromotions) {
        // Null input is treated as empty; for example, an acronym of " abc " is sent as "ABC".
        String teamName = name != null ? name.trim() : "";
        String teamAcronym = acronym != null ? acronym.trim().toUpperCase() : "";
        if (teamName.isEmpty()) {
            // The input hint text is what the user sees as the error for a missing name, and
            // likewise for the acronym below.
            showError(new RfError(strings.getString("create_team_data_name_input_hint"), ErrorAction.DIALOG_DISPLAY));
            return;
        }
        if (teamAcronym.isEmpty()) {
            showError(new RfError(strings.getString("create_team_data_acronym_input_hint"), ErrorAction.DIALOG_DISPLAY));
            return;
        }
        // The request is built before the lambda, so the background task only sends it.
        final DraftCreateTeamRequest request = new DraftCreateTeamRequest(new DraftVirtualTeam(leagueId, teamName, teamAcronym),
                new PartnerConfigBody(acceptsPartnerTerms, declinesThirdPartyPromotions, declinesPromotions));
        setLoading(true);
        executor.execute(() -> {
            try {
                // Runs synchronously on the executor thread; a null body or null data is shown as
                // the generic unexpected error.
                DraftCreateLeagueResponse response = service.createTeam(request).execute().body();
                setLoading(false);
                if (response == null || response.getData() == null) {
                    showError(new RfError(strings.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
                    return;
                }
                // The new team becomes current before navigation, so the opened screen starts from
                // it; when competitionId is null, the stored competition id is left as it was.
                preferences.setCurrentTeamId(response.getData().getId());
                if (competitionId != null) {
                    preferences.setCurrentCompetitionId(competitionId);
                }
                preferences.setCurrentCompetitionType(CompetitionType.DRAFT_LEAGUE);
                runOnMainThread(new FutureTask<Void>(() -> {
                    if (view != null) {
                        view.navigateAndFinish(SoccerRootActivity.class);
                    }
                    return null;
                }));
            } catch (Exception e) {
                e.printStackTrace();
                setLoading(false);
                // The handler fills a fresh FAILURE result from the exception. Its error is shown,
                // or else its message wrapped as a dialog error.
                ApiResult result = ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings);
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(), ErrorAction.DIALOG_DISPLAY));
            }
        });
    }
}
