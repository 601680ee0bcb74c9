/*
 * Creates a fresh DraftBoardPresenter on every call; nothing is cached.
 */
package unnamed;

/**
 * Provides the draft board presenter.
 */
public class DraftBoardModule {

    public DraftBoardPresenter provideDraftBoardPresenter() {
        return new DraftBoardPresenter();
    }
}
