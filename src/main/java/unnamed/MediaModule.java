/*
 * Returns a new MediaPresenter on each call, built with no arguments.
 */
package unnamed;

/**
 * Provides the media screen's presenter.
 */
public class MediaModule {

    public MediaPresenter provideMediaPresenter() {
        return new MediaPresenter();
    }
}
