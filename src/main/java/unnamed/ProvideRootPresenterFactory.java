/*
 * Supplies an ActivityPresenter from RootModule.provideRootPresenter, which needs nine
 * dependencies: strings, logging, competitions, preferences, theme, deep-link handling, a
 * background executor, config and subscriptions. Each get() resolves all nine from their
 * providers, in parameter order, and calls the module once. The static provideRootPresenter is the
 * single place where the module is called and its result null-checked, used by get() and by
 * callers with resolved values. Nothing is cached, so repeated get() calls repeat all nine lookups
 * and the module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ActivityPresenter through RootModule.provideRootPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideRootPresenterFactory implements Provider<ActivityPresenter> {
    /**
     * Receiver for provideRootPresenter; it is fixed at construction.
     */
    private final RootModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ThemeProvider> themeProviderProvider;
    /**
     * Holds DeepLinkHandler2 exactly as named; the factory only passes its value on.
     */
    private final Provider<DeepLinkHandler2> deepLinkHandler2Provider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    /**
     * The ConfigProvider type is the one the remote config factory builds, so this presenter
     * depends on that output through whatever provider is passed in.
     */
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<SubscriptionService> subscriptionServiceProvider;

    /**
     * Every parameter has a distinct type, so passing providers in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public ProvideRootPresenterFactory(RootModule module, Provider<StringProvider> stringProviderProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ThemeProvider> themeProviderProvider, Provider<DeepLinkHandler2> deepLinkHandler2Provider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ConfigProvider> configProviderProvider, Provider<SubscriptionService> subscriptionServiceProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.logApiProvider = logApiProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.deepLinkHandler2Provider = deepLinkHandler2Provider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.configProviderProvider = configProviderProvider;
        this.subscriptionServiceProvider = subscriptionServiceProvider;
    }

    @Override
    public ActivityPresenter get() {
        // Arguments are evaluated left to right, so the string provider is resolved first and the
        // subscription provider last. If, for example, the competition provider throws, the
        // preferences, theme, deep-link, executor, config and subscription providers are never
        // called and no presenter is built.
        return provideRootPresenter(module, stringProviderProvider.get(), logApiProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get(), themeProviderProvider.get(), deepLinkHandler2Provider.get(), backgroundExecutorProvider.get(), configProviderProvider.get(), subscriptionServiceProvider.get());
    }

    public static ProvideRootPresenterFactory create(RootModule module, Provider<StringProvider> stringProviderProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ThemeProvider> themeProviderProvider, Provider<DeepLinkHandler2> deepLinkHandler2Provider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ConfigProvider> configProviderProvider, Provider<SubscriptionService> subscriptionServiceProvider) {
        // Performs no work beyond the constructor, so both paths yield an equivalent factory.
        return new ProvideRootPresenterFactory(module, stringProviderProvider, logApiProvider, competitionRepositoryProvider, appPreferencesProvider, themeProviderProvider, deepLinkHandler2Provider, backgroundExecutorProvider, configProviderProvider, subscriptionServiceProvider);
    }

    public static ActivityPresenter provideRootPresenter(RootModule instance, StringProvider stringProvider, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, ThemeProvider themeProvider, DeepLinkHandler2 deepLinkHandler2, BackgroundExecutor backgroundExecutor, ConfigProvider configProvider, SubscriptionService subscriptionService) {
        // Arguments reach the module in the same order they are declared here. Only the returned
        // presenter is null-checked, and a null result throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideRootPresenter(stringProvider, logApi, competitionRepository, appPreferences, themeProvider, deepLinkHandler2, backgroundExecutor, configProvider, subscriptionService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
