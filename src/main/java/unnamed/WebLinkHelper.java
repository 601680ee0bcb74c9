/*
 * Builds the query parameters for a web page opened from the app. screen_name comes first, only
 * when ScreenAnalytics gives a non-empty name for the tag; platform follows and is always android.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the queries a web page opened from the app receives so that its analytics count the visit
 * under the app screen it was opened from.
 */
public final class WebLinkHelper {

    private WebLinkHelper() {
    }

    /**
     * The screen name for the navigation tag and the platform; a tag without an analytics name
     * sends the platform only.
     */
    @NonNull
    public static Map<String, String> buildAmpQueries(@NonNull StringProvider strings, @NonNull String tag) {
        // LinkedHashMap keeps insertion order, so screen_name precedes platform wherever the map
        // is iterated.
        Map<String, String> queries = new LinkedHashMap<>();
        String screenName = ScreenAnalytics.INSTANCE.analyticsNameForTag(strings, tag);
        if (!screenName.isEmpty()) {
            queries.put("screen_name", screenName);
        }
        queries.put("platform", "android");
        return queries;
    }
}
