/*
 * Wires the salary-cap team screens to their presenters, building each one anew on every call from
 * the dependencies passed in. The subs-bench presenter gets its own TeamPlayersController, built
 * from the API and stats dependencies. The team presenter instead takes a controller supplied by
 * the caller.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the salary-cap team presenters.
 */
public class ScTeamModule {

    public ScTeamSubsBenchPresenter provideScTeamSubsBenchPresenter(BackgroundExecutor backgroundExecutor, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, ScDataStore scDataStore, StatsController statsController, ConfigProvider configProvider, SalaryCapTeamManager salaryCapTeamManager) {
        // The same StatsController instance reaches both the new controller and the presenter.
        return new ScTeamSubsBenchPresenter(backgroundExecutor, new TeamPlayersController(apiClient, stringProvider, appConfig, gson, scDataStore, statsController, configProvider), salaryCapTeamManager, statsController, stringProvider);
    }

    public ScTeamPresenter provideScTeamPresenter(AdConfig adConfig, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, SalaryCapTeamManager salaryCapTeamManager, TeamPlayersController teamPlayersController) {
        return new ScTeamPresenter(adConfig, backgroundExecutor, stringProvider, salaryCapTeamManager, teamPlayersController);
    }

    /**
     * Has no dependencies and returns a new instance on each call.
     */
    public SalaryCapTeamTasks provideSalaryCapTeamTasks() {
        return new SalaryCapTeamTasks();
    }

    public ScTeamSettingsPresenter provideScTeamSettingsPresenter(BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager, StringProvider stringProvider) {
        return new ScTeamSettingsPresenter(backgroundExecutor, salaryCapTeamManager, stringProvider);
    }

    public ScTransfersConfirmPresenter provideScTransfersConfirmPresenter(BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager) {
        return new ScTransfersConfirmPresenter(backgroundExecutor, salaryCapTeamManager);
    }

    public ScTransfersPresenter provideScTransfersPresenter(ScTeamsRepository scTeamsRepository, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, SalaryCapTeamManager salaryCapTeamManager, BaseScRepository baseScRepository, AppPreferences appPreferences) {
        // The app preferences are handed to the presenter cast to AdConfig, so the object passed
        // in must implement AdConfig.
        return new ScTransfersPresenter(scTeamsRepository, backgroundExecutor, stringProvider, salaryCapTeamManager, baseScRepository, (AdConfig) appPreferences);
    }
}
