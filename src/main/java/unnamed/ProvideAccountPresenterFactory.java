/*
 * Supplies AccountPresenter from an AccountModule and providers of a UserRepository,
 * AppPreferences, StringProvider and BackgroundExecutor. The constructor only stores the
 * providers. get() resolves all four at call time and hands them to the static
 * provideAccountPresenter, which can also be called directly with instances.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AccountPresenter through AccountModule.provideAccountPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideAccountPresenterFactory implements Provider<AccountPresenter> {
    private final AccountModule module;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    /**
     * Holding providers instead of values delays creating the dependencies until the first get().
     */
    public ProvideAccountPresenterFactory(AccountModule module, Provider<UserRepository> userRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public AccountPresenter get() {
        // Every call asks each provider again, so a provider that makes new objects gives each
        // presenter its own repository and executor.
        return provideAccountPresenter(module, userRepositoryProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get());
    }

    /**
     * Does the same as the constructor, as a static entry point for wiring code.
     */
    public static ProvideAccountPresenterFactory create(AccountModule module, Provider<UserRepository> userRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideAccountPresenterFactory(module, userRepositoryProvider, appPreferencesProvider, stringProviderProvider, backgroundExecutorProvider);
    }

    public static AccountPresenter provideAccountPresenter(AccountModule instance, UserRepository userRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(instance.provideAccountPresenter(userRepository, appPreferences, stringProvider, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
