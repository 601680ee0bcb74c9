/*
 * The five bind calls match SQLite's storage classes: null, integer, real, text and blob; close
 * ends use of the binder.
 */
package unnamed;

/**
 * Binds values to the numbered parameters of a compiled SQL program. Indexes start at 1.
 */
public interface SqlBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void close();
}
