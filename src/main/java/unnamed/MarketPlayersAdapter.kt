/*
 * A PlayerAdapter subclass that fixes two of its base arguments, true and the header's
 * matchStatKey. It adds named entry points over the base's item methods.
 */
package unnamed

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel

/**
 * The player list of a market (and of the bench): a header row, then the players. A tap on a
 * row's action picks the player, a tap on the row opens his card. Columns follow the stats header.
 */
open class MarketPlayersAdapter(
    players: ArrayList<PlayerModel>,
    statsHeader: PlayerDataModel,
    strings: StringProvider,
    itemClickListener: ItemClickListener,
    statClickListener: ItemClickListener,
    forceStatusHidden: Boolean,
    forceShowStatValue: Boolean,
    premium: Boolean
) : PlayerAdapter(players, statsHeader, strings, itemClickListener, statClickListener,
        forceStatusHidden, forceShowStatValue, premium, true, statsHeader.matchStatKey) {

    /**
     * setItems and updatePlayers both only call replaceItems, so they behave the same.
     */
    fun setItems(items: List<PlayerModel>) = replaceItems(items)

    fun updatePlayers(items: List<PlayerModel>) = replaceItems(items)

    /**
     * Nullable, because getItem's result is passed through unchanged.
     */
    fun getPlayerModel(position: Int): PlayerModel? = getItem(position)
}
