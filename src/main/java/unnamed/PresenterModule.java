/*
 * Creates a new ResultPresenter on each call from the executor, the AvailableLeaguesTask view and
 * the ProfileProcess repository.
 */
package unnamed;

/**
 * Provides the presenter that loads the leagues available to the user.
 */
public class PresenterModule {

    public ResultPresenter provideResultPresenter(BackgroundExecutor executor, AvailableLeaguesTask view, ProfileProcess repository) {
        return new ResultPresenter(executor, view, repository);
    }
}
