/*
 * Each call builds a new ConfigProvider from the given context and preferences; no instance is
 * cached here.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the config provider, which picks its environment from the preferences.
 */
public class PlatformModule {

    public ConfigProvider provideConfigProvider(Context context, AppPreferences appPreferences) {
        return new ConfigProvider(context, appPreferences);
    }
}
