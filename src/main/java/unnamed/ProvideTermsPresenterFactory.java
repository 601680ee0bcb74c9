/*
 * Builds TermsPresenter instances from an AccountModule and the same seven dependency types used
 * for sign-in. The constructor and create() keep only the Providers. Each get() resolves all of
 * them and forwards the values to the static provideTermsPresenter, which calls the module. No
 * instance is held, so every get() repeats the lookups and the module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TermsPresenter through AccountModule.provideTermsPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideTermsPresenterFactory implements Provider<TermsPresenter> {
    /**
     * AccountModule whose provideTermsPresenter performs the construction. It is set once and
     * shared by all get() calls.
     */
    private final AccountModule module;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideTermsPresenterFactory(AccountModule module, Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.authServiceProvider = authServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.logApiProvider = logApiProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public TermsPresenter get() {
        // The Providers are queried in field order, from AuthService to BackgroundExecutor. If one
        // throws, the rest are skipped and provideTermsPresenter is not reached.
        return provideTermsPresenter(module, authServiceProvider.get(), userRepositoryProvider.get(), logApiProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get());
    }

    /**
     * Static alternative to the constructor. Its argument order matches the field order used in
     * get().
     */
    public static ProvideTermsPresenterFactory create(AccountModule module, Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideTermsPresenterFactory(module, authServiceProvider, userRepositoryProvider, logApiProvider, competitionRepositoryProvider, appPreferencesProvider, stringProviderProvider, backgroundExecutorProvider);
    }

    public static TermsPresenter provideTermsPresenter(AccountModule instance, AuthService authService, UserRepository userRepository, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        // Forwards the seven values to the module in the order received. A null return throws a
        // NullPointerException with this message. Callers holding resolved dependencies can call
        // it without a factory.
        return Preconditions.checkNotNull(instance.provideTermsPresenter(authService, userRepository, logApi, competitionRepository, appPreferences, stringProvider, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
