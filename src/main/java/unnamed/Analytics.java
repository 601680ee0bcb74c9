/*
 * Every log call merges the competition's common values with the caller's values, adds its own
 * keys and writes one info line. Each line starts with the record kind and name, so screens,
 * events and interactions can be told apart in the log. logInteraction carries only the screen
 * key, without common values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * The app's own screen and event analytics: each record carries the current competition's common
 * values and is written to the device log under the "Analytics" tag, one line per record.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    private final Context context;

    public Analytics(Context context) {
        // The application context is kept so this object never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public void logScreen(Activity activity, ThemeProvider themeProvider, String screenName, Map<String, String> params) {
        Map<String, String> values = merge(themeProvider, params);
        // This is added after the merge, so it overrides any caller value with the same key.
        values.put("screen_class", activity.getClass().getSimpleName());
        record("screen", screenName, values);
    }

    public void logEvent(ThemeProvider themeProvider, AnalyticsEvent event, Map<String, String> params) {
        record("event", event.getValue(), merge(themeProvider, params));
    }

    public void logInteraction(ScreenKey screen) {
        record("interaction", screen.getValue(), new TreeMap<>());
    }

    /**
     * The caller's values win over the common ones.
     */
    private static Map<String, String> merge(ThemeProvider themeProvider, Map<String, String> params) {
        // A TreeMap keeps keys sorted, so lines print in a stable order, for example {a=1, b=2}
        // whatever order the values were added in.
        Map<String, String> values = new TreeMap<>();
        if (themeProvider != null) {
            values.putAll(themeProvider.getCommonParams());
        }
        if (params != null) {
            values.putAll(params);
        }
        return values;
    }

    private void record(String kind, String name, Map<String, String> values) {
        Log.i(TAG, kind + " " + name + " " + values + " (" + context.getPackageName() + ")");
    }
}
