/*
 * Every call builds a fresh AboutPresenter; no instance is kept or shared.
 */
package unnamed;

/**
 * Provides the about screen's presenter.
 */
public class AboutModule {

    public AboutPresenter provideAboutPresenter() {
        return new AboutPresenter();
    }
}
