/*
 * Aligns the JVM default locale with the resource configuration once, at startup, through a static
 * installer that cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Runs once the Application has its base context, before any other component exists.
 */
public final class BaseContextInstaller {

    private BaseContextInstaller() {
    }

    /**
     * Makes the process default locale the one the app's resources are configured with. Server
     * translations and the locale header read Locale.getDefault(), so both then agree with the
     * string resources the same screen shows.
     */
    public static void install(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the configuration holds a locale list, and its first entry is the one
            // resources use. An empty list leaves the default untouched.
            locale = configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // Skips the set when the default already matches.
        if (locale != null && !locale.equals(Locale.getDefault())) {
            Locale.setDefault(locale);
        }
    }
}
