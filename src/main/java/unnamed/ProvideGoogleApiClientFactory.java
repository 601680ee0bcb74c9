/*
 * Builds a GoogleApiClient through SignInModule from an Android Context and GoogleSignInOptions,
 * both read from providers each time get() runs. The GoogleSignInOptions input is the type that
 * ProvideGoogleSignInOptionsFactory produces from the same module type, so that factory's output
 * can feed this one. The static provideGoogleApiClient is the one place where the module is called
 * and the null check is applied.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides GoogleApiClient through SignInModule.provideGoogleApiClient on every get();
 * a null result is rejected.
 */
public final class ProvideGoogleApiClientFactory implements Provider<GoogleApiClient> {
    private final SignInModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GoogleSignInOptions> googleSignInOptionsProvider;

    public ProvideGoogleApiClientFactory(SignInModule module, Provider<Context> contextProvider, Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.googleSignInOptionsProvider = googleSignInOptionsProvider;
    }

    @Override
    public GoogleApiClient get() {
        // Context is read before the sign-in options. If the context provider throws, the options
        // provider is never asked.
        return provideGoogleApiClient(module, contextProvider.get(), googleSignInOptionsProvider.get());
    }

    public static ProvideGoogleApiClientFactory create(SignInModule module, Provider<Context> contextProvider, Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
        return new ProvideGoogleApiClientFactory(module, contextProvider, googleSignInOptionsProvider);
    }

    public static GoogleApiClient provideGoogleApiClient(SignInModule instance, Context context, GoogleSignInOptions googleSignInOptions) {
        return Preconditions.checkNotNull(instance.provideGoogleApiClient(context, googleSignInOptions), "Cannot return null from a non-@Nullable @Provides method");
    }
}
