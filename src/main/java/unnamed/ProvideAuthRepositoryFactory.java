/*
 * Delivers an AuthService from SignInModule.provideAuthRepository, gathering four dependencies
 * (AuthApi, StringProvider, ConfigProvider, AppPreferences) from their Providers on each get().
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AuthService through SignInModule.provideAuthRepository on every get();
 * a null result is rejected.
 */
public final class ProvideAuthRepositoryFactory implements Provider<AuthService> {
    /**
     * Module that builds the service; the four provider fields below feed its arguments in
     * declaration order.
     */
    private final SignInModule module;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Stores all five references without checks, so a missing binding shows up only as a
     * NullPointerException inside get().
     */
    public ProvideAuthRepositoryFactory(SignInModule module, Provider<AuthApi> authApiProvider, Provider<StringProvider> stringProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.authApiProvider = authApiProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.configProviderProvider = configProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public AuthService get() {
        // Dependencies resolve in argument order: AuthApi, then StringProvider, then
        // ConfigProvider, then AppPreferences; if one provider throws, those after it are never
        // called and the module is skipped. This class caches nothing, so each call repeats all
        // four lookups.
        return provideAuthRepository(module, authApiProvider.get(), stringProviderProvider.get(), configProviderProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideAuthRepositoryFactory create(SignInModule module, Provider<AuthApi> authApiProvider, Provider<StringProvider> stringProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideAuthRepositoryFactory(module, authApiProvider, stringProviderProvider, configProviderProvider, appPreferencesProvider);
    }

    /**
     * Shared by get() and direct callers; Preconditions.checkNotNull throws NullPointerException
     * with this message when provideAuthRepository returns null.
     */
    public static AuthService provideAuthRepository(SignInModule instance, AuthApi authApi, StringProvider stringProvider, ConfigProvider configProvider, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideAuthRepository(authApi, stringProvider, configProvider, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
