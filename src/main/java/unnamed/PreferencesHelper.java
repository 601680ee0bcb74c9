/*
 * Only keeps the AppPreferences it is handed and adds no behaviour of its own.
 */
package unnamed;

/**
 * Built by DataApiModule.providePreferencesHelper over the app's preferences; nothing reads a
 * member of it.
 */
public class PreferencesHelper {
    private final AppPreferences preferences;

    public PreferencesHelper(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
