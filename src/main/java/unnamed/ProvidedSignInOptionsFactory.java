/*
 * Static provider that builds sign-in options from the config provider via the module. A null
 * result throws NullPointerException.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedSignInOptionsFactory {
    public static GoogleSignInOptions provideSignInOptions(GoogleSignInModule module, ConfigProvider configProvider) {
        GoogleSignInOptions options = module.provideGoogleSignInOptions(configProvider);
        Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
