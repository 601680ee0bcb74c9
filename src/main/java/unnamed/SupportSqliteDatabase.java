/*
 * Puts a closeable SQLite database behind one interface. It compiles statements from SQL and runs
 * queries from a plain string or a SupportSqliteQuery, optionally cancellable through a
 * CancellationSignal. execSql may throw SQLException, and writes can be grouped with the begin,
 * mark-successful and end transaction calls.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * A SQLite database: queries, statements and transactions.
 */
public interface SupportSqliteDatabase extends Closeable {
    SupportSqliteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    Cursor rawQueryByString(String sql);

    Cursor rawQuery(SupportSqliteQuery query);

    Cursor rawQuery(SupportSqliteQuery query, CancellationSignal signal);

    void execSql(String sql) throws SQLException;

    void execSql(String sql, Object[] bindArgs) throws SQLException;

    boolean isOpen();

    String getPath();

    List<Pair<String, String>> getAttachedDbs();
}
