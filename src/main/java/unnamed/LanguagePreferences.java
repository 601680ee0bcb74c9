/*
 * Implements LanguageProvider by delegating to the injected preferences object, passing the key
 * PREFS_OS_LANGUAGE and the value "en".
 */
package unnamed;

public class LanguagePreferences implements LanguageProvider {

    private final com.onesignal.m2 preferences;

    public LanguagePreferences(com.onesignal.m2 preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getLanguage() {
        return preferences.d(preferences.i(), "PREFS_OS_LANGUAGE", "en");
    }
}
