/*
 * Supplies AdsManager from an AppModule, a ThemeProvider provider and an AppPreferences provider.
 * get() fetches both inputs at call time and passes them to the static provideAdsManager, which
 * checks the module's result for null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AdsManager through AppModule.provideAdsManager on every get();
 * a null result is rejected.
 */
public final class ProvideAdsManagerFactory implements Provider<AdsManager> {
    private final AppModule module;
    private final Provider<ThemeProvider> themeProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideAdsManagerFactory(AppModule module, Provider<ThemeProvider> themeProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.themeProviderProvider = themeProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public AdsManager get() {
        // Both providers are asked anew on each call, so theme and preference instances follow
        // whatever those providers return at that moment.
        return provideAdsManager(module, themeProviderProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideAdsManagerFactory create(AppModule module, Provider<ThemeProvider> themeProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideAdsManagerFactory(module, themeProviderProvider, appPreferencesProvider);
    }

    /**
     * A null from the module throws NullPointerException with the fixed message.
     */
    public static AdsManager provideAdsManager(AppModule instance, ThemeProvider themeProvider, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideAdsManager(themeProvider, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
