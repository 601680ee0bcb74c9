/*
 * Builds an InsertTokenPresenter for dependency injection. The constructor keeps one module and
 * two dependency providers. get() asks each provider for a current instance and hands them to the
 * static provideInsertTokenPresenter, which calls the module and checks the result. Nothing is
 * cached here, so every get() reaches the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides InsertTokenPresenter through InsertTokenModule.provideInsertTokenPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideInsertTokenPresenterFactory implements Provider<InsertTokenPresenter> {
    /**
     * Held for the factory's whole life and used by every get(); a null module is not caught here
     * and fails only at the first get().
     */
    private final InsertTokenModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;

    public ProvideInsertTokenPresenterFactory(InsertTokenModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<CompetitionRepository> competitionRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
    }

    @Override
    public InsertTokenPresenter get() {
        // Java evaluates arguments left to right, so the executor is fetched before the
        // repository; if either provider throws, the module is never called.
        return provideInsertTokenPresenter(module, backgroundExecutorProvider.get(), competitionRepositoryProvider.get());
    }

    public static ProvideInsertTokenPresenterFactory create(InsertTokenModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<CompetitionRepository> competitionRepositoryProvider) {
        return new ProvideInsertTokenPresenterFactory(module, backgroundExecutorProvider, competitionRepositoryProvider);
    }

    /**
     * Lets a caller that already holds both dependencies build a presenter without providers; a
     * null from the module becomes a NullPointerException carrying the message below.
     */
    public static InsertTokenPresenter provideInsertTokenPresenter(InsertTokenModule instance, BackgroundExecutor backgroundExecutor, CompetitionRepository competitionRepository) {
        return Preconditions.checkNotNull(instance.provideInsertTokenPresenter(backgroundExecutor, competitionRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
