package unnamed;

public interface AboutView extends BaseView {
    default void onRetry() {
        showAbout();
    }

    /**
     * Shows the about content again by rebuilding the screen.
     */
    default void showAbout() {
        reload();
    }

    void showLogReportSentDialog();
}
