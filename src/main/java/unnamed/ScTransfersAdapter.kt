/*
 * Reuses the market players adapter for transfers and passes every constructor argument straight
 * through. It adds two members of its own: getItems reads the model at a position as a nullable
 * PlayerModel, and updateList replaces the rows with a new list.
 */
package unnamed

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel

/**
 * The players of a transfer started from the market: the header, then the players of the team
 * who can leave. The row's action makes the transfer, the row opens the player's card.
 */
class ScTransfersAdapter(
    playerList: ArrayList<PlayerModel>,
    statsHeader: PlayerDataModel,
    stringProvider: StringProvider,
    addClickListener: ItemClickListener,
    itemSelectListener: ItemClickListener,
    bench: Boolean,
    showPriceWhenEmpty: Boolean,
    premium: Boolean
) : MarketPlayersAdapter(playerList, statsHeader, stringProvider, addClickListener, itemSelectListener,
        bench, showPriceWhenEmpty, premium) {

    fun getItems(position: Int): PlayerModel? = getItem(position)

    fun updateList(items: List<PlayerModel>) = replaceItems(items)
}
