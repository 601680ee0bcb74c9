package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A SQLiteStatement backed statement wrapper.
 */
class SqliteStatementAdapter extends a9 implements w8 {
    private final SQLiteStatement statement;

    SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the row ID reported by executeInsert, which is -1 when the insert failed.
     */
    @Override
    public long N() {
        return statement.executeInsert();
    }

    @Override
    public int l() {
        // Returns the number of rows changed.
        return statement.executeUpdateDelete();
    }

}
