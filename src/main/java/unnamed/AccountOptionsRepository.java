/*
 * Both getters read straight through to the AppConfig held as database, on the calling thread and
 * with no caching, so each call queries again and any SQLException reaches the caller.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.Country;

import java.sql.SQLException;
import java.util.List;

/**
 * The choices of the account screen, from the local database: the countries, and the clubs a user
 * may pick as favourite.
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

    public List<AccountTeams> getAccountTeams() throws SQLException {
        return database.getAccountTeams();
    }
}
