/*
 * Runs the market presenter in transfer mode. All the market behaviour comes from MarketPresenter,
 * and this class only answers true to isTransferMode.
 */
package unnamed;

/**
 * The transfer market: the incoming player for a slot of the user's team, with the budget left
 * once the outgoing player is sold. The pick joins the transfers plan the market repository holds.
 */
public class ScTransferPlayersPresenter extends MarketPresenter {

    /**
     * The market repository the graph hands here works on the team being transferred; the team
     * manager is the graph's as well, the plan itself lives in that repository.
     */
    public ScTransferPlayersPresenter(SalaryCapTeamManager teamManager, BaseScRepository marketRepository,
                                      BackgroundExecutor executor, StringProvider strings) {
        // The repository is cast to FantasyPresenterBase for the superclass, so the graph must
        // hand an object of that type here; any other type fails with a ClassCastException.
        super(executor, (FantasyPresenterBase) marketRepository, strings);
    }

    @Override
    public boolean isTransferMode() {
        return true;
    }
}
