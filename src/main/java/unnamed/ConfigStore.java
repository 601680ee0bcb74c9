/*
 * Starts one of three activities from any Context, each time with the same task flags. Only
 * openPremium carries data: it copies two optional values from a KeyValueCollection into the
 * intent's extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

/**
 * Opens the screen a deep link leads to: the splash screen while the app is not ready or the user
 * not signed in, the premium screen for a premium link, the root screen otherwise (which then
 * polls the pending links). The context may be the Application, hence FLAG_ACTIVITY_NEW_TASK.
 */
public class ConfigStore {

    /**
     * CLEAR_TOP: if the target activity is already in the task, the activities above it are closed
     * rather than a second copy being stacked on top.
     */
    private static final int FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    public ConfigStore() {
    }

    public void openSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(FLAGS);
        context.startActivity(intent);
    }

    public void openMain(Context context) {
        Intent intent = new Intent(context, SoccerRootActivity.class);
        intent.addFlags(FLAGS);
        context.startActivity(intent);
    }

    /**
     * The link's "id" selects the carousel position and "alert" the alert to show, as in
     * DeepLinkHandler.
     */
    public void openPremium(KeyValueCollection link, Context context) {
        Intent intent = new Intent(context, PremiumActivity.class);
        intent.addFlags(FLAGS);
        Bundle bundle = new Bundle();
        // A null link, or a link with neither key, still opens the premium screen, but with an
        // empty bundle.
        if (link != null) {
            String carouselPosition = link.getValueByKey("id");
            if (carouselPosition != null) {
                // These extra keys must match the ones PremiumActivity reads. Only values that are
                // present are put in, so a missing value stays absent rather than null.
                bundle.putString("extra_carousel_position_key", carouselPosition);
            }
            String alert = link.getValueByKey("alert");
            if (alert != null) {
                bundle.putString("extra_alert_key", alert);
            }
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
