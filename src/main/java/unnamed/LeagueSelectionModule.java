/*
 * Builds the league list ResultPresenter from a new AvailableLeaguesTask and a ProfileProcess over
 * the given repository and preferences.
 */
package unnamed;

/**
 * Provides the league list presenter.
 */
public class LeagueSelectionModule {

    public ResultPresenter provideLeagueListPresenter(BackgroundExecutor backgroundExecutor, CompetitionRepository competitionRepository, AppPreferences appPreferences) {
        return new ResultPresenter(backgroundExecutor, new AvailableLeaguesTask(), new ProfileProcess(competitionRepository, appPreferences));
    }
}
