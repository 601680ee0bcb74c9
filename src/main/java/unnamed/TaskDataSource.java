/*
 * Declares three loads that each hand back a TaskResult directly, for the caller to check its
 * status before reading the data.
 */
package unnamed;

/**
 * A source the task runner loads from on its executor: one entry by key, everything, or the
 * latest entry. Each load answers a TaskResult, status 1 with the data or 2 with the error.
 */
public interface TaskDataSource {

    TaskResult loadByKey(String key);

    TaskResult loadAll();

    TaskResult loadLatest();
}
