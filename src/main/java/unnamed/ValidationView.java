package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;

/**
 * The partner-league registration screen: it reports the validation of the user's partner id
 * and what happened to the league.
 */
public interface ValidationView extends BaseView {

    void showSuccessDialog(String message);

    void showSuccessMessage(String message);

    default void showValidationError(String message) {
        showError(new RfError(message, ErrorAction.DIALOG_DISPLAY));
    }

    default void showValidationMessage(String message) {
        showSuccessMessage(message);
    }

    default void onTargetActivityResolved(Class<?> activityClass) {
        navigateTo(activityClass);
    }
}
