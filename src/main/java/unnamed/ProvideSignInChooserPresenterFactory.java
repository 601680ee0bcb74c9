/*
 * Creates SignInChooserPresenter instances from a SignInModule and seven dependencies. The
 * constructor and create() only record the module and the Providers. Each get() resolves all seven
 * Providers and hands the values to the static provideSignInChooserPresenter, which delegates to
 * the module. No result is stored, so every get() means a fresh module call with freshly resolved
 * arguments.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SignInChooserPresenter through SignInModule.provideSignInChooserPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideSignInChooserPresenterFactory implements Provider<SignInChooserPresenter> {
    /**
     * Target of every provideSignInChooserPresenter call. It is fixed at construction and shared
     * by all get() calls.
     */
    private final SignInModule module;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideSignInChooserPresenterFactory(SignInModule module, Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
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
    public SignInChooserPresenter get() {
        // The Providers are queried in declaration order, from authService to backgroundExecutor.
        // An exception from any of them aborts get() before the module runs, and the remaining
        // Providers are left untouched.
        return provideSignInChooserPresenter(module, authServiceProvider.get(), userRepositoryProvider.get(), logApiProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static ProvideSignInChooserPresenterFactory create(SignInModule module, Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideSignInChooserPresenterFactory(module, authServiceProvider, userRepositoryProvider, logApiProvider, competitionRepositoryProvider, appPreferencesProvider, stringProviderProvider, backgroundExecutorProvider);
    }

    public static SignInChooserPresenter provideSignInChooserPresenter(SignInModule instance, AuthService authService, UserRepository userRepository, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        // Passes the seven values to the module in the same order it received them. A null result
        // is turned into a NullPointerException with this message. This method can be called
        // directly with ready instances.
        return Preconditions.checkNotNull(instance.provideSignInChooserPresenter(authService, userRepository, logApi, competitionRepository, appPreferences, stringProvider, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
