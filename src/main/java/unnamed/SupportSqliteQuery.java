/*
 * Pairs SQL text with a bindTo step that pushes the query's arguments into a SqlBinder.
 */
package unnamed;

/**
 * A SQL query together with the arguments it binds into a compiled program.
 */
public interface SupportSqliteQuery {
    String getSql();

    void bindTo(SqlBinder binder);
}
