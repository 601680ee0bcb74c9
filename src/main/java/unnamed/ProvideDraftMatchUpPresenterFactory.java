/*
 * Produces a DraftMatchUpPresenter from the same three dependencies
 * ProvideDraftCurrentRoundPresenterFactory uses: an executor, strings and a MatchUpDataSource.
 * Only the module method called and the returned type differ. get() resolves the three inputs each
 * time and passes them on.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftMatchUpPresenter through DraftLeaguesModule.provideDraftMatchUpPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftMatchUpPresenterFactory implements Provider<DraftMatchUpPresenter> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    /**
     * MatchUpDataSource is the type ProvideDraftMatchUpRepositoryFactory returns, built from a
     * RoundsApi and Gson.
     */
    private final Provider<MatchUpDataSource> matchUpDataSourceProvider;

    public ProvideDraftMatchUpPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<MatchUpDataSource> matchUpDataSourceProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.matchUpDataSourceProvider = matchUpDataSourceProvider;
    }

    @Override
    public DraftMatchUpPresenter get() {
        // Three lookups and one module call per get(); nothing from an earlier call is reused
        // here.
        return provideDraftMatchUpPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), matchUpDataSourceProvider.get());
    }

    public static ProvideDraftMatchUpPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<MatchUpDataSource> matchUpDataSourceProvider) {
        // Only stores the arguments; nothing is resolved at this point.
        return new ProvideDraftMatchUpPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, matchUpDataSourceProvider);
    }

    public static DraftMatchUpPresenter provideDraftMatchUpPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, MatchUpDataSource matchUpDataSource) {
        // A null presenter from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideDraftMatchUpPresenter(backgroundExecutor, stringProvider, matchUpDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
