/*
 * Providers for the sign-in screens, where each method builds new objects from its arguments. Each
 * presenter provider builds its own UserProcess from the same four inputs, so the two presenters
 * never share one. The Google client gets the sign-in API with options from
 * provideGoogleSignInOptions.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Provides the sign-in presenters, the auth repository and the Google client.
 */
public class SignInModule {

    public AuthService provideAuthRepository(AuthApi authApi, StringProvider stringProvider, ConfigProvider configProvider, AppPreferences appPreferences) {
        return new AuthService(authApi, stringProvider, configProvider, appPreferences);
    }

    public GoogleApiClient provideGoogleApiClient(Context context, GoogleSignInOptions googleSignInOptions) {
        // Building the client does not connect it; the caller has to connect it.
        return new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();
    }

    public SignInChooserPresenter provideSignInChooserPresenter(AuthService authService, UserRepository userRepository, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        return new SignInChooserPresenter(authService, userRepository, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), appPreferences, backgroundExecutor);
    }

    public GoogleSignInOptions provideGoogleSignInOptions(ConfigProvider configProvider) {
        // The options come from a new GoogleSignInModule on each call, given the same
        // ConfigProvider.
        return new GoogleSignInModule().provideGoogleSignInOptions(configProvider);
    }

    public SignInPresenter provideSignInPresenter(AuthService authService, UserRepository userRepository, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        // Same wiring as the chooser provider; SignInPresenter only adds password login.
        return new SignInPresenter(authService, userRepository, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), appPreferences, backgroundExecutor);
    }
}
