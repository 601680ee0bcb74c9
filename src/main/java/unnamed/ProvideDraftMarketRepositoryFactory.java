/*
 * Builds a DraftApiService through DraftLeaguesModule.provideDraftMarketRepository from Gson,
 * AppConfig, AppPreferences, strings and a DraftService. ProvideDraftPlayersRepositoryFactory
 * returns the same type from the same five inputs, but through DraftDataModule. Which of the two
 * reaches the market or lobby presenters depends on which provider is passed to them. Every get()
 * resolves all five inputs again.
 */
package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftApiService through DraftLeaguesModule.provideDraftMarketRepository on every get();
 * a null result is rejected.
 */
public final class ProvideDraftMarketRepositoryFactory implements Provider<DraftApiService> {
    private final DraftLeaguesModule module;
    /**
     * Uses the imported Gson type; the lobby factory names the same class with its full package.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;
    /**
     * The draft service is the last parameter here, after strings. The module method's order fixes
     * this.
     */
    private final Provider<DraftService> draftServiceProvider;

    public ProvideDraftMarketRepositoryFactory(DraftLeaguesModule module, Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftService> draftServiceProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.appConfigProvider = appConfigProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftServiceProvider = draftServiceProvider;
    }

    @Override
    public DraftApiService get() {
        // Arguments are evaluated left to right. A failure resolving Gson means config,
        // preferences, strings and the draft service are never requested.
        return provideDraftMarketRepository(module, gsonProvider.get(), appConfigProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get(), draftServiceProvider.get());
    }

    public static ProvideDraftMarketRepositoryFactory create(DraftLeaguesModule module, Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftService> draftServiceProvider) {
        // Does exactly what the constructor does.
        return new ProvideDraftMarketRepositoryFactory(module, gsonProvider, appConfigProvider, appPreferencesProvider, stringProviderProvider, draftServiceProvider);
    }

    public static DraftApiService provideDraftMarketRepository(DraftLeaguesModule instance, Gson gson, AppConfig appConfig, AppPreferences appPreferences, StringProvider stringProvider, DraftService draftService) {
        // If the module returns null, this throws a NullPointerException with this message rather
        // than returning it.
        return Preconditions.checkNotNull(instance.provideDraftMarketRepository(gson, appConfig, appPreferences, stringProvider, draftService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
