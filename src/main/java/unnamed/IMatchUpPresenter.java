/*
 * Declares an attach and detach pair for the view, around one load keyed by league and game id.
 */
package unnamed;

/**
 * A presenter of one draft match-up: the two teams of a game with their players and scores.
 */
public interface IMatchUpPresenter {

    void attachView(BaseView view);

    void detachView();

    void loadMatchUp(String leagueId, String gameId);
}
