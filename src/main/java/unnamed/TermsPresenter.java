/*
 * Builds on SignInChooserPresenter and uses its preferences, user repository, auth service and
 * executor. Each action turns loading on first and then runs its work on the executor.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;

import java.util.concurrent.Executor;

/**
 * The terms step of sign-in: accepting records the acceptance on the stored user and saves it
 * with the profile on the server, then continues to the user's next screen; declining signs out
 * and returns to the sign-in chooser.
 */
public class TermsPresenter extends SignInChooserPresenter {

    public TermsPresenter(AuthService authService, UserRepository userRepository, UserProcess userProcess,
                          AppPreferences preferences, Executor executor) {
        super(authService, userRepository, userProcess, preferences, executor);
    }

    public String getTermsUrl() {
        // Null when no app links are stored.
        return preferences.getAppLinks() != null ? preferences.getAppLinks().getTermsAndConditions() : null;
    }

    public void acceptTerms() {
        setLoading(true);
        executor.execute(() -> {
            User user = preferences.getUser();
            // With no stored user or profile nothing is saved, but the next screen still opens.
            if (user != null && user.getProfile() != null) {
                user.getProfile().setTermsAndConditions(true);
                // The stored copy is updated before the profile is sent to the server.
                preferences.setUser(user);
                userRepository.updateProfile(user.getProfile());
            }
            openTeamsScreen();
        });
    }

    public void declineTerms() {
        setLoading(true);
        executor.execute(() -> {
            authService.logout();
            setLoading(false);
            // Loading is cleared before leaving for the chooser.
            navigateAndFinish(SignInChooserActivity.class);
        });
    }
}
