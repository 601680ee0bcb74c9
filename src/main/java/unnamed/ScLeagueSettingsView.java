/*
 * Screen contract adding a success-dialog call to BaseView.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScLeagueSettingsView extends BaseView {
    void showSuccessDialog(@NotNull String message);
}
