/*
 * Supplies AccountSelectablePresenter from an AccountModule and providers of an AppConfig, LogApi,
 * StringProvider and BackgroundExecutor. Only the providers are stored. Each get() resolves them
 * at that moment and passes the values to the static provideAccountSelectableListPresenter, which
 * also serves callers that already hold the instances.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AccountSelectablePresenter through AccountModule.provideAccountSelectableListPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideAccountSelectableListPresenterFactory implements Provider<AccountSelectablePresenter> {
    private final AccountModule module;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    /**
     * The argument order differs from the options repository factory: AppConfig comes before
     * LogApi here, and callers must follow it.
     */
    public ProvideAccountSelectableListPresenterFactory(AccountModule module, Provider<AppConfig> appConfigProvider, Provider<LogApi> logApiProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.logApiProvider = logApiProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public AccountSelectablePresenter get() {
        // Providers are queried on every call, so nothing built for one presenter is reused for
        // the next unless a provider itself returns a shared instance.
        return provideAccountSelectableListPresenter(module, appConfigProvider.get(), logApiProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideAccountSelectableListPresenterFactory create(AccountModule module, Provider<AppConfig> appConfigProvider, Provider<LogApi> logApiProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideAccountSelectableListPresenterFactory(module, appConfigProvider, logApiProvider, stringProviderProvider, backgroundExecutorProvider);
    }

    /**
     * The module's result passes through Preconditions.checkNotNull, so a null ends in
     * NullPointerException with this message.
     */
    public static AccountSelectablePresenter provideAccountSelectableListPresenter(AccountModule instance, AppConfig appConfig, LogApi logApi, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideAccountSelectableListPresenter(appConfig, logApi, stringProvider, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
