/*
 * Adapts an Android SQLiteStatement to SupportSqliteStatement. Binding comes from
 * FrameworkSQLiteProgram, which receives the same statement, and the execute methods call the
 * statement directly.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/**
 * A SQLiteStatement backed statement wrapper.
 */
class SqliteStatementAdapter extends FrameworkSQLiteProgram implements SupportSqliteStatement {
    private final SQLiteStatement statement;

    SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        // Returns the new row ID, or -1 when the insert failed.
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

}
