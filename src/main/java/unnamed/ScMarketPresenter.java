/*
 * A MarketPresenter that passes its three inputs to the base and always answers false to
 * isTransferMode, marking it as the non-transfer market.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The market of a new team's squad: fills or changes one slot within the budget left.
 */
public class ScMarketPresenter extends MarketPresenter {

    public ScMarketPresenter(Executor executor, FantasyPresenterBase market, StringProvider strings) {
        super(executor, market, strings);
    }

    @Override
    public boolean isTransferMode() {
        return false;
    }
}
