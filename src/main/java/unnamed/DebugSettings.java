/*
 * Holder of a debug flag reached through one shared instance; the flag is static, so every
 * reference sees one value, false until set.
 */
package unnamed;

public final class DebugSettings {
    private static boolean enabled;
    public static final DebugSettings instance;

    static {
        instance = new DebugSettings();
    }

    private DebugSettings() {
    }

    public final boolean isEnabled() {
        return DebugSettings.enabled;
    }

    public final void setEnabled(boolean value) {
        DebugSettings.enabled = value;
    }
}
