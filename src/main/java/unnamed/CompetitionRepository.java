/*
 * Wraps the competition endpoints so that each call returns a result object and never throws.
 * Every call follows the same path: run the call and read its body; a missing body or missing data
 * becomes a failure carrying the "error_api_unexpected" string; any exception goes through
 * ErrorHandler.parseError. Entering a competition first loads its settings, which are written into
 * the preferences, and only then records it as the current competition. The preferences are the
 * state shared with the rest of the app.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.competitions.Competition;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.AvailableCompetitionResponse;
import com.tordavio.fantasy.domain.models.responses.CompetitionFromTokenResponse;
import com.tordavio.fantasy.domain.models.responses.CompetitionSettingsResponse;

import java.util.List;

/**
 * The competitions (leagues) a user can play: the available ones, the one an invitation token
 * names, and the settings of the one entered, which become the current competition.
 */
public class CompetitionRepository {

    /**
     * Source of the calls; each one is run here and not handed back to the caller.
     */
    private final CompetitionApi api;
    /**
     * Receives the settings and the current competition choice; it is only written when a call
     * succeeds.
     */
    private final AppPreferences preferences;
    /**
     * Supplies the failure messages by key.
     */
    private final StringProvider resources;

    public CompetitionRepository(CompetitionApi api, AppPreferences preferences, StringProvider resources) {
        this.api = api;
        this.preferences = preferences;
        this.resources = resources;
    }

    /**
     * A null leagueId asks for every available competition.
     */
    public CompetitionsResult getAvailableCompetitions(String leagueId) {
        // The exception is printed and then handled like an API error, so callers only ever see a
        // result object.
        try {
            AvailableCompetitionResponse response = api.getAvailableCompetitions(leagueId).execute().body();
            if (response == null || response.getData() == null) {
                return new CompetitionsResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }
            return new CompetitionsResult(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            // The cast needs parseError to hand back a CompetitionsResult; any other type would
            // throw ClassCastException here.
            return (CompetitionsResult) ErrorHandler.parseError(new CompetitionsResult(ApiResult.FAILURE), e, resources);
        }
    }

    public CompetitionTokenHolder getCompetitionFromToken(String token) {
        try {
            // The token is passed through unchanged; a null or unknown token surfaces as whatever
            // failure the call or parseError reports.
            CompetitionFromTokenResponse response = api.getCompetitionFromToken(token).execute().body();
            if (response == null || response.getData() == null) {
                return new CompetitionTokenHolder(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }
            return new CompetitionTokenHolder(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            return (CompetitionTokenHolder) ErrorHandler.parseError(new CompetitionTokenHolder(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Loads the competition's settings and makes it the current competition with the given type.
     */
    public ApiResult enterCompetition(String competitionId, CompetitionType type) {
        // The order matters. If loading fails, the stored competition id and type stay as they
        // were, so a failed entry leaves the user in the previous competition.
        ApiResult result = loadCompetitionSettings(competitionId);
        if (result.isSuccess()) {
            // The id and the type are written one after the other, not as one step. Readers of the
            // preferences in between can see the new id with the old type.
            preferences.setCurrentCompetitionId(competitionId);
            preferences.setCurrentCompetitionType(type);
        }
        return result;
    }

    /**
     * Loads the competition's settings and stores the ad, partner and publisher settings they
     * carry.
     */
    public ApiResult loadCompetitionSettings(String competitionId) {
        try {
            CompetitionSettingsResponse response = api.getCompetitionSettings(competitionId).execute().body();
            // Unlike the two lookups above, this failure carries an RfError with DIALOG_DISPLAY,
            // so callers show a dialog rather than only the message.
            if (response == null || response.getData() == null) {
                String message = resources.getString("error_api_unexpected");
                return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            }
            List<Competition> settings = response.getData();
            // All three setters take the same list. If one throws, the writes already made stay in
            // place and the catch below still reports a failure.
            preferences.setDfpSettings(settings);
            preferences.setPartnerSettings(settings);
            preferences.setOfficialPublisher(settings);
            return new ApiResult(ApiResult.SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }
}
