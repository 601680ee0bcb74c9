/*
 * Static pass-throughs to SettingsTable that read, test and write a value by id; writes always
 * pass 0 as the middle argument.
 */
package unnamed;

class FieldAccessor {

    public static int getValue(SettingsTable settings, int id) {
        return settings.get(id);
    }

    public static boolean hasValue(SettingsTable settings, int id) {
        return settings.isSet(id);
    }

    public static void setValue(SettingsTable settings, int id, int value) {
        settings.set(id, 0, value);
    }
}
