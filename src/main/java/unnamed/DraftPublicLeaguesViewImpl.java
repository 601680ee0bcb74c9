/*
 * Wires the empty-result callback to showEmptyState and runs onBeforeActivityStart ahead of
 * BaseView's navigation.
 */
package unnamed;

/**
 * The public draft leagues screen: when no league is left to show, it offers to create one.
 */
public interface DraftPublicLeaguesViewImpl extends DraftPublicLeaguesView {

    void showEmptyState();

    /**
     * Runs before the screen starts another one.
     */
    void onBeforeActivityStart(Class<?> activityClass);

    @Override
    default void onLoadLeagues() {
        showEmptyState();
    }

    @Override
    default void navigateTo(Class<?> activityClass) {
        onBeforeActivityStart(activityClass);
        // The inherited default must be called explicitly, because overriding it here hides it.
        DraftPublicLeaguesView.super.navigateTo(activityClass);
    }
}
