/*
 * Factory methods for the salary-cap league screens. Each one builds one presenter, view,
 * controller or repository with new, and none is marked scoped, so every call yields a new
 * instance. Most providers that take arguments receive a SalaryCapLeagueRepository, built from
 * SalaryCapApi, StringProvider and ConfigProvider, usually together with a BackgroundExecutor. The
 * methods with no arguments supply the views and helper presenters that those presenters take.
 */
package unnamed;

public class ServiceFactories {

    ScLobbyPresenter2 provideScLobbyPresenter2() {
        return new ScLobbyPresenter2();
    }

    /**
     * The ScLeaguesPresenter argument is the type produced by provideScLeaguesPresenter.
     */
    LobbyPresenter provideLobbyPresenter(ScLeaguesPresenter scLeaguesPresenter,
                                         StringProvider stringProvider, ThemeProvider themeProvider) {
        return new LobbyPresenter(scLeaguesPresenter, stringProvider, themeProvider);
    }

    ScLeaguesPresenter provideScLeaguesPresenter() {
        return new ScLeaguesPresenter();
    }

    /**
     * Unlike its neighbours, this provider receives a ClaimRepository, together with the
     * LeagueSettingsPresenter from provideLeagueSettingsPresenter.
     */
    LeagueUpdatePresenter provideLeagueUpdatePresenter(ClaimRepository salaryCapLeagueRepository,
                                                       LeagueSettingsPresenter leagueSettingsPresenter,
                                                       BackgroundExecutor backgroundExecutor) {
        return new LeagueUpdatePresenter(salaryCapLeagueRepository, leagueSettingsPresenter,
                backgroundExecutor);
    }

    LeagueSettingsPresenter provideLeagueSettingsPresenter() {
        return new LeagueSettingsPresenter();
    }

    /**
     * Pairs the ScLobbyPresenter2 from provideScLobbyPresenter2 with the repository and executor.
     */
    ScLobbyPresenter provideScLobbyPresenter(ScLobbyPresenter2 scLobbyPresenter2,
                                             SalaryCapLeagueRepository salaryCapLeagueRepository,
                                             BackgroundExecutor backgroundExecutor) {
        return new ScLobbyPresenter(scLobbyPresenter2, salaryCapLeagueRepository,
                backgroundExecutor);
    }

    /**
     * The ClaimView argument is the type supplied by provideClaimView.
     */
    ClaimPresenter provideClaimPresenter(ClaimView claimView,
                                         SalaryCapLeagueRepository salaryCapLeagueRepository,
                                         BackgroundExecutor backgroundExecutor) {
        return new ClaimPresenter(claimView, salaryCapLeagueRepository, backgroundExecutor);
    }

    ClaimView provideClaimView() {
        return new ClaimView();
    }

    /**
     * The ScPrivateLeagueJoinPresenter argument comes from provideScPrivateLeagueJoinPresenter.
     */
    PrivateLeaguePresenter providePrivateLeaguePresenter(ScPrivateLeagueJoinPresenter scPrivateLeagueJoinPresenter,
                                                         SalaryCapLeagueRepository salaryCapLeagueRepository,
                                                         BackgroundExecutor backgroundExecutor) {
        return new PrivateLeaguePresenter(scPrivateLeagueJoinPresenter, salaryCapLeagueRepository,
                backgroundExecutor);
    }

    ScPrivateLeagueJoinPresenter provideScPrivateLeagueJoinPresenter() {
        return new ScPrivateLeagueJoinPresenter();
    }

    /**
     * The validation presenter argument comes from provideScTeamLeagueValidationPresenter.
     */
    LeagueQuitPresenter provideLeagueQuitPresenter(ScTeamLeagueValidationPresenter scTeamLeagueValidationPresenter,
                                                   SalaryCapLeagueRepository salaryCapLeagueRepository,
                                                   BackgroundExecutor backgroundExecutor) {
        return new LeagueQuitPresenter(scTeamLeagueValidationPresenter, salaryCapLeagueRepository,
                backgroundExecutor);
    }

    ScTeamLeagueValidationPresenter provideScTeamLeagueValidationPresenter() {
        return new ScTeamLeagueValidationPresenter();
    }

    /**
     * Supplies the PublicLeaguesView that providePublicLeaguesPresenter takes as its first
     * argument.
     */
    PublicLeaguesView provideScPublicLeaguesPresenter() {
        return new PublicLeaguesView();
    }

    /**
     * The only provider here that also needs a LeaguesProcess and AppPreferences.
     */
    LeaderBoardsController provideLeaderBoardsController(LeaderBoardsView scLeaderBoardsLeaguePresenter,
                                                         SalaryCapLeagueRepository salaryCapLeagueRepository,
                                                         LeaguesProcess leaguesProcess,
                                                         BackgroundExecutor backgroundExecutor,
                                                         AppPreferences remoteConfigProvider) {
        return new LeaderBoardsController(scLeaderBoardsLeaguePresenter, salaryCapLeagueRepository,
                leaguesProcess, backgroundExecutor, remoteConfigProvider);
    }

    /**
     * Supplies the LeaderBoardsView that provideLeaderBoardsController takes as its first
     * argument.
     */
    LeaderBoardsView provideScLeaderBoardsLeaguePresenter() {
        return new LeaderBoardsView();
    }

    /**
     * Builds the repository type that most presenters above take. Because the method is unscoped,
     * each call makes a separate instance.
     */
    SalaryCapLeagueRepository provideSalaryCapLeagueRepository(SalaryCapApi salaryCapApi, StringProvider stringProvider,
                                                               ConfigProvider cacheProvider) {
        return new SalaryCapLeagueRepository(salaryCapApi, stringProvider, cacheProvider);
    }

    PublicLeaguesPresenter providePublicLeaguesPresenter(PublicLeaguesView scPublicLeaguesLoadEventResultPresenter,
                                                         SalaryCapLeagueRepository salaryCapLeagueRepository,
                                                         BackgroundExecutor backgroundExecutor) {
        return new PublicLeaguesPresenter(scPublicLeaguesLoadEventResultPresenter,
                salaryCapLeagueRepository, backgroundExecutor);
    }
}
