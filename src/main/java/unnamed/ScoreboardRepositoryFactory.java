package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Static provider that returns the module's league repository and throws NullPointerException on
 * null.
 */
public final class ScoreboardRepositoryFactory {
    public static SalaryCapLeagueRepository provideScoreboardRepository(ScoreboardModule module) {
        SalaryCapLeagueRepository repository = module.provideScoreboardRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
