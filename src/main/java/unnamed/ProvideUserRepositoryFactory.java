/*
 * Produces UserRepository objects from AccountModule.provideUserRepository. Each get() resolves
 * LogApi, AppPreferences and StringProvider through their Providers and passes them to the static
 * method of the same name. Nothing is cached, so repeated get() calls reach the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides UserRepository through AccountModule.provideUserRepository on every get();
 * a null result is rejected.
 */
public final class ProvideUserRepositoryFactory implements Provider<UserRepository> {
    private final AccountModule module;
    private final Provider<LogApi> logApiProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideUserRepositoryFactory(AccountModule module, Provider<LogApi> logApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.logApiProvider = logApiProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public UserRepository get() {
        // LogApi is resolved first and StringProvider last. An exception from any Provider skips
        // the remaining lookups and the module call.
        return provideUserRepository(module, logApiProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get());
    }

    public static ProvideUserRepositoryFactory create(AccountModule module, Provider<LogApi> logApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideUserRepositoryFactory(module, logApiProvider, appPreferencesProvider, stringProviderProvider);
    }

    /**
     * Passes the three values to the module in the order received. A null result becomes a
     * NullPointerException with this message, so get() never returns null.
     */
    public static UserRepository provideUserRepository(AccountModule instance, LogApi logApi, AppPreferences appPreferences, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideUserRepository(logApi, appPreferences, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
