/*
 * Passes the API client, strings, config and Gson to FantasyPresenterBase and keeps one selection,
 * fixed at construction, which getModel hands back to the base class. The same class serves both
 * new squads and transfers, depending on the store passed in.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The salary-cap market over one selection: the squad being built (TeamStateStore) or the team
 * being changed by transfers (TransferStateStore). Filters, candidates and picks act on that
 * selection.
 */
public class ScMarketRepository extends FantasyPresenterBase {

    private final SalaryCapSelectionContract selection;

    public ScMarketRepository(ApiClient api, StringProvider stringProvider, AppConfig database, Gson gson,
                              SalaryCapSelectionContract selection) {
        super(api, stringProvider, database, gson);
        this.selection = selection;
    }

    @Override
    protected SalaryCapSelectionContract getModel() {
        return selection;
    }
}
