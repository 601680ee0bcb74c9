/*
 * Builds a DraftLeaguesRepository from a DraftService, AppPreferences and a StringProvider.
 * ProvideDraftLeagueSummaryPresenterFactory consumes that repository type. Each get() resolves the
 * three inputs in field order and asks the module for a fresh result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftLeaguesRepository through DraftLeaguesModule.provideDraftLeaguesRepository on every get();
 * a null result is rejected.
 */
public final class ProvideDraftLeaguesRepositoryFactory implements Provider<DraftLeaguesRepository> {
    private final DraftLeaguesModule module;
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * The string provider comes last here, unlike in the presenter factories. The order only
     * mirrors the module method's parameter list.
     */
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideDraftLeaguesRepositoryFactory(DraftLeaguesModule module, Provider<DraftService> draftServiceProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.draftServiceProvider = draftServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DraftLeaguesRepository get() {
        // If the draft service provider throws, neither preferences nor strings are resolved and
        // the module is not called.
        return provideDraftLeaguesRepository(module, draftServiceProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get());
    }

    public static ProvideDraftLeaguesRepositoryFactory create(DraftLeaguesModule module, Provider<DraftService> draftServiceProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideDraftLeaguesRepositoryFactory(module, draftServiceProvider, appPreferencesProvider, stringProviderProvider);
    }

    public static DraftLeaguesRepository provideDraftLeaguesRepository(DraftLeaguesModule instance, DraftService draftService, AppPreferences appPreferences, StringProvider stringProvider) {
        // A null repository from the module is rejected with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideDraftLeaguesRepository(draftService, appPreferences, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
