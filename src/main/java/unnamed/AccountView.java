/*
 * The default methods forward generic calls to this view's own: dismissLoading to
 * showLoading(false), showMessage to showSuccess and onActivityClassLaunched to openActivity, so
 * implementers need not write them.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.User;

/**
 * The account screen: it shows the signed-in user's profile for editing, reports saves and
 * returns to sign-in once the account is gone.
 */
public interface AccountView extends BaseView {

    void showUser(User user);

    void showSuccess(String message);

    void navigateToSignIn();

    default void dismissLoading() {
        showLoading(false);
    }

    default void showMessage(String message) {
        showSuccess(message);
    }

    default void onActivityClassLaunched(Class<?> activityClass) {
        openActivity(activityClass);
    }
}
