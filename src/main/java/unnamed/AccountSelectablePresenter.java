/*
 * Each public load method wraps its work in an ItemsLoader and hands it to load(), which marks
 * loading, runs the loader on the executor, then posts the list to the view on the main thread or
 * shows a parsed error. The favourite-teams loader calls the server synchronously, stores the
 * answer through AppConfig, then builds the list; the other two only read AppConfig.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.CountryTeam;
import com.tordavio.fantasy.domain.models.responses.AccountTeamsResponse;
import com.tordavio.fantasy.ui.account.viewmodel.AccountSelectableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Loads what the account screen lets the user pick: the countries and each country's clubs from
 * the local tables, and the countries offering favourite clubs from the server, which are stored
 * locally as they arrive. Loading runs on the executor.
 */
public class AccountSelectablePresenter extends BasePresenter2 {

    private final Executor executor;
    private AppConfig appConfig;
    private LogApi api;
    private StringProvider strings;

    public AccountSelectablePresenter(AppConfig appConfig, LogApi api, StringProvider strings, Executor executor) {
        this.appConfig = appConfig;
        this.api = api;
        this.strings = strings;
        this.executor = executor;
    }

    /**
     * detachView clears appConfig and api, so a loader that starts after detach fails inside its
     * try and ends in the error path.
     */
    @Override
    public void detachView() {
        super.detachView();
        appConfig = null;
        api = null;
    }

    public void loadCountries() {
        load(() -> {
            List<AccountSelectableModel> items = new ArrayList<>();
            for (Country country : appConfig.getCountries()) {
                items.add(new AccountSelectableModel(country, AccountSelectableModel.COUNTRY_TYPE));
            }
            return items;
        });
    }

    public void loadTeams(String alpha2) {
        load(() -> {
            List<AccountSelectableModel> items = new ArrayList<>();
            for (CountryTeam team : appConfig.getCountryTeamsByCountry(alpha2)) {
                items.add(new AccountSelectableModel(team, AccountSelectableModel.TEAM_TYPE));
            }
            return items;
        });
    }

    public void loadFavouriteTeams() {
        load(() -> {
            // execute() blocks, which is why this runs on the executor; a null body is turned into
            // an exception so it reaches the same error path as any thrown failure.
            AccountTeamsResponse response = api.getAccountTeams().execute().body();
            if (response == null) {
                throw new IllegalStateException("Favourite teams request failed");
            }
            // A missing team list counts as empty: an empty list is stored and shown, with no
            // error.
            List<AccountTeams> accountTeams = response.getUserAvailableTeams() != null
                    ? response.getUserAvailableTeams() : new ArrayList<>();
            // Storing comes before building the list, so a failed save shows the error and no
            // items.
            appConfig.saveAccountTeams(accountTeams);
            List<AccountSelectableModel> items = new ArrayList<>();
            for (AccountTeams teams : accountTeams) {
                items.add(new AccountSelectableModel(teams, AccountSelectableModel.ACCOUNT_TEAMS_TYPE));
            }
            return items;
        });
    }

    private void load(ItemsLoader loader) {
        setLoading(true);
        executor.execute(() -> {
            try {
                List<AccountSelectableModel> items = loader.load();
                setLoading(false);
                // The attached view must implement AccountSelectableView, because the cast is made
                // when the task runs on the main thread.
                runOnMainThread(new FutureTask<Void>(() -> {
                    ((AccountSelectableView) view).showItems(items);
                    return null;
                }));
            } catch (Exception e) {
                e.printStackTrace();
                setLoading(false);
                showError(ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings).getError());
            }
        });
    }

    /**
     * Declares throws Exception so loaders may let SQLException and request failures escape to the
     * catch in load().
     */
    private interface ItemsLoader {
        List<AccountSelectableModel> load() throws Exception;
    }
}
