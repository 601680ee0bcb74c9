/*
 * Assembles a DraftRoundPresenter from a background executor, a string provider and a
 * MatchUpDataSource. The module's provideDraftCurrentRoundPresenter builds it.
 * ProvideDraftMatchUpRepositoryFactory below is a Provider of that same MatchUpDataSource type.
 * Every get() repeats all three lookups and the module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftRoundPresenter through DraftLeaguesModule.provideDraftCurrentRoundPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftCurrentRoundPresenterFactory implements Provider<DraftRoundPresenter> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    /**
     * Same dependency type as ProvideDraftMatchUpPresenterFactory takes, so both round and
     * match-up presenters read through a MatchUpDataSource.
     */
    private final Provider<MatchUpDataSource> matchUpDataSourceProvider;

    public ProvideDraftCurrentRoundPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<MatchUpDataSource> matchUpDataSourceProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.matchUpDataSourceProvider = matchUpDataSourceProvider;
    }

    @Override
    public DraftRoundPresenter get() {
        // Three provider lookups per call, so two calls to get() perform six lookups and two
        // module calls.
        return provideDraftCurrentRoundPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), matchUpDataSourceProvider.get());
    }

    /**
     * Does the same as the constructor; none of the arguments is checked for null here.
     */
    public static ProvideDraftCurrentRoundPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<MatchUpDataSource> matchUpDataSourceProvider) {
        return new ProvideDraftCurrentRoundPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, matchUpDataSourceProvider);
    }

    public static DraftRoundPresenter provideDraftCurrentRoundPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, MatchUpDataSource matchUpDataSource) {
        // A null return from the module becomes a NullPointerException with this message instead
        // of a null presenter.
        return Preconditions.checkNotNull(instance.provideDraftCurrentRoundPresenter(backgroundExecutor, stringProvider, matchUpDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
