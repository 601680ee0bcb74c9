/*
 * Loads the properties in res/raw/config once, at construction, and answers every lookup from that
 * copy. Each lookup prefixes the key with the environment read from the preferences at that
 * moment, so a change of environment takes effect on the next lookup without a reload. Lookups
 * then expand placeholders, which can themselves trigger further lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's configuration: hosts, client credentials and SDK keys, shipped in res/raw/config as
 * properties. A key is looked up as "environment.key" for the environment stored in the
 * preferences ("prod" until another is chosen), then as the plain key shared by every
 * environment. A value may hold ${name} placeholders: a system property of that name wins, then
 * the config's own value for it; the backend port is set this way through tordavio.backend.port.
 * Unknown keys give null.
 */
public class ConfigProvider {

    private static final String CONFIG_RESOURCE = "config";
    /**
     * Group 1 is the name between "${" and the first "}". "${}" has no name and is left as text,
     * because the class needs at least one character.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

    private final AppPreferences preferences;
    private final Properties properties = new Properties();

    /**
     * Construction reads the resource and throws IllegalStateException if it is absent or
     * unreadable, so a broken build fails at startup rather than on first use.
     */
    public ConfigProvider(Context context, AppPreferences preferences) {
        this.preferences = preferences;
        load(context);
    }

    private void load(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(CONFIG_RESOURCE, "raw", context.getPackageName());
        // getIdentifier returns 0 when no such raw resource exists in the package.
        if (id == 0) {
            throw new IllegalStateException("res/raw/" + CONFIG_RESOURCE + " is missing");
        }
        try (InputStream in = resources.openRawResource(id)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("res/raw/" + CONFIG_RESOURCE + " can't be read", e);
        }
    }

    public String getEnvironment() {
        return preferences.getEnvironment();
    }

    public String getString(String key) {
        // For example, in "prod", "api.host" is tried as "prod.api.host" first, then as
        // "api.host".
        String value = properties.getProperty(getEnvironment() + "." + key);
        if (value == null) {
            value = properties.getProperty(key);
        }
        return value == null ? null : resolve(value);
    }

    /**
     * get, getConfig and getProperty are plain aliases of getString and give the same result.
     */
    public String get(String key) {
        return getString(key);
    }

    public String getConfig(String key) {
        return getString(key);
    }

    public String getProperty(String key) {
        return getString(key);
    }

    private String resolve(String value) {
        Matcher matcher = PLACEHOLDER.matcher(value);
        StringBuffer resolved = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            // A JVM system property is checked before the config. It can be set at runtime with
            // System.setProperty and affects every later lookup.
            String replacement = System.getProperty(name);
            if (replacement == null) {
                // This goes back through getString, so the placeholder's own value is also looked
                // up per environment and expanded.
                replacement = getString(name);
            }
            if (replacement == null) {
                throw new IllegalStateException("No value for ${" + name + "} in config");
            }
            // quoteReplacement keeps "$" and "\" in the value literal; without it,
            // appendReplacement would read them as group references and escapes.
            matcher.appendReplacement(resolved, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(resolved);
        return resolved.toString();
    }
}
