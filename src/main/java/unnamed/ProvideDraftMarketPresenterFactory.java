/*
 * Creates a DraftMarketInteractor through the module's provideDraftMarketPresenter, from five
 * dependencies. They are a background executor, strings, a DraftTeamProcess, a DraftApiService and
 * the AppConfig. The DraftApiService is a type that ProvideDraftMarketRepositoryFactory and
 * ProvideDraftPlayersRepositoryFactory both return. DraftTeamProcess, DraftApiService and
 * AppConfig also feed ProvideDraftLobbyPresenterFactory. get() resolves all five afresh each time.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftMarketInteractor through DraftLeaguesModule.provideDraftMarketPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftMarketPresenterFactory implements Provider<DraftMarketInteractor> {
    /**
     * Same module type as the league factories; the returned type is DraftMarketInteractor even
     * though the method name says presenter.
     */
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftTeamProcess> draftTeamProcessProvider;
    /**
     * Resolved through whatever DraftApiService provider is passed in; the two repository
     * factories here are both candidates of that type.
     */
    private final Provider<DraftApiService> draftApiServiceProvider;
    private final Provider<AppConfig> appConfigProvider;

    public ProvideDraftMarketPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<AppConfig> appConfigProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftTeamProcessProvider = draftTeamProcessProvider;
        this.draftApiServiceProvider = draftApiServiceProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public DraftMarketInteractor get() {
        // Five lookups per call, left to right. A throwing provider stops the rest, and the module
        // is never called.
        return provideDraftMarketPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftTeamProcessProvider.get(), draftApiServiceProvider.get(), appConfigProvider.get());
    }

    public static ProvideDraftMarketPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<AppConfig> appConfigProvider) {
        // Wraps the providers unchanged; it neither resolves nor checks them.
        return new ProvideDraftMarketPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftTeamProcessProvider, draftApiServiceProvider, appConfigProvider);
    }

    public static DraftMarketInteractor provideDraftMarketPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, AppConfig appConfig) {
        // Null from the module is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideDraftMarketPresenter(backgroundExecutor, stringProvider, draftTeamProcess, draftApiService, appConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
