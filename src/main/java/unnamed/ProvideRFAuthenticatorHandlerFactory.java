/*
 * Supplies an RFAuthenticatorHandler through DataApiModule.provideAuthenticatorHandler, which
 * takes an Android Context, a ConfigProvider, AppPreferences, a TokenService and an AuthApi. Every
 * get() resolves all five from their providers and calls the module again. The static method is
 * named provideRFAuthenticatorHandler but calls the module's provideAuthenticatorHandler, so a
 * search by either name finds only one side. The ConfigProvider it needs is the type that the
 * remote config factory produces.
 */
package unnamed;

import android.content.Context;
import com.tordavio.fantasy.data.api.auth.RFAuthenticatorHandler;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides RFAuthenticatorHandler through DataApiModule.provideAuthenticatorHandler on every get();
 * a null result is rejected.
 */
public final class ProvideRFAuthenticatorHandlerFactory implements Provider<RFAuthenticatorHandler> {
    private final DataApiModule module;
    /**
     * The Android Context is forwarded as-is; this factory neither inspects nor stores it beyond
     * holding the provider.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<TokenService> tokenServiceProvider;
    private final Provider<AuthApi> authApiProvider;

    public ProvideRFAuthenticatorHandlerFactory(DataApiModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TokenService> tokenServiceProvider, Provider<AuthApi> authApiProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProviderProvider = configProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.tokenServiceProvider = tokenServiceProvider;
        this.authApiProvider = authApiProvider;
    }

    @Override
    public RFAuthenticatorHandler get() {
        // Providers resolve in argument order: context, config, preferences, token service, then
        // auth API. A throw from an earlier one skips the rest and the module call.
        return provideRFAuthenticatorHandler(module, contextProvider.get(), configProviderProvider.get(), appPreferencesProvider.get(), tokenServiceProvider.get(), authApiProvider.get());
    }

    public static ProvideRFAuthenticatorHandlerFactory create(DataApiModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TokenService> tokenServiceProvider, Provider<AuthApi> authApiProvider) {
        return new ProvideRFAuthenticatorHandlerFactory(module, contextProvider, configProviderProvider, appPreferencesProvider, tokenServiceProvider, authApiProvider);
    }

    public static RFAuthenticatorHandler provideRFAuthenticatorHandler(DataApiModule instance, Context context, ConfigProvider configProvider, AppPreferences appPreferences, TokenService tokenService, AuthApi authApi) {
        // The module method name differs from this static method's name. A null handler causes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAuthenticatorHandler(context, configProvider, appPreferences, tokenService, authApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
