/*
 * Produces a DraftTeamProcess through DraftDataModule.provideDraftWaiversRepository. get() reads
 * Gson, AppConfig, StringProvider, AppPreferences, DraftApiService and DraftService from their
 * providers, in that order, and passes them through the static method, which null-checks the
 * module's answer. Its inputs and output type are identical to those of
 * ProvideDraftTeamRepositoryFactory and only the module method differs, so the factory chosen
 * decides which DraftTeamProcess a consumer gets. Nothing is cached.
 */
package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftTeamProcess through DraftDataModule.provideDraftWaiversRepository on every get();
 * a null result is rejected.
 */
public final class ProvideDraftWaiversRepositoryFactory implements Provider<DraftTeamProcess> {
    /**
     * The same DraftDataModule type that the team repository factory uses, stored as passed with
     * no null check.
     */
    private final DraftDataModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<DraftApiService> draftApiServiceProvider;
    private final Provider<DraftService> draftServiceProvider;

    public ProvideDraftWaiversRepositoryFactory(DraftDataModule module, Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<DraftService> draftServiceProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.appConfigProvider = appConfigProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.draftApiServiceProvider = draftApiServiceProvider;
        this.draftServiceProvider = draftServiceProvider;
    }

    @Override
    public DraftTeamProcess get() {
        // Arguments are evaluated left to right, so an exception from any provider stops the call
        // before provideDraftWaiversRepository runs.
        return provideDraftWaiversRepository(module, gsonProvider.get(), appConfigProvider.get(), stringProviderProvider.get(), appPreferencesProvider.get(), draftApiServiceProvider.get(), draftServiceProvider.get());
    }

    public static ProvideDraftWaiversRepositoryFactory create(DraftDataModule module, Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<DraftService> draftServiceProvider) {
        return new ProvideDraftWaiversRepositoryFactory(module, gsonProvider, appConfigProvider, stringProviderProvider, appPreferencesProvider, draftApiServiceProvider, draftServiceProvider);
    }

    public static DraftTeamProcess provideDraftWaiversRepository(DraftDataModule instance, Gson gson, AppConfig appConfig, StringProvider stringProvider, AppPreferences appPreferences, DraftApiService draftApiService, DraftService draftService) {
        // Rejects a null from the module with a NullPointerException carrying this message; a
        // non-null value is returned as is.
        return Preconditions.checkNotNull(instance.provideDraftWaiversRepository(gson, appConfig, stringProvider, appPreferences, draftApiService, draftService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
