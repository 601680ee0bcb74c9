/*
 * Default methods map the screen's names onto three abstract ones: attachView to addListener,
 * start to load, and both detach and detachView to release.
 */
package unnamed;

/**
 * The competition chooser's presenter as its screen calls it: attach, start loading, detach.
 * ResultPresenter does the work under its own names.
 */
public interface LeaguesPresenter {

    void addListener(BaseView listener);

    void load();

    void release();

    default void attachView(BaseView view) {
        addListener(view);
    }

    default void start() {
        load();
    }

    default void detach() {
        release();
    }

    default void detachView() {
        release();
    }
}
