/*
 * Builds GoogleSignInOptions through SignInModule from a ConfigProvider read on each get(). Its
 * output is the second input that ProvideGoogleApiClientFactory takes.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides GoogleSignInOptions through SignInModule.provideGoogleSignInOptions on every get();
 * a null result is rejected.
 */
public final class ProvideGoogleSignInOptionsFactory implements Provider<GoogleSignInOptions> {
    private final SignInModule module;
    /**
     * Supplies the ConfigProvider; ProvideInitialConfigFactory draws on the same type.
     */
    private final Provider<ConfigProvider> configProviderProvider;

    public ProvideGoogleSignInOptionsFactory(SignInModule module, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public GoogleSignInOptions get() {
        return provideGoogleSignInOptions(module, configProviderProvider.get());
    }

    public static ProvideGoogleSignInOptionsFactory create(SignInModule module, Provider<ConfigProvider> configProviderProvider) {
        return new ProvideGoogleSignInOptionsFactory(module, configProviderProvider);
    }

    public static GoogleSignInOptions provideGoogleSignInOptions(SignInModule instance, ConfigProvider configProvider) {
        // A null from the module throws NullPointerException with this message; otherwise the
        // options are returned unchanged.
        return Preconditions.checkNotNull(instance.provideGoogleSignInOptions(configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
