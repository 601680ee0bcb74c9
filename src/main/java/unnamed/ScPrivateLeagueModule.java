/*
 * Creates a new private-league join presenter on each call and holds no state.
 */
package unnamed;

/**
 * Provides the presenter of the private-league join screen.
 */
public class ScPrivateLeagueModule {

    public ScPrivateLeagueJoinPresenter joinPresenter() {
        return new ScPrivateLeagueJoinPresenter();
    }
}
