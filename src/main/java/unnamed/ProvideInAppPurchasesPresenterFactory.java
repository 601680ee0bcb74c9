/*
 * Builds a PurchasePresenter through InAppPurchasesModule from six dependencies:
 * SubscriptionService, StringProvider, AppPreferences, LogApi, CompetitionRepository and
 * BackgroundExecutor. Each get() reads all six providers afresh, in that order, and hands them to
 * the static provideInAppPurchasesPresenter, which calls the module and null-checks its answer.
 * All six parameter types differ, so a mismatch between the order used in the constructor, create
 * and the two calls shows up as a compile error rather than as swapped values.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PurchasePresenter through InAppPurchasesModule.provideInAppPurchasesPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideInAppPurchasesPresenterFactory implements Provider<PurchasePresenter> {
    /**
     * Held only to call provideInAppPurchasesPresenter. It is never null-checked here, so a null
     * module fails with NullPointerException when get() first runs.
     */
    private final InAppPurchasesModule module;
    private final Provider<SubscriptionService> subscriptionServiceProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideInAppPurchasesPresenterFactory(InAppPurchasesModule module, Provider<SubscriptionService> subscriptionServiceProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.subscriptionServiceProvider = subscriptionServiceProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.logApiProvider = logApiProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public PurchasePresenter get() {
        // Every get() reads all six providers again, so any provider that returns a new object
        // each time gives each presenter a new object too.
        return provideInAppPurchasesPresenter(module, subscriptionServiceProvider.get(), stringProviderProvider.get(), appPreferencesProvider.get(), logApiProvider.get(), competitionRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideInAppPurchasesPresenterFactory create(InAppPurchasesModule module, Provider<SubscriptionService> subscriptionServiceProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideInAppPurchasesPresenterFactory(module, subscriptionServiceProvider, stringProviderProvider, appPreferencesProvider, logApiProvider, competitionRepositoryProvider, backgroundExecutorProvider);
    }

    public static PurchasePresenter provideInAppPurchasesPresenter(InAppPurchasesModule instance, SubscriptionService subscriptionService, StringProvider stringProvider, AppPreferences appPreferences, LogApi logApi, CompetitionRepository competitionRepository, BackgroundExecutor backgroundExecutor) {
        // A null presenter from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideInAppPurchasesPresenter(subscriptionService, stringProvider, appPreferences, logApi, competitionRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
