/*
 * Builds the transfers screen's presenters from the dependencies passed in. One is the plan
 * presenter, with the team, market and ad objects it needs. The other is a MediaPresenter2 over
 * the news repository.
 */
package unnamed;

/**
 * Provides the transfers presenters.
 */
public class ScTransfersModule {

    public ScTransfersPresenter providePresenter(ScTeamsRepository teamsRepository, BackgroundExecutor executor, StringProvider stringProvider, SalaryCapTeamManager teamManager, BaseScRepository playersRepository, AdConfig appPreferences) {
        return new ScTransfersPresenter(teamsRepository, executor, stringProvider, teamManager, playersRepository, appPreferences);
    }

    public MediaPresenter2 provideScTransfersOverviewPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, NewsRepository newsRepository) {
        return new MediaPresenter2(newsRepository, backgroundExecutor, stringProvider);
    }
}
