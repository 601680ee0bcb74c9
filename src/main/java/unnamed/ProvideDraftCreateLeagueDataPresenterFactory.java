/*
 * Produces a DraftCreateLeagueDataPresenter from DraftLeaguesModule using a BackgroundExecutor, a
 * StringProvider and a DraftLeaguesRepository, each resolved from its Provider on every get().
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftCreateLeagueDataPresenter through DraftLeaguesModule.provideDraftCreateLeagueDataPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftCreateLeagueDataPresenterFactory implements Provider<DraftCreateLeagueDataPresenter> {
    /**
     * Module whose provideDraftCreateLeagueDataPresenter builds the presenter; the three provider
     * fields supply its arguments in order.
     */
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftLeaguesRepository> draftLeaguesRepositoryProvider;

    /**
     * Keeps the four references exactly as passed; none is resolved or validated at construction.
     */
    public ProvideDraftCreateLeagueDataPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftLeaguesRepository> draftLeaguesRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftLeaguesRepositoryProvider = draftLeaguesRepositoryProvider;
    }

    @Override
    public DraftCreateLeagueDataPresenter get() {
        // Dependencies resolve left to right: executor, then StringProvider, then repository. If
        // the executor provider throws, the other two are never fetched and the module is skipped.
        // Since this class caches nothing, each call can hand out a separate presenter unless the
        // module reuses one.
        return provideDraftCreateLeagueDataPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftLeaguesRepositoryProvider.get());
    }

    public static ProvideDraftCreateLeagueDataPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftLeaguesRepository> draftLeaguesRepositoryProvider) {
        return new ProvideDraftCreateLeagueDataPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftLeaguesRepositoryProvider);
    }

    /**
     * Lets callers supply ready dependencies directly; Preconditions.checkNotNull throws
     * NullPointerException with this message if the module returns null.
     */
    public static DraftCreateLeagueDataPresenter provideDraftCreateLeagueDataPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftLeaguesRepository draftLeaguesRepository) {
        return Preconditions.checkNotNull(instance.provideDraftCreateLeagueDataPresenter(backgroundExecutor, stringProvider, draftLeaguesRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
