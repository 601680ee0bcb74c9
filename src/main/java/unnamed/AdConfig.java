/*
 * Three promo-video flags are stored as booleans in the inherited preferences. Each is read with
 * false as the default and written with apply(), which updates the in-memory value at once and
 * saves it in the background. Storing new ad settings goes through the parent and then recomputes
 * the enabled flag from those settings, so callers never set it by hand after a settings update.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.competitions.Competition;

import java.util.List;

/**
 * The app preferences seen by the ad screens, with the state of the promotional video offered on
 * the transfers screen: whether it is enabled, whether the user watched it, and whether its
 * reward is still pending. The flags live in the same preferences file as AppPreferences.
 */
public class AdConfig extends AppPreferences {

    private static final String PROMO_VIDEO_ENABLED = "promo_video_enabled";
    private static final String PROMO_VIDEO_WATCHED = "promo_video_watched";
    private static final String PROMO_VIDEO_PENDING = "promo_video_pending";

    public AdConfig(Context context, Gson gson, String prefsName) {
        super(context, gson, prefsName);
    }

    public boolean isPromoVideoEnabled() {
        return getPreferences().getBoolean(PROMO_VIDEO_ENABLED, false);
    }

    public void setPromoVideoEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(PROMO_VIDEO_ENABLED, enabled).apply();
    }

    public boolean isPromoVideoWatched() {
        return getPreferences().getBoolean(PROMO_VIDEO_WATCHED, false);
    }

    public void setPromoVideoWatched(boolean watched) {
        getPreferences().edit().putBoolean(PROMO_VIDEO_WATCHED, watched).apply();
    }

    public void setPromoVideoPending(boolean pending) {
        getPreferences().edit().putBoolean(PROMO_VIDEO_PENDING, pending).apply();
    }

    /**
     * The promotional video is enabled while the stored ad settings give it a native ad unit and
     * the spots it is offered in.
     */
    @Override
    public void setDfpSettings(List<Competition> dfpSettings) {
        // The parent stores the list first; the flag below is derived from the same list.
        super.setDfpSettings(dfpSettings);
        boolean enabled = false;
        // The flag becomes true if any one competition qualifies. For example, with three
        // competitions where only the second has both a native video id and spots, the result is
        // true. Because the flag is recomputed on every call, a later list with no qualifying
        // competition turns it back off.
        for (Competition competition : dfpSettings) {
            DfpSettings settings = competition != null ? competition.getDfpSettings() : null;
            enabled |= settings != null && settings.getNativePromotionalVideoId() != null
                    && settings.getPromotionalVideoSpots() != null;
        }
        setPromoVideoEnabled(enabled);
    }
}
