/*
 * Fills one RecyclerView row for a player slot: an action icon, then either an empty-slot
 * placeholder or the player's jersey, position, name, status, main and secondary stats and a row
 * of extra stats. bind is the entry point. It hands empty positions to bindEmptySlot and returns
 * early. Otherwise it fills the stat text through four resolve methods. Each of these prefers a
 * label or value already set on the player and only then falls back on a stat key read from
 * PlayerDataModel. Row clicks and action-icon clicks go to two separate listeners. Views are
 * recycled, so bind sets visibility in both branches and does not rely on a view's previous state.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.enums.PositionType
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso

/**
 * showWaitingState only has an effect when useStrictWaitingCheck is true, hideDetails is passed
 * inverted to the status layout, and showRedCards gates the red card icon beside the name.
 */
open class PlayerViewHolder
    (private val itemBinding: PlayerItemBinding,
     private val manager: StringProvider,
     private val itemActionListener: ItemClickListener,
     private val playerCardClickListener: ItemClickListener,
     private val showWaitingState: Boolean,
     private val useStrictWaitingCheck: Boolean,
     private val hideDetails: Boolean,
     private val showRedCards: Boolean) : RecyclerView.ViewHolder(itemBinding.root) {

    // Listeners are attached once per holder rather than on each bind, and layoutPosition is read
    // when the click happens, so the listener receives the row's current position.
    init {
        itemBinding.root.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(view: View?) { playerCardClickListener.onItemClick(itemView, layoutPosition) }
        })
        itemBinding.actionImageView.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(v: View?) { itemActionListener.onItemClick(itemView, layoutPosition)
            }
        })
    }

    /**
     * Bind data to the item view
     * @param model the player view model
     */
    open fun bind(model: PlayerModel, playerDataModel: PlayerDataModel) {
        // With no player, bind returns before any view is touched.
        if (model.player == null) {
            return
        }
        val player = model.player
        // Action 1 shows the in icon, 2 the out icon, and 0 hides the icon. Any other value leaves
        // the icon as a previous bind set it.
        when (model.playerAction) {
            1 -> {
                itemBinding.actionImageView.setImageResource(R.drawable.ic_action_in)
                itemBinding.actionImageView.visibility = View.VISIBLE
            }
            2 -> {
                itemBinding.actionImageView.setImageResource(R.drawable.ic_action_out)
                itemBinding.actionImageView.visibility = View.VISIBLE
            }
            0 -> itemBinding.actionImageView.visibility = View.GONE
        }

        // Test if it is an empty player and show text
        if (model.position === PositionType.EMPTY) {
            // bindEmptySlot shows the in icon itself, overriding whatever the when block above
            // chose.
            bindEmptySlot(model)
            return
        } else {
            // The empty group is hidden and the name and position views hidden by bindEmptySlot are
            // shown again. Stats and the waiting icon are set further below.
            itemBinding.playerEmptyGroup.visibility = View.GONE
            itemBinding.playerNameTextView.visibility = View.VISIBLE
            itemBinding.positionTextView.visibility = View.VISIBLE
        }
        // Picasso shows the default jersey while loading and again if loading fails. The catch
        // covers exceptions thrown while building the request, with the same fallback.
        try {
            val picasso = Picasso.get()
            val requestCreator = picasso.load(DisplayUtils.resolveDensityUrl(itemBinding.playerImageView.context, player.fieldRealTeamJersey))
            requestCreator.placeholder(R.drawable.field_default_jersey)
            requestCreator.error(R.drawable.field_default_jersey)
            requestCreator.into(itemBinding.playerImageView)
        } catch (e: Exception) {
            itemBinding.playerImageView.setImageResource(R.drawable.field_default_jersey)
        }
        itemBinding.positionTextView.text = PositionFormatter.format(player.position, manager)
        itemBinding.positionTextView.setBackgroundResource(PositionColors.getColorRes(player.position))
        itemBinding.playerNameTextView.text = player.shortName
        // The red card goes in the end (right) drawable slot only when the player is red carded
        // and showRedCards is true. Passing 0 clears it for recycled rows.
        itemBinding.playerNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (player.isRedCarded && showRedCards) R.drawable.red_card else 0, 0)
        // The safe calls leave the team text null when there is no current opponent.
        itemBinding.teamNameTextView.text = player?.currentOpponentModel?.tableDisplay
        try {
            // Bitwise or and and-with-inverse toggle only the strike-through bit and keep the
            // other paint flags. Clearing it explicitly stops a recycled row from staying struck
            // through.
            if (!player.isRealTeamInCompetition) {
                itemBinding.playerNameTextView.setPaintFlags(itemBinding.playerNameTextView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                itemBinding.playerNameTextView.setPaintFlags(itemBinding.playerNameTextView.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The second-to-last argument is the inverse of hideDetails, so details are shown unless
        // hidden.
        itemBinding.layoutPlayerStatus.bindStatus(manager,
                player.realStatusHealth,
                player.realStatusDiscipline,
                player.realStatusPlayProbability,
                player.realStatusUnavailable,
                !hideDetails,
                false)

        // While waiting, the stats group is hidden and its text views are not updated at all.
        if (shouldShowWaiting(model)) {
            itemBinding.statsGroup.visibility = View.GONE
            itemBinding.waitingForMatchImageView.visibility = View.VISIBLE
        } else {
            itemBinding.statsGroup.visibility = View.VISIBLE
            itemBinding.waitingForMatchImageView.visibility = View.GONE
            itemBinding.mainStatValueTextView.text = resolveMainStatValue(model, playerDataModel)
            itemBinding.mainStatLabelTextView.text = resolveMainStatLabel(model, playerDataModel)
            itemBinding.secondaryStatValueTextView.text = resolveAuxStatValue(model, playerDataModel)
            itemBinding.secondaryStatLabelTextView.text = resolveAuxStatLabel(model, playerDataModel)
        }

        // Extra stats other than the main and secondary ones, in a single horizontal row
        val rowGroup = LinearLayout(itemBinding.root.context)
        rowGroup.orientation = LinearLayout.HORIZONTAL
        itemBinding.statsScrollView.removeAllViews()
        itemBinding.statsScrollView.addView(rowGroup)
        rowGroup.removeAllViews()
        // Entries whose key equals the main or aux label are skipped because those already appear
        // above. For example, {"G"="2", "A"="1"} with main label "G" adds one view showing A / 1.
        if (model?.player?.mapStatsLabel != null) {
            for (entry in (model.player.mapStatsLabel as Map<*, *>).entries) {
                val key = entry.key
                val value = entry.value
                if (key != model.player.mainStatLabel && key != model.player.auxStatLabel) {
                    val stats = createStatView(itemBinding.root.context, key.toString(), value.toString())
                    rowGroup.addView(stats)
                }
            }
        }
        // The rank view is hidden for every non-empty player this method binds.
        itemBinding.playerRankTextView.visibility = View.GONE
    }

    /**
     * Shows the empty slot for the model's position.
     * @param model the data model
     */
    private fun bindEmptySlot(model: PlayerModel) {
        itemBinding.playerEmptyGroup.visibility = View.VISIBLE
        itemBinding.playerNameTextView.visibility = View.GONE
        itemBinding.positionTextView.visibility = View.GONE
        itemBinding.statsGroup.visibility = View.GONE
        itemBinding.waitingForMatchImageView.visibility = View.GONE
        itemBinding.actionImageView.setImageResource(R.drawable.ic_action_in)
        itemBinding.actionImageView.visibility = View.VISIBLE
        itemBinding.addPlayerTextView.text = manager.get("create_team_player_empty_add_list_item_label")
        itemBinding.positionPlayerEmptyTextView.text = PositionFormatter.format(model.player.position, manager)
        itemBinding.positionPlayerEmptyTextView.setBackgroundResource(PositionColors.getColorRes(model.player.position))
        itemBinding.noStatsTextView.text = manager.get("stats_not_available_label")
    }

    // The layout is inflated without a parent, and both text views must exist in it or the !!
    // throws.
    private fun createStatView(context: Context, label: String?, value: String?): View {
        val stats = LayoutInflater.from(context).inflate(R.layout.stats, null)
        val statLabelTextView = stats.findViewById<TextView>(R.id.statLabelTextView)!!
        statLabelTextView.text = label
        val statValueTextView = stats.findViewById<TextView>(R.id.statValueTextView)!!
        statValueTextView.text = value
        return stats
    }

    // In strict mode both showWaitingState and the player's waiting flag must be true. In
    // non-strict mode the player's waiting flag alone decides.
    private fun shouldShowWaiting(model: PlayerModel): Boolean {
        return if (useStrictWaitingCheck) {
            showWaitingState && model.player.isWaitingForMatch
        } else {
            model.player.isWaitingForMatch
        }
    }

    // A label set on the player wins. Otherwise the main stat key chooses the result, and any key
    // or condition not matched falls through to "-". Key 84 gives the main label only when the
    // player is not waiting, and key 81 applies only to ScPlayerModel.
    private fun resolveMainStatLabel(model: PlayerModel, playerDataModel: PlayerDataModel): String? {
        var mainValue: String? = "-"

        if (model.player.mainStatLabel != null) {
            mainValue = model.player.mainStatLabel
        } else {
            when (playerDataModel.getMainStatKey()) {
                84 -> if (!model.player.isWaitingForMatch) {
                    return playerDataModel.getMainLabel()
                }
                // The acronym is returned only when it is non-null and not empty. For example, an
                // empty acronym falls through to "-".
                78 -> if (model.player.currentOpponentModel != null && model.player.currentOpponentModel.acronym != null && model.player.currentOpponentModel.acronym.length > 0) {
                    return model.player.currentOpponentModel.acronym
                }
                79 -> mainValue = playerDataModel.getMainLabel()
                80 -> mainValue = playerDataModel.getMainLabel()
                81 -> if (model is ScPlayerModel) {
                    return manager.get("stats_value_label")
                }
            }
        }

        return mainValue
    }

    // Mirrors resolveMainStatLabel key for key, so a label and its value come from the same case.
    // For example, key 80 yields getMainLabel() with pointsDisplayTotal.
    private fun resolveMainStatValue(model: PlayerModel, playerDataModel: PlayerDataModel): String? {
        var mainValue: String? = "-"

        if (model.player.mainStatValue != null) {
            mainValue = model.player.mainStatValue
        } else {
            when (playerDataModel.getMainStatKey()) {
                84 -> if (!model.player.isWaitingForMatch) {
                    return model.player.scoreDisplay
                }
                78 -> if (model.player.currentOpponentModel != null && model.player.currentOpponentModel.acronym != null && model.player.currentOpponentModel.acronym.length > 0) {
                    return model.player.currentOpponentModel.acronym
                }
                79 -> mainValue = model.player.scoreDisplay
                80 -> mainValue = model.player.pointsDisplayTotal
                81 -> if (model is ScPlayerModel) {
                    // The Double is turned to text as is, so 12.5 shows as "12.5".
                    val player = getPlayerValue(model)
                    return player.toString()
                }
            }
        }

        return mainValue
    }

    // Keys 79, 80, 82, 83 and 84 share the aux label from PlayerDataModel. Every other key gives
    // "-".
    private fun resolveAuxStatLabel(model: PlayerModel, playerDataModel: PlayerDataModel): String? {
        if (model.player.auxStatLabel != null) {
            return model.player.auxStatLabel
        }

        when (playerDataModel.getAuxStatKey()) {
            79, 80, 82, 83, 84 -> return playerDataModel.getAuxLabel()
        }

        return "-"
    }

    // Key 82 shows minutes only when they are 0 or more, otherwise it falls to "-". Key 84 also
    // gives "-" while the player is waiting. For example, -1 minutes gives "-" and 45 gives "45".
    private fun resolveAuxStatValue(model: PlayerModel, playerDataModel: PlayerDataModel): String? {
        if (model.player.auxStatValue != null) {
            return model.player.auxStatValue
        }

        when (playerDataModel.getAuxStatKey()) {
            79 -> return model.player.scoreDisplay
            80 -> return model.player.pointsDisplayTotal
            82 -> if (model.player.minutesPlayedInRound >= 0) {
                return model.player.minutesPlayedInRound.toString()
            }
            83 -> return model.player.minutesPlayed.toString()
            84 -> {
                return if (model.player.isWaitingForMatch || model.player.minutesPlayedInRound < 0) {
                    "-"
                } else model.player.minutesPlayedInRound.toString()
            }
        }

        return "-"
    }

    // Returns the player's value when it is set and falls back on transferValue. Being protected,
    // subclasses can call it too.
    protected fun getPlayerValue(model: ScPlayerModel): Double {

        return if (model.player.value != null)
            model.player.value
        else
            model.player.transferValue
    }
}
