/*
 * View for a profile screen whose default refresh calls reload; navigateToSignIn stays abstract.
 */
package unnamed;

public interface ProfileView extends BaseView {
    default void refresh() {
        reload();
    }

    void navigateToSignIn();
}
