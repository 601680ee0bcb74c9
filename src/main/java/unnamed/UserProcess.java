package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.GameModel;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.HomeTeamsResponse;
import com.tordavio.fantasy.domain.models.responses.ShowJoinCompetitionWizardResponse;
import com.tordavio.fantasy.domain.models.responses.UserResponse;

import java.io.IOException;

/**
 * The signed-in user's session data: home teams, the join-competition wizard and the season
 * (competition) the user is entering. start() and release() bound a purchase session.
 */
public class UserProcess {

    private final LogApi api;
    private final CompetitionRepository competitions;
    private final AppPreferences preferences;
    private final StringProvider resources;
    private boolean started;

    public UserProcess(LogApi api, CompetitionRepository competitions, AppPreferences preferences, StringProvider resources) {
        this.api = api;
        this.competitions = competitions;
        this.preferences = preferences;
        this.resources = resources;
    }

    /**
     * Marks the session as active today and reloads the user, whose premium a validated purchase
     * changed; PurchasePresenter starts it before acknowledging a purchase.
     */
    public void start() throws IOException {
        started = true;
        preferences.setActiveSessionDate(org.threeten.bp.LocalDate.now().toString());
        UserResponse response = api.getUser().execute().body();
        if (response != null && response.getUser() != null) {
            preferences.setUser(response.getUser());
        }
    }

    public void release() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public HomeTeamsResult getHomeTeams() {
        try {
            HomeTeamsResponse response = api.getHomeTeams().execute().body();
            if (response == null || response.getHomeTeams() == null) {
                return new HomeTeamsResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
            }
            return new HomeTeamsResult(ApiResult.SUCCESS, response.getHomeTeams());
        } catch (Exception e) {
            e.printStackTrace();
            return (HomeTeamsResult) ErrorHandler.parseError(new HomeTeamsResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * competition and model come from a join-competition link; the answer tells whether the
     * wizard is shown and for which season.
     */
    public RequestResult getJoinCompetitionWizard(String competition, String model) {
        try {
            ShowJoinCompetitionWizardResponse response = api.getJoinCompetitionWizard(competition, model).execute().body();
            if (response == null || response.getData() == null) {
                return new RequestResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }
            return new RequestResult(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            return (RequestResult) ErrorHandler.parseError(new RequestResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Enters the season (competition) with the game model's competition type; see
     * CompetitionRepository.enterCompetition.
     */
    public ApiResult loadSeason(String seasonSlug, String model) {
        return competitions.enterCompetition(seasonSlug, GameModel.DRAFT.getModel().equals(model)
                ? CompetitionType.DRAFT_LEAGUE : CompetitionType.SALARY_CAP_LEAGUE);
    }

    public ApiResult loadCompetitionSettings(String competitionId) {
        return competitions.loadCompetitionSettings(competitionId);
    }
}
