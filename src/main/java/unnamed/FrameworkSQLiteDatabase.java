/*
 * Adapts a platform SQLiteDatabase to the SupportSqliteDatabase interface, forwarding
 * transactions, execution, path, open state and attached databases directly. Queries go through a
 * custom cursor factory, so a SupportSqliteQuery can bind its own arguments onto the compiled
 * platform query. Compiled statements are wrapped in SqliteStatementAdapter.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

class FrameworkSQLiteDatabase implements SupportSqliteDatabase {

    /**
     * Passed as the selection arguments to every raw query, because binding is done by the query
     * object inside the cursor factory instead.
     */
    private static final String[] NO_ARGS = new String[0];
    private final SQLiteDatabase database;

    FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        database = delegate;
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public Cursor rawQuery(final SupportSqliteQuery supportQuery) {
        return database.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                            String editTable, SQLiteQuery query) {
                        // Binding happens here, after the platform has compiled the SQL into a
                        // SQLiteQuery and before the cursor is built over it, so the arguments
                        // reach the query that executes.
                        supportQuery.bindTo(new SqliteProgramBinder(query));
                        return new SQLiteCursor(masterQuery, editTable, query);
                    }
                }, supportQuery.getSql(), NO_ARGS, null);
    }

    @Override
    public SupportSqliteStatement compileStatement(String sql) {
        return new SqliteStatementAdapter(database.compileStatement(sql));
    }

    @Override
    public Cursor rawQueryByString(String sql) {
        // Wraps plain SQL in a SimpleSqliteQuery, so string queries take the same factory path as
        // structured ones.
        return rawQuery(new SimpleSqliteQuery(sql));
    }

    boolean wrapsDatabase(SQLiteDatabase db) {
        // Compares by reference, so it is true only for the exact SQLiteDatabase instance this
        // adapter wraps.
        return database == db;
    }

    @Override
    public void close() throws IOException {
        database.close();
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public void execSql(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public Cursor rawQuery(final SupportSqliteQuery supportQuery, CancellationSignal signal) {
        // Same as the one-argument overload, but the signal is passed on so the platform can
        // cancel the query.
        return database.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                            String editTable, SQLiteQuery query) {
                        supportQuery.bindTo(new SqliteProgramBinder(query));
                        return new SQLiteCursor(masterQuery, editTable, query);
                    }
                }, supportQuery.getSql(), NO_ARGS, null, signal);
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void execSql(String sql, Object[] bindArgs) throws SQLException {
        database.execSQL(sql, bindArgs);
    }

}
