/*
 * Creates a DraftLeagueSummaryPresenter from a background executor, a string provider and a
 * DraftLeaguesRepository. ProvideDraftLeaguesRepositoryFactory is a Provider of that repository
 * type, so the summary presenter sits one step above it in the chain. get() resolves all three and
 * delegates to the module.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftLeagueSummaryPresenter through DraftLeaguesModule.provideDraftLeagueSummaryPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftLeagueSummaryPresenterFactory implements Provider<DraftLeagueSummaryPresenter> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    /**
     * Consumed as a DraftLeaguesRepository; its own inputs (draft service, preferences, strings)
     * are resolved by whichever provider is passed in here.
     */
    private final Provider<DraftLeaguesRepository> draftLeaguesRepositoryProvider;

    public ProvideDraftLeagueSummaryPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftLeaguesRepository> draftLeaguesRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftLeaguesRepositoryProvider = draftLeaguesRepositoryProvider;
    }

    @Override
    public DraftLeagueSummaryPresenter get() {
        // Argument order must match the module method: executor, then strings, then repository.
        return provideDraftLeagueSummaryPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftLeaguesRepositoryProvider.get());
    }

    public static ProvideDraftLeagueSummaryPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftLeaguesRepository> draftLeaguesRepositoryProvider) {
        // Only wraps the arguments; nothing is resolved until get() is called.
        return new ProvideDraftLeagueSummaryPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftLeaguesRepositoryProvider);
    }

    public static DraftLeagueSummaryPresenter provideDraftLeagueSummaryPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftLeaguesRepository draftLeaguesRepository) {
        // The null check turns a null presenter into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDraftLeagueSummaryPresenter(backgroundExecutor, stringProvider, draftLeaguesRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
