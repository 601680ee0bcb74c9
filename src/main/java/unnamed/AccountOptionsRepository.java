package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.CountryTeam;
import com.tordavio.fantasy.domain.models.responses.AccountTeamsResponse;

import java.sql.SQLException;
import java.util.List;

/**
 * The choices of the account screen: countries and their clubs from the local database, and the
 * clubs a user may pick as favourite, synced from the server into it.
 */
public class AccountOptionsRepository {

    private final LogApi api;
    private final AppConfig database;
    private final StringProvider resources;

    public AccountOptionsRepository(LogApi api, AppConfig database, StringProvider resources) {
        this.api = api;
        this.database = database;
        this.resources = resources;
    }

    public List<Country> getCountries() throws SQLException {
        return database.getCountries();
    }

    public List<CountryTeam> getCountryTeams(String countryAlpha2) throws SQLException {
        return database.getCountryTeamsByCountry(countryAlpha2);
    }

    public List<AccountTeams> getAccountTeams() throws SQLException {
        return database.getAccountTeams();
    }

    /**
     * Replaces the stored favourite-club choices with the server's.
     */
    public ApiResult syncAccountTeams() {
        try {
            AccountTeamsResponse response = api.getAccountTeams().execute().body();
            if (response == null || response.getUserAvailableTeams() == null) {
                return new ApiResult(2, resources.getString("error_api_unexpected"));
            }
            database.saveAccountTeams(response.getUserAvailableTeams());
            return new ApiResult(1);
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(2), e, resources);
        }
    }
}
