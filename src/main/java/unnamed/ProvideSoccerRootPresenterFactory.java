/*
 * Creates SoccerRootPresenter instances from a RootModule and nine dependencies. The constructor
 * and create() store one Provider per dependency without querying any of them. Each get() queries
 * all nine Providers and forwards the values to the static provideSoccerRootPresenter, which calls
 * the module. This factory holds no produced instance, so each get() repeats the whole lookup and
 * the module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SoccerRootPresenter through RootModule.provideSoccerRootPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideSoccerRootPresenterFactory implements Provider<SoccerRootPresenter> {
    /**
     * Module whose provideSoccerRootPresenter builds the result. It is held unchanged for the
     * factory's lifetime.
     */
    private final RootModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<ThemeProvider> themeProviderProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * Its value is resolved sixth in get(), between the preferences and the background executor.
     */
    private final Provider<DeepLinkHandler2> deepLinkHandler2Provider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<SubscriptionService> subscriptionServiceProvider;

    public ProvideSoccerRootPresenterFactory(RootModule module, Provider<StringProvider> stringProviderProvider, Provider<ThemeProvider> themeProviderProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<DeepLinkHandler2> deepLinkHandler2Provider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ConfigProvider> configProviderProvider, Provider<SubscriptionService> subscriptionServiceProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.logApiProvider = logApiProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.deepLinkHandler2Provider = deepLinkHandler2Provider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.configProviderProvider = configProviderProvider;
        this.subscriptionServiceProvider = subscriptionServiceProvider;
    }

    @Override
    public SoccerRootPresenter get() {
        // Java evaluates arguments in order, so stringProvider is resolved first and
        // subscriptionService last. An exception from any Provider leaves the later ones unqueried
        // and skips the module call.
        return provideSoccerRootPresenter(module, stringProviderProvider.get(), themeProviderProvider.get(), logApiProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get(), deepLinkHandler2Provider.get(), backgroundExecutorProvider.get(), configProviderProvider.get(), subscriptionServiceProvider.get());
    }

    /**
     * Static alternative to the constructor. The parameter order must match the field order used
     * in get().
     */
    public static ProvideSoccerRootPresenterFactory create(RootModule module, Provider<StringProvider> stringProviderProvider, Provider<ThemeProvider> themeProviderProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<DeepLinkHandler2> deepLinkHandler2Provider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ConfigProvider> configProviderProvider, Provider<SubscriptionService> subscriptionServiceProvider) {
        return new ProvideSoccerRootPresenterFactory(module, stringProviderProvider, themeProviderProvider, logApiProvider, competitionRepositoryProvider, appPreferencesProvider, deepLinkHandler2Provider, backgroundExecutorProvider, configProviderProvider, subscriptionServiceProvider);
    }

    public static SoccerRootPresenter provideSoccerRootPresenter(RootModule instance, StringProvider stringProvider, ThemeProvider themeProvider, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, DeepLinkHandler2 deepLinkHandler2, BackgroundExecutor backgroundExecutor, ConfigProvider configProvider, SubscriptionService subscriptionService) {
        // The nine values reach the module in the order received. A null result throws a
        // NullPointerException with this message rather than being returned. It can be called
        // directly when every dependency is already resolved.
        return Preconditions.checkNotNull(instance.provideSoccerRootPresenter(stringProvider, themeProvider, logApi, competitionRepository, appPreferences, deepLinkHandler2, backgroundExecutor, configProvider, subscriptionService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
