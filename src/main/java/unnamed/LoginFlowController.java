/*
 * Runs the login check. refresh() shows loading, then on the executor loads from the ConfigLoader.
 * On success it fetches the premium config, and on success again it opens SignInChooserActivity.
 * Any failing status is passed to navigator.showError.
 */
package unnamed;

import com.tordavio.fantasy.ui.signin.SignInChooserActivity;

import java.util.concurrent.Executor;

public class LoginFlowController {
    private LoginNavigator navigator;
    private ConfigLoader userRepository;
    private PremiumConfigRepository configRepository;
    private final Executor executor;

    public LoginFlowController(LoginNavigator navigator, ConfigLoader userRepository, PremiumConfigRepository configRepository, Executor executor) {
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.executor = executor;
    }

    private Class signInActivityClass() {
        return SignInChooserActivity.class;
    }

    private void handleResponse(ApiResult result) {
        if (result.getStatus() == ApiResult.SUCCESS && navigator != null) {
            // The config is fetched synchronously on the executor's thread, and its result decides
            // whether the sign-in screen opens.
            handleSignInResponse(this.configRepository.fetchConfig());
        } else {
            this.navigator.showError(result.getError());
        }

    }

    private void handleSignInResponse(ApiResult result) {
        if (result.getStatus() == ApiResult.SUCCESS && navigator != null) {
            this.navigator.openActivity(this.signInActivityClass());
        } else {
            this.navigator.showError(result.getError());
        }

    }

    private void fetchSessionState() {
        // A NullPointerException, such as load() after detach() has cleared the loader, is printed
        // and swallowed, so the background task ends quietly.
        try {
            this.handleResponse(userRepository.load());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public void onAuthEvent(BaseView view) {
        this.navigator.handleAuthEvent(view);
    }

    public void detach() {
        userRepository = null;
        // Guards release(), so detach() can be called twice without failing.
        if (navigator != null) {
            navigator.release();
            navigator = null;
        }

    }

    public void refresh() {
        this.navigator.showLoading();
        executor.execute(() -> {
            this.fetchSessionState();
        });
    }
}
