/*
 * Backs the profile menu. getProfileItems builds the entries from the user stored in preferences.
 * logout calls the auth service on the executor and shows any error; on success it switches to the
 * main thread to open sign-in.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.ui.common.viewmodel.ProfileItem;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * The profile menu: its entries come from the stored user, and logging out revokes the session
 * on the server and returns to sign-in.
 */
public class ProfilePresenter extends BasePresenter2 {

    private final Executor executor;
    private AuthService authService;
    private DrawerItemsBuilder itemsBuilder;
    private AppPreferences preferences;

    public ProfilePresenter(AuthService authService, DrawerItemsBuilder itemsBuilder, AppPreferences preferences,
                            Executor executor) {
        this.authService = authService;
        this.itemsBuilder = itemsBuilder;
        this.preferences = preferences;
        this.executor = executor;
    }

    public ArrayList<ProfileItem> getProfileItems() {
        User user = preferences.getUser();
        // With no stored user the result is an empty list, never null.
        return user != null ? itemsBuilder.buildDrawerItems(user) : new ArrayList<>();
    }

    public void logout() {
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = authService.logout();
            // Loading is cleared before the status check, so it ends on both success and failure.
            setLoading(false);
            if (result.getStatus() != ApiResult.SUCCESS) {
                showError(result.getError());
                return;
            }
            // Navigation is wrapped in a FutureTask for runOnMainThread; the view is cast to
            // ProfileView, so it must be one.
            runOnMainThread(new FutureTask<Void>(() -> {
                ((ProfileView) view).navigateToSignIn();
                return null;
            }));
        });
    }
}
