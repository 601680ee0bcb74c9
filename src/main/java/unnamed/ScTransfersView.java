/*
 * Routes the market's budget change to updateBudget, so a transfers view needs to implement only
 * that method to show the budget.
 */
package unnamed;

/**
 * The transfer market: the budget shown is what remains of the team's budget with the player out
 * sold.
 */
public interface ScTransfersView extends MarketPlayersView {

    void updateBudget(Double availableBudget);

    @Override
    default void onBudgetChanged(Double budget) {
        updateBudget(budget);
    }
}
