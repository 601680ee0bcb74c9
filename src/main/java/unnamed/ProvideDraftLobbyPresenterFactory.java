/*
 * Wires together the largest presenter here, a DraftHomePresenter, from eleven dependencies passed
 * to the module's provideDraftLobbyPresenter. Several of them are types other factories in this
 * package supply. DraftLeagueProcess comes from the type
 * ProvideDraftPublicLeaguesRepositoryFactory provides. DraftApiService is a type both
 * ProvideDraftMarketRepositoryFactory and ProvideDraftPlayersRepositoryFactory provide. The
 * constructor, create and get() all keep the same parameter order, and the module must receive the
 * instances in exactly that order.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftHomePresenter through DraftLobbyModule.provideDraftLobbyPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftLobbyPresenterFactory implements Provider<DraftHomePresenter> {
    /**
     * Module whose provideDraftLobbyPresenter builds the presenter; it is a different module from
     * the DraftLeaguesModule used by the league factories.
     */
    private final DraftLobbyModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftTeamProcess> draftTeamProcessProvider;
    /**
     * DraftLeagueProcess is the type ProvideDraftPublicLeaguesRepositoryFactory yields, built from
     * a draft service and strings.
     */
    private final Provider<DraftLeagueProcess> draftLeagueProcessProvider;
    /**
     * DraftApiService is also the type two repository factories here return, one through
     * DraftLeaguesModule and one through DraftDataModule.
     */
    private final Provider<DraftApiService> draftApiServiceProvider;
    /**
     * Written with its full package name because this class does not import Gson, unlike the
     * repository factories.
     */
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<DraftStorage> draftStorageProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Only stores the twelve references; nothing is resolved and nothing is checked for null at
     * construction.
     */
    public ProvideDraftLobbyPresenterFactory(DraftLobbyModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftLeagueProcess> draftLeagueProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<AppConfig> appConfigProvider, Provider<DraftService> draftServiceProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<DraftStorage> draftStorageProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftTeamProcessProvider = draftTeamProcessProvider;
        this.draftLeagueProcessProvider = draftLeagueProcessProvider;
        this.draftApiServiceProvider = draftApiServiceProvider;
        this.gsonProvider = gsonProvider;
        this.appConfigProvider = appConfigProvider;
        this.draftServiceProvider = draftServiceProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.draftStorageProvider = draftStorageProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public DraftHomePresenter get() {
        // Eleven provider lookups per call, left to right. Three calls to get() therefore resolve
        // 33 dependencies and call the module three times. If any lookup throws, the lookups to
        // its right and the module call are skipped.
        return provideDraftLobbyPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftTeamProcessProvider.get(), draftLeagueProcessProvider.get(), draftApiServiceProvider.get(), gsonProvider.get(), appConfigProvider.get(), draftServiceProvider.get(), newsRepositoryProvider.get(), draftStorageProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Same behaviour as the constructor; it exists so callers can build the factory without naming
     * the class's constructor.
     */
    public static ProvideDraftLobbyPresenterFactory create(DraftLobbyModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftLeagueProcess> draftLeagueProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<AppConfig> appConfigProvider, Provider<DraftService> draftServiceProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<DraftStorage> draftStorageProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideDraftLobbyPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftTeamProcessProvider, draftLeagueProcessProvider, draftApiServiceProvider, gsonProvider, appConfigProvider, draftServiceProvider, newsRepositoryProvider, draftStorageProvider, appPreferencesProvider);
    }

    public static DraftHomePresenter provideDraftLobbyPresenter(DraftLobbyModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftLeagueProcess draftLeagueProcess, DraftApiService draftApiService, com.google.gson.Gson gson, AppConfig appConfig, DraftService draftService, NewsRepository newsRepository, DraftStorage draftStorage, AppPreferences appPreferences) {
        // The null check throws a NullPointerException with this message if the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideDraftLobbyPresenter(backgroundExecutor, stringProvider, draftTeamProcess, draftLeagueProcess, draftApiService, gson, appConfig, draftService, newsRepository, draftStorage, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
