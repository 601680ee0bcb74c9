/*
 * Produces a RetrofitClient through DataApiModule.provideAuthClient from one ScNavigationTarget,
 * read from its provider on each get(). The factory's static method is named provideHttpClient,
 * while the module method it calls is provideAuthClient, so a search by one name will miss the
 * other.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides RetrofitClient through DataApiModule.provideAuthClient on every get();
 * a null result is rejected.
 */
public final class ProvideHttpClientFactory implements Provider<RetrofitClient> {
    private final DataApiModule module;
    private final Provider<ScNavigationTarget> scNavigationTargetProvider;

    public ProvideHttpClientFactory(DataApiModule module, Provider<ScNavigationTarget> scNavigationTargetProvider) {
        this.module = module;
        this.scNavigationTargetProvider = scNavigationTargetProvider;
    }

    @Override
    public RetrofitClient get() {
        // The RetrofitClient returned here is the input that ProvideInitialClientConfigFactory
        // takes.
        return provideHttpClient(module, scNavigationTargetProvider.get());
    }

    public static ProvideHttpClientFactory create(DataApiModule module, Provider<ScNavigationTarget> scNavigationTargetProvider) {
        return new ProvideHttpClientFactory(module, scNavigationTargetProvider);
    }

    public static RetrofitClient provideHttpClient(DataApiModule instance, ScNavigationTarget scNavigationTarget) {
        // Throws NullPointerException with this message on a null.
        return Preconditions.checkNotNull(instance.provideAuthClient(scNavigationTarget), "Cannot return null from a non-@Nullable @Provides method");
    }
}
