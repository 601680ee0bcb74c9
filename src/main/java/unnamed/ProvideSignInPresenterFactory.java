/*
 * Produces SignInPresenter objects by resolving seven dependencies and passing them, together with
 * a SignInModule, to the static provideSignInPresenter. Construction through the constructor or
 * create() resolves nothing; all Provider lookups happen inside get(). Because no value is cached,
 * two get() calls mean two module calls.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SignInPresenter through SignInModule.provideSignInPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideSignInPresenterFactory implements Provider<SignInPresenter> {
    /**
     * Supplies provideSignInPresenter. It is set once and reused for every get().
     */
    private final SignInModule module;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideSignInPresenterFactory(SignInModule module, Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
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
    public SignInPresenter get() {
        // Arguments are resolved left to right, from the AuthService Provider to the
        // BackgroundExecutor Provider. If one Provider throws, the rest are skipped and
        // provideSignInPresenter is not reached.
        return provideSignInPresenter(module, authServiceProvider.get(), userRepositoryProvider.get(), logApiProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get());
    }

    /**
     * Static alternative to the constructor, with the same parameter order.
     */
    public static ProvideSignInPresenterFactory create(SignInModule module, Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<LogApi> logApiProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideSignInPresenterFactory(module, authServiceProvider, userRepositoryProvider, logApiProvider, competitionRepositoryProvider, appPreferencesProvider, stringProviderProvider, backgroundExecutorProvider);
    }

    public static SignInPresenter provideSignInPresenter(SignInModule instance, AuthService authService, UserRepository userRepository, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        // The module's result is returned only if it is non-null; otherwise checkNotNull throws a
        // NullPointerException with this message. It is usable without a factory when the
        // dependencies are already available.
        return Preconditions.checkNotNull(instance.provideSignInPresenter(authService, userRepository, logApi, competitionRepository, appPreferences, stringProvider, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
