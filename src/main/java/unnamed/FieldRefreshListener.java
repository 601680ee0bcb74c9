package unnamed;

/**
 * Asked by a team page to load the team again: a pull to refresh, or the retry of a failed load.
 */
public interface FieldRefreshListener {

    void onRefresh();

    default void onRetry() {
        onRefresh();
    }
}
