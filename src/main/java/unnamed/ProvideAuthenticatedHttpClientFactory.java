/*
 * Produces a RetrofitClient by calling DataApiModule.provideGameClient with a ScNavigationTarget
 * and an RFAuthenticator, both fetched from their Providers during get().
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.RFAuthenticator;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides RetrofitClient through DataApiModule.provideGameClient on every get();
 * a null result is rejected.
 */
public final class ProvideAuthenticatedHttpClientFactory implements Provider<RetrofitClient> {
    /**
     * The call goes to provideGameClient rather than a method with this class's name.
     */
    private final DataApiModule module;
    private final Provider<ScNavigationTarget> scNavigationTargetProvider;
    private final Provider<RFAuthenticator> rFAuthenticatorProvider;

    /**
     * Just keeps the references; no client is built until get() runs.
     */
    public ProvideAuthenticatedHttpClientFactory(DataApiModule module, Provider<ScNavigationTarget> scNavigationTargetProvider, Provider<RFAuthenticator> rFAuthenticatorProvider) {
        this.module = module;
        this.scNavigationTargetProvider = scNavigationTargetProvider;
        this.rFAuthenticatorProvider = rFAuthenticatorProvider;
    }

    @Override
    public RetrofitClient get() {
        // ScNavigationTarget is resolved before RFAuthenticator; resolving the authenticator may
        // itself run the module's provideAuthenticator, depending on the wiring of that provider.
        return provideAuthenticatedHttpClient(module, scNavigationTargetProvider.get(), rFAuthenticatorProvider.get());
    }

    public static ProvideAuthenticatedHttpClientFactory create(DataApiModule module, Provider<ScNavigationTarget> scNavigationTargetProvider, Provider<RFAuthenticator> rFAuthenticatorProvider) {
        return new ProvideAuthenticatedHttpClientFactory(module, scNavigationTargetProvider, rFAuthenticatorProvider);
    }

    /**
     * Static form of the same call; throws NullPointerException with this message if
     * provideGameClient returns null.
     */
    public static RetrofitClient provideAuthenticatedHttpClient(DataApiModule instance, ScNavigationTarget scNavigationTarget, RFAuthenticator rFAuthenticator) {
        return Preconditions.checkNotNull(instance.provideGameClient(scNavigationTarget, rFAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
