/*
 * Builds the objects of the salary-cap market: small helpers, the two selection stores, the team
 * manager and the presenters that use them. TeamStateStore and TransferStateStore take the same
 * six inputs. SalaryCapTeamManager receives both stores plus ScDataStore, so it can work on a
 * squad being built and on one being changed by transfers. Each method returns a new instance;
 * whether one is shared depends on the graph that calls them.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the salary-cap market presenters, team manager and its stores.
 */
public class ScMarketModule {

    /**
     * Returns a DecimalCounter with no inputs; it is one of the ingredients both selection stores
     * below take.
     */
    public DecimalCounter provideTeamRules() {
        return new DecimalCounter();
    }

    public Session providePlayerCache() {
        return new Session();
    }

    public TeamRepository provideBudgetRules() {
        return new TeamRepository();
    }

    public LeagueRepository provideTeamCache(StringProvider stringProvider) {
        return new LeagueRepository(stringProvider);
    }

    public TeamStateStore provideMarketController(DecimalCounter decimalCounter, Session session, AppPreferences appPreferences, TeamRepository teamRepository, LeagueRepository leagueRepository, StringProvider stringProvider) {
        return new TeamStateStore(decimalCounter, session, appPreferences, teamRepository, leagueRepository, stringProvider);
    }

    /**
     * ScDataStore wraps the Session passed in, the same type the two selection stores receive.
     */
    public ScDataStore provideScDataStore(Session session) {
        return new ScDataStore(session);
    }

    public TransferStateStore provideTransferStateStore(DecimalCounter decimalCounter, Session session, AppPreferences appPreferences, TeamRepository teamRepository, LeagueRepository leagueRepository, StringProvider stringProvider) {
        return new TransferStateStore(decimalCounter, session, appPreferences, teamRepository, leagueRepository, stringProvider);
    }

    public PlayersMarketInteractor provideScAllPlayersMarketPresenter(BackgroundExecutor backgroundExecutor, BaseScRepository baseScRepository, AppPreferences appPreferences, ThemeProvider themeProvider) {
        return new PlayersMarketInteractor(backgroundExecutor, baseScRepository, appPreferences, themeProvider);
    }

    public CreateTeamPresenter provideScCreateTeamDataPresenter(BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager, TeamStateStore teamStateStore, AppPreferences appPreferences) {
        return new CreateTeamPresenter(backgroundExecutor, salaryCapTeamManager, teamStateStore, appPreferences);
    }

    public ScMarketPresenter provideScCreateTeamMarketPresenter(BackgroundExecutor backgroundExecutor, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, TeamStateStore teamStateStore) {
        // The ScMarketRepository is created here instead of taken as a parameter, with the
        // TeamStateStore as its selection, so this presenter's market acts on the squad being
        // built.
        return new ScMarketPresenter(backgroundExecutor, new ScMarketRepository(apiClient, stringProvider, appConfig, gson, teamStateStore), stringProvider);
    }

    public SelectPlayersPresenter provideScCreateTeamSelectPlayersPresenter(BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager, TeamStateStore teamStateStore, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson) {
        // Also builds its own ScMarketRepository over the TeamStateStore, so this presenter and
        // the market presenter above each hold a separate repository. They share the store only if
        // both receive the same TeamStateStore.
        return new SelectPlayersPresenter(backgroundExecutor, salaryCapTeamManager, teamStateStore, new ScMarketRepository(apiClient, stringProvider, appConfig, gson, teamStateStore));
    }

    public SalaryCapTeamManager provideSalaryCapTeamManager(SalaryCapApi salaryCapApi, TeamStateStore teamStateStore, ScDataStore scDataStore, StatsController statsController, AppPreferences appPreferences, StringProvider stringProvider, TransferStateStore transferStateStore, AppConfig appConfig, Gson gson) {
        return new SalaryCapTeamManager(salaryCapApi, teamStateStore, scDataStore, statsController, appPreferences, stringProvider, transferStateStore, appConfig, gson);
    }

    public ScTransferPlayersPresenter provideScTransferPlayersPresenter(SalaryCapTeamManager salaryCapTeamManager, BaseScRepository baseScRepository, BackgroundExecutor backgroundExecutor, StringProvider stringProvider) {
        // The transfer presenters take a BaseScRepository as a parameter instead of building a
        // market repository over a selection here.
        return new ScTransferPlayersPresenter(salaryCapTeamManager, baseScRepository, backgroundExecutor, stringProvider);
    }

    public TransferPresenter provideScTransfersFromMarketPresenter(BackgroundExecutor backgroundExecutor, BaseScRepository baseScRepository, StringProvider stringProvider) {
        return new TransferPresenter(backgroundExecutor, baseScRepository, stringProvider);
    }
}
