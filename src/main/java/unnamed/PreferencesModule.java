/*
 * Creates a new AdConfig as the app preferences on each call, over the given context and Gson,
 * under one fixed store name.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;

/**
 * Provides the app preferences.
 */
public class PreferencesModule {
    private static final String PREFERENCES_NAME = "app_preferences";

    public AppPreferences provideAppPreferences(Context context, Gson gson) {
        return new AdConfig(context, gson, PREFERENCES_NAME);
    }
}
