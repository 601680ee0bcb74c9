package unnamed;

/**
 * View contract for the loading, empty, content and retry states of a screen.
 */
public interface ScreenStateView extends BaseView {
    void showLoading();

    void showEmpty();

    void showContent();

    void showRetry();

    void hideLoading();
}
