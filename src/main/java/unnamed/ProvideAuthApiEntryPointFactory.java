/*
 * Supplies a TokenService built by DataApiModule from an AuthClient and an OAuthTokenUtils, each
 * resolved from its Provider during get().
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.OAuthTokenUtils;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TokenService through DataApiModule.provideTokenService on every get();
 * a null result is rejected.
 */
public final class ProvideAuthApiEntryPointFactory implements Provider<TokenService> {
    /**
     * Target of the provideTokenService call; held for the life of this factory.
     */
    private final DataApiModule module;
    private final Provider<AuthClient> authClientProvider;
    private final Provider<OAuthTokenUtils> oAuthTokenUtilsProvider;

    /**
     * Only stores references, so the AuthClient and token utilities are not created until get()
     * runs.
     */
    public ProvideAuthApiEntryPointFactory(DataApiModule module, Provider<AuthClient> authClientProvider, Provider<OAuthTokenUtils> oAuthTokenUtilsProvider) {
        this.module = module;
        this.authClientProvider = authClientProvider;
        this.oAuthTokenUtilsProvider = oAuthTokenUtilsProvider;
    }

    @Override
    public TokenService get() {
        // The AuthClient provider is called before the OAuthTokenUtils provider; an exception from
        // either stops the call before the module is reached.
        return provideAuthApiEntryPoint(module, authClientProvider.get(), oAuthTokenUtilsProvider.get());
    }

    public static ProvideAuthApiEntryPointFactory create(DataApiModule module, Provider<AuthClient> authClientProvider, Provider<OAuthTokenUtils> oAuthTokenUtilsProvider) {
        return new ProvideAuthApiEntryPointFactory(module, authClientProvider, oAuthTokenUtilsProvider);
    }

    /**
     * Static entry point shared with get(); Preconditions.checkNotNull throws NullPointerException
     * with this message if the module returns null.
     */
    public static TokenService provideAuthApiEntryPoint(DataApiModule instance, AuthClient authClient, OAuthTokenUtils oAuthTokenUtils) {
        return Preconditions.checkNotNull(instance.provideTokenService(authClient, oAuthTokenUtils), "Cannot return null from a non-@Nullable @Provides method");
    }
}
