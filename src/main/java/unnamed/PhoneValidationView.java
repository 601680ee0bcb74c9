/*
 * View for phone validation that shows error messages, hides progress and offers a retry.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PhoneValidationView extends BaseView {
    void showError(@NotNull String message);
    void hideProgress();
    void showRetry();
}
