/*
 * Each call returns a new SoccerRootPresenter2 built with no dependencies.
 */
package unnamed;

/**
 * Provides the root presenter of the soccer screens.
 */
public class SoccerModule {

    public SoccerRootPresenter2 provideRootPresenter() {
        return new SoccerRootPresenter2();
    }
}
