package unnamed;

/**
 * A compiled insert, update or delete statement.
 */
public interface SupportSqliteStatement extends SqlBinder {
    /**
     * Returns the row ID of the inserted row, or -1 when the insert failed.
     */
    long executeInsert();

    /**
     * Returns the number of rows the statement changed.
     */
    int executeUpdateDelete();
}
