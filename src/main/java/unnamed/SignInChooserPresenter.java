/*
 * Every path, from the session check, a provider token or the subclass's password login, leads
 * through onLoginResult or continueSignedIn. Those steps run in order on the executor thread:
 * fetchUser, a terms check on the stored user, then the home teams that pick the screen. Every
 * exit clears the loading flag, and navigation is handed to runOnMainThread.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.OAuthProvider;
import com.tordavio.fantasy.domain.models.HomeTeams;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity;

import java.util.concurrent.Executor;

/**
 * Signs the user in through a provider token and decides where a signed-in user goes: the terms
 * screen while the terms are not accepted, the competition chooser while the user has no team,
 * else the root screen. A session that is still valid skips the chooser the same way. Network
 * work runs on the executor.
 */
public class SignInChooserPresenter extends BasePresenter2 {

    protected final AuthService authService;
    protected final UserRepository userRepository;
    protected final UserProcess userProcess;
    protected final AppPreferences preferences;
    protected final Executor executor;

    public SignInChooserPresenter(AuthService authService, UserRepository userRepository, UserProcess userProcess,
                                  AppPreferences preferences, Executor executor) {
        this.authService = authService;
        this.userRepository = userRepository;
        this.userProcess = userProcess;
        this.preferences = preferences;
        this.executor = executor;
    }

    /**
     * An expired token is refreshed first; without a usable session the chooser stays.
     */
    public void checkSession() {
        setLoading(true);
        executor.execute(() -> {
            int state = authService.getAuthState().getStatus();
            // Only TOKEN_EXPIRED triggers a refresh, and the refresh's status replaces the first
            // one, so a failed refresh is treated like any other non-success state.
            if (state == ApiResult.TOKEN_EXPIRED) {
                state = authService.refreshToken().getStatus();
            }
            if (state == ApiResult.SUCCESS) {
                continueSignedIn();
            } else {
                // Unlike a failed login, a failed session check shows no error; it only clears the
                // loading state.
                setLoading(false);
            }
        });
    }

    public void loginWithGoogle(String token) {
        loginWithProvider(token, OAuthProvider.GOOGLE);
    }

    public void loginWithFacebook(String token) {
        loginWithProvider(token, OAuthProvider.FACEBOOK);
    }

    private void loginWithProvider(String token, OAuthProvider provider) {
        setLoading(true);
        executor.execute(() -> onLoginResult(authService.loginWithProvider(token, provider)));
    }

    /**
     * Shared by the provider and password logins. Any non-success status stops here with the
     * result's error; otherwise the flow continues on the same executor thread.
     */
    protected void onLoginResult(ApiResult result) {
        if (result.getStatus() != ApiResult.SUCCESS) {
            setLoading(false);
            showError(result.getError());
            return;
        }
        continueSignedIn();
    }

    /**
     * Runs on the executor: loads the user, then the user's teams, and opens the next screen.
     */
    protected void continueSignedIn() {
        ApiResult userResult = userRepository.fetchUser();
        if (userResult.getStatus() != ApiResult.SUCCESS) {
            setLoading(false);
            showError(userResult.getError());
            return;
        }
        // The user is read from preferences, not from userResult. A missing user or profile is
        // treated like terms not yet accepted and also opens the terms screen.
        User user = preferences.getUser();
        if (user == null || user.getProfile() == null || !user.getProfile().hasTermsAndConditions()) {
            setLoading(false);
            navigateAndFinish(TermsAndConditionsActivity.class);
            return;
        }
        openTeamsScreen();
    }

    /**
     * Runs on the executor: the root screen for a user with a team, else the competition chooser.
     */
    protected void openTeamsScreen() {
        HomeTeamsResult teamsResult = userProcess.getHomeTeams();
        // Loading is cleared before the status check, so both the error outcome and the navigation
        // outcome end with it off.
        setLoading(false);
        if (teamsResult.getStatus() != ApiResult.SUCCESS) {
            showError(teamsResult.getError());
            return;
        }
        // One non-empty list of salary-cap teams, draft leagues or derby challenge teams is enough
        // to open the root screen; a null list counts as empty.
        navigateAndFinish(hasTeams(teamsResult.getTeams()) ? SoccerRootActivity.class : LeagueSelectionActivity.class);
    }

    protected void navigateAndFinish(Class<?> activityClass) {
        // The view call is wrapped in a FutureTask that returns null so it can be passed to
        // runOnMainThread; this is the only place here that touches view.
        runOnMainThread(new java.util.concurrent.FutureTask<Void>(() -> {
            view.navigateAndFinish(activityClass);
            return null;
        }));
    }

    private static boolean hasTeams(HomeTeams teams) {
        return teams != null
                && ((teams.getSalaryCapTeams() != null && !teams.getSalaryCapTeams().isEmpty())
                || (teams.getDraftLeagues() != null && !teams.getDraftLeagues().isEmpty())
                || (teams.getDerbyChallengeTeams() != null && !teams.getDerbyChallengeTeams().isEmpty()));
    }
}
