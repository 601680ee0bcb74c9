/*
 * Each call makes a new ConfigProvider from the context and the preferences.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the config provider of the chosen environment.
 */
public class RemoteConfigModule {

    public ConfigProvider provideRemoteConfig(Context context, AppPreferences appPreferences) {
        return new ConfigProvider(context, appPreferences);
    }
}
