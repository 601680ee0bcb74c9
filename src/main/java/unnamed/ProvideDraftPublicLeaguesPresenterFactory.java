package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftPublicLeaguesPresenter through DraftLeaguesModule.provideDraftPublicLeaguesPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftPublicLeaguesPresenterFactory implements Provider<DraftPublicLeaguesPresenter> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<DraftLeagueProcess> draftLeagueProcessProvider;
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideDraftPublicLeaguesPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<DraftLeagueProcess> draftLeagueProcessProvider, Provider<DraftService> draftServiceProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.draftLeagueProcessProvider = draftLeagueProcessProvider;
        this.draftServiceProvider = draftServiceProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DraftPublicLeaguesPresenter get() {
        return provideDraftPublicLeaguesPresenter(module, backgroundExecutorProvider.get(), draftLeagueProcessProvider.get(), draftServiceProvider.get(), stringProviderProvider.get());
    }

    public static ProvideDraftPublicLeaguesPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<DraftLeagueProcess> draftLeagueProcessProvider, Provider<DraftService> draftServiceProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideDraftPublicLeaguesPresenterFactory(module, backgroundExecutorProvider, draftLeagueProcessProvider, draftServiceProvider, stringProviderProvider);
    }

    public static DraftPublicLeaguesPresenter provideDraftPublicLeaguesPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, DraftLeagueProcess draftLeagueProcess, DraftService draftService, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideDraftPublicLeaguesPresenter(backgroundExecutor, draftLeagueProcess, draftService, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
