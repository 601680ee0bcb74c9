/*
 * Creates a new InsertTokenPresenter on every call, from the executor and repository given.
 */
package unnamed;

/**
 * Provides the insert-token presenter.
 */
public class InsertTokenModule {

    public InsertTokenPresenter provideInsertTokenPresenter(BackgroundExecutor backgroundExecutor, CompetitionRepository competitionRepository) {
        return new InsertTokenPresenter(backgroundExecutor, competitionRepository);
    }
}
