/*
 * Builds the player detail presenter, passing the background executor as the Executor it runs its
 * loads on.
 */
package unnamed;

/**
 * Provides the player detail presenter.
 */
public class PlayerDetailModule {

    public PlayerDetailPresenter providePlayerDetailPresenter(StringProvider stringProvider, BackgroundExecutor backgroundExecutor, NewsRepository newsRepository) {
        return new PlayerDetailPresenter(stringProvider, backgroundExecutor, newsRepository);
    }
}
