/*
 * Static setters that write an AppPreferences, ConfigProvider and StringProvider straight into an
 * InfoFragment's fields; setSessionManager stores the preferences in sessionManager.
 */
package unnamed;

public final class InfoFragmentFieldSetters {
    public static void setSessionManager(InfoFragment target, AppPreferences preferences) {
        target.sessionManager = preferences;
    }

    public static void setConfigProvider(InfoFragment target, ConfigProvider configProvider) {
        target.configProvider = configProvider;
    }

    public static void setStringProvider(InfoFragment target, StringProvider stringProvider) {
        target.stringProvider = stringProvider;
    }
}
