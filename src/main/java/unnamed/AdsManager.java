/*
 * The theme provider supplies the current competition's ad settings. getInterstitial() turns them
 * into an Interstitial only when a zone id is present. show() then builds a new ad object, sends a
 * targeted request and shows the ad from its load callback. On close, the close time is written to
 * the shared app preferences, so other code can read when the last interstitial ran.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.utils.ExpiryChecker;

/**
 * Full-screen ads between screens. The current competition's ad settings name the interstitial
 * zone; without one there is no interstitial. Each show requests an ad for the screen being left
 * and shows it once loaded; the time it closes is stored as the last interstitial shown.
 */
public class AdsManager {

    private final ThemeProvider themeProvider;
    private final AppPreferences preferences;

    public AdsManager(ThemeProvider themeProvider, AppPreferences preferences) {
        this.themeProvider = themeProvider;
        this.preferences = preferences;
    }

    /**
     * Null when the current competition has no interstitial zone.
     */
    public Interstitial getInterstitial() {
        DfpSettings settings = themeProvider.getDfpSettings();
        // An empty zone id counts the same as a missing one, so both give null.
        if (settings == null || settings.getAmrZoneInterstitialsId() == null || settings.getAmrZoneInterstitialsId().isEmpty()) {
            return null;
        }
        // The settings are read at this moment, so a competition change after this call does not
        // affect the returned object.
        return new Interstitial(settings);
    }

    public final class Interstitial {

        private final DfpSettings settings;

        Interstitial(DfpSettings settings) {
            this.settings = settings;
        }

        /**
         * The request carries the competition's targeting and the placement, the analytics name
         * of the screen being left.
         */
        public void show(Activity activity, String placement) {
            // A new ad object is made on every call, so each show() sends its own request.
            PublisherInterstitialAd ad = new PublisherInterstitialAd(activity);
            ad.setAdUnitId(settings.getAmrZoneInterstitialsId());
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Loading is asynchronous. If the user has left the screen by then, the ad is
                    // not shown over a closing activity.
                    if (!activity.isFinishing()) {
                        ad.show();
                    }
                }

                @Override
                public void onAdClosed() {
                    // The stored time is when the ad was closed, not when it loaded or appeared.
                    preferences.setLastInterstitialShown(ExpiryChecker.now());
                }
            });
            // This returns before the ad loads, so show() never waits for it.
            ad.loadAd(buildRequest(placement));
        }

        private PublisherAdRequest buildRequest(String placement) {
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            addTargeting(builder, "rf_under_18", settings.getRfUnder18());
            addTargeting(builder, "rf_locale", settings.getRfLocale());
            addTargeting(builder, "rf_partner", settings.getRfPartner());
            addTargeting(builder, "rf_competition_id", settings.getRfCompetitionId());
            addTargeting(builder, "rf_competition_type", settings.getRfCompetitionType());
            addTargeting(builder, "rf_placement", placement);
            return builder.build();
        }

        /**
         * Null values are left out of the request instead of being sent. For example, settings
         * with no partner produce no rf_partner key at all.
         */
        private void addTargeting(PublisherAdRequest.Builder builder, String key, String value) {
            if (value != null) {
                builder.addCustomTargeting(key, value);
            }
        }
    }
}
