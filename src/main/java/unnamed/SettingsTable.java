/*
 * Stores up to COUNT int settings in an array, with a bitmask in set that marks which ids were
 * written; isSet checks the bit, and get uses isSet to fall back to 0.
 */
package unnamed;

/**
 * Connection settings by id: a value for each id and which ids have been set at all.
 */
final class SettingsTable {
    /**
     * Ids run from 0 to COUNT - 1; set ignores any other id.
     */
    static final int COUNT = 10;

    private int set;
    private final int[] values = new int[COUNT];

    /**
     * idFlags asks for the value to be persisted; the table lives in memory only, so they are not
     * kept.
     */
    SettingsTable set(int id, int idFlags, int value) {
        if (id < 0 || id >= values.length) {
            return this;
        }
        // The bit keeps a stored 0 distinct from an unset id; example id 3 sets bit value 8.
        set |= 1 << id;
        values[id] = value;
        return this;
    }

    boolean isSet(int id) {
        return id >= 0 && id < values.length && ((1 << id) & set) != 0;
    }

    /**
     * The stored value; 0 for an id that was never set.
     */
    int get(int id) {
        return isSet(id) ? values[id] : 0;
    }
}
