/*
 * Builds the salary-cap league presenters, each paired with a newly made view or inner presenter
 * object, and the league repository they take as a parameter; every call returns new instances.
 */
package unnamed;

/**
 * Provides the salary-cap leagues presenters and the league repository.
 */
public class ScLeaguesModule {

    public ClaimPresenter provideScCreatePrivateLeaguePresenter(SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        return new ClaimPresenter(new ClaimView(), salaryCapLeagueRepository, backgroundExecutor);
    }

    public LobbyPresenter provideScLeaguesPresenter(StringProvider stringProvider, ThemeProvider themeProvider) {
        return new LobbyPresenter(new ScLeaguesPresenter(), stringProvider, themeProvider);
    }

    public ScLobbyPresenter provideScLobbyPresenter(SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        return new ScLobbyPresenter(new ScLobbyPresenter2(), salaryCapLeagueRepository, backgroundExecutor);
    }

    public LeaderBoardsController provideScTeamScoreboardPresenter(SalaryCapLeagueRepository salaryCapLeagueRepository, LeaguesApi leaguesApi, StringProvider stringProvider, BackgroundExecutor backgroundExecutor, AppPreferences appPreferences) {
        // The scoreboard controller gets its own LeaguesProcess, built here from the leagues API
        // and strings, along with the repository, executor and preferences passed in.
        return new LeaderBoardsController(new LeaderBoardsView(), salaryCapLeagueRepository, new LeaguesProcess(leaguesApi, stringProvider), backgroundExecutor, appPreferences);
    }

    /**
     * Its return type is what the three providers above take as their repository parameter.
     */
    public SalaryCapLeagueRepository provideScLeaguesRepository(SalaryCapApi salaryCapApi, StringProvider stringProvider, ConfigProvider configProvider) {
        return new SalaryCapLeagueRepository(salaryCapApi, stringProvider, configProvider);
    }
}
