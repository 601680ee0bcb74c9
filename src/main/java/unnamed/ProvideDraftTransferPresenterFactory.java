package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftTransferInteractor through DraftLeaguesModule.provideDraftTransferPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftTransferPresenterFactory implements Provider<DraftTransferInteractor> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftTeamProcess> draftTeamProcessProvider;
    private final Provider<DraftApiService> draftApiServiceProvider;
    private final Provider<AppConfig> appConfigProvider;

    public ProvideDraftTransferPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<AppConfig> appConfigProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftTeamProcessProvider = draftTeamProcessProvider;
        this.draftApiServiceProvider = draftApiServiceProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public DraftTransferInteractor get() {
        return provideDraftTransferPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftTeamProcessProvider.get(), draftApiServiceProvider.get(), appConfigProvider.get());
    }

    public static ProvideDraftTransferPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<AppConfig> appConfigProvider) {
        return new ProvideDraftTransferPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftTeamProcessProvider, draftApiServiceProvider, appConfigProvider);
    }

    public static DraftTransferInteractor provideDraftTransferPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, AppConfig appConfig) {
        return Preconditions.checkNotNull(instance.provideDraftTransferPresenter(backgroundExecutor, stringProvider, draftTeamProcess, draftApiService, appConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
