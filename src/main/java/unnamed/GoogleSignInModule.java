package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Provides the Google sign-in options: e-mail and profile, with an id token for the app's OAuth
 * client, which the sign-in sends on to the token endpoint as the assertion.
 */
public class GoogleSignInModule {

    public GoogleSignInOptions provideGoogleSignInOptions(ConfigProvider configProvider) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(configProvider.getString("api.id"))
                .build();
    }
}
