/*
 * Adapts a list of PlayerModel entries for a RecyclerView, choosing a holder from each entry's
 * layoutType: 0 builds a player row, 4 an in/out header and 2 a section header, and any other type
 * throws. Player rows and in/out headers read their labels through the shared StringProvider.
 * Player rows also receive the listeners and display flags given to the adapter. Callers swap the
 * backing list with replaceElements, which does not notify the adapter itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.draft.DraftPlayer
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel

/**
 * replaceElements clears and refills elements in place, so the ArrayList passed in here changes
 * with it.
 */
open class PlayerListAdapter(
    private val elements: ArrayList<PlayerModel>,
    private val playerDataModel: PlayerDataModel,
    private val manager: StringProvider,
    private val itemActionListener: ItemClickListener,
    private val playerCardClickListener: ItemClickListener,
    private val showStats: Boolean,
    private val showBadge: Boolean,
    private val showInfo: Boolean,
    private val allowSelection: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getElement(position: Int): PlayerModel = elements[position]

    /**
     * Clearing happens before the null check, so a null list throws NullPointerException at the !!
     * after the old items are already gone.
     */
    fun replaceElements(list: List<PlayerModel>?) {
        elements.clear()
        elements.addAll(list!!)
    }

    override fun getItemCount(): Int = elements.size

    /**
     * The type comes straight from the model, so the same value reaches onCreateViewHolder and
     * onBindViewHolder; checkLayoutType hands it back unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val type = elements[position].layoutType
        checkLayoutType(type)
        return type
    }

    private fun checkLayoutType(type: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 0: player row, 4: in/out header; other types bind nothing
        when (getItemViewType(position)) {
            // This cast relies on onCreateViewHolder having built a DraftPlayerViewHolder for type
            // 0.
            0 -> (holder as DraftPlayerViewHolder).bind(elements[position], playerDataModel)
            4 -> (holder as HeaderViewHolder).bindArrow(elements[position])
        }
    }

    /**
     * Each view is inflated with attachToRoot false, since RecyclerView attaches the item itself.
     * A model whose layoutType is not 0, 4 or 2 ends here in a RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> DraftPlayerViewHolder(
                PlayerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                ), manager,
                itemActionListener, playerCardClickListener, showStats, showBadge, showInfo, allowSelection
            )
            4 -> HeaderViewHolder(
                HeaderPlayerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), manager
            )

            2 -> HeaderSectionViewHolder(
                HeaderSectionViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw RuntimeException()
        }
    }

    /**
     * Shows one arrow label and one icon for the transfer direction; both branches set rotation to
     * 90, so the icon is turned a quarter turn either way.
     */
    class HeaderViewHolder(
        private val itemBinding: HeaderPlayerBinding, private val manager: StringProvider
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindArrow(model: PlayerModel) {
            // header type 0 marks players coming in, anything else players going out
            if (model.headerType == 0) {
                itemBinding.arrowTextView.apply {
                    text = manager.getString("transfers_player_in_label")
                    setTextColor(ContextColors.getColor(context,R.color.green_in))
                }
                itemBinding.arrowImageView.run {
                    setImageResource(R.drawable.ic_arrow_in)
                    rotation = 90f
                }
            } else {
                itemBinding.arrowTextView.apply {
                    text = manager.getString("transfers_player_out_label")
                    setTextColor(ContextColors.getColor(context,R.color.red_out))
                }
                itemBinding.arrowImageView.run {
                    setImageResource(R.drawable.ic_arrow_out)
                    rotation = 90f
                }
            }
        }
    }

    /**
     * Extends the shared player row with a transfer icon for waiver players, passing every
     * constructor argument through to PlayerViewHolder.
     */
    class DraftPlayerViewHolder(
        itemBinding: PlayerItemBinding,
        manager: StringProvider,
        itemActionListener: ItemClickListener,
        playerCardClickListener: ItemClickListener,
        showStats: Boolean,
        showBadge: Boolean,
        showInfo: Boolean,
        allowSelection: Boolean
    ) : PlayerViewHolder(
        itemBinding, manager, itemActionListener, playerCardClickListener, showStats, showBadge, showInfo, allowSelection
    ) {

        /**
         * Kept as a field because the constructor parameter is not a property and bind needs the
         * icon view.
         */
        private val binding: PlayerItemBinding = itemBinding

        /**
         * A model with no player binds nothing, so a recycled holder keeps what it showed before.
         */
        override fun bind(model: PlayerModel, playerDataModel: PlayerDataModel) {
            if (model.player == null) {
                return
            }
            super.bind(model, playerDataModel)
            if (model.player == null) {
                return
            }
            // The cast assumes the player is a DraftPlayer; any other type throws
            // ClassCastException.
            val player = model.player as DraftPlayer
            // isWaiver wins when both flags are set; for example isWaiver false and
            // isRollingWaiver true shows ic_rolling_waiver.
            if (player.isWaiver || player.isRollingWaiver) {
                binding.playerItemTransferIconImageView.visibility = View.VISIBLE
                binding.playerItemTransferIconImageView.setImageResource(
                    if (player.isWaiver) {
                        R.drawable.ic_waiver
                    } else {
                        R.drawable.ic_rolling_waiver
                    }
                )
            } else {
                // Resetting is needed because a recycled row may still show the icon from an
                // earlier waiver player.
                binding.playerItemTransferIconImageView.visibility = View.GONE
            }
        }
    }
}
