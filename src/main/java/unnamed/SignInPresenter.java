/*
 * Adds e-mail and password login to the chooser's flow. The call runs on the inherited executor,
 * and its result goes through the same onLoginResult, so error handling and navigation match the
 * provider logins.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Signs in with e-mail and password, then continues like the provider sign-in.
 */
public class SignInPresenter extends SignInChooserPresenter {

    public SignInPresenter(AuthService authService, UserRepository userRepository, UserProcess userProcess,
                           AppPreferences preferences, Executor executor) {
        super(authService, userRepository, userProcess, preferences, executor);
    }

    public void login(String email, String password) {
        setLoading(true);
        executor.execute(() -> onLoginResult(authService.loginWithPassword(email, password)));
    }
}
