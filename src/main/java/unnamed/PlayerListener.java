/*
 * The three things a tap on a squad slot can ask for, each passing the slot's player model.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * Taps on a squad slot of the create-team screen: its player card, its action sheet, or the market
 * to fill or replace it.
 */
public interface PlayerListener {

    void onCardClicked(PlayerModel player);

    void onSheetClicked(PlayerModel player);

    void onMarketClicked(PlayerModel player);
}
