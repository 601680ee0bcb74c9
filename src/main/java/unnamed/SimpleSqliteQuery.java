/*
 * Keeps the SQL and its argument array, and bindTo passes each value to a SqlBinder by position.
 * Binding does not change this object, so the same query can be bound more than once.
 */
package unnamed;

/**
 * A query built from a SQL string and optional bind arguments, bound in order from index 1.
 * Each argument is bound by its runtime type; null binds SQL NULL and booleans bind 1 or 0.
 */
public final class SimpleSqliteQuery implements SupportSqliteQuery {
    private final String sql;
    private final Object[] bindArgs;

    public SimpleSqliteQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public SimpleSqliteQuery(String sql) {
        this(sql, null);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqlBinder binder) {
        // The one-argument constructor leaves bindArgs null, so nothing is bound.
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            // Array slot i goes to parameter i + 1 because SQL parameters are numbered from 1;
            // example args ["a", 5] bind "a" at 1 and 5 at 2.
            bind(binder, i + 1, bindArgs[i]);
        }
    }

    private static void bind(SqlBinder binder, int index, Object arg) {
        if (arg == null) {
            binder.bindNull(index);
        } else if (arg instanceof byte[]) {
            binder.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float || arg instanceof Double) {
            // Floats widen to double and the integer types below widen to long, because the binder
            // has only those two numeric calls; a Character or BigDecimal reaches the exception.
            binder.bindDouble(index, ((Number) arg).doubleValue());
        } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short
                || arg instanceof Byte) {
            binder.bindLong(index, ((Number) arg).longValue());
        } else if (arg instanceof String) {
            binder.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            binder.bindLong(index, (Boolean) arg ? 1 : 0);
        } else {
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                    + ". Supported types: null, byte[], float, double, long, int, short, byte,"
                    + " string");
        }
    }
}
