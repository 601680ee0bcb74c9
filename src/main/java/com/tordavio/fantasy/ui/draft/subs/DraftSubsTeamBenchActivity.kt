/*
 * Shows a list of draft players offered against one selected player, and a detail card for
 * whichever listed player the presenter reports. The selected player and the round come from the
 * launching intent. The presenter is then attached, asked for players, and drives the screen
 * through the DraftSubsView callbacks: updatePlayers fills the list, showPlayerDetails fills the
 * header card, showFilters builds the position filter row and onTeamSaved ends the flow. Row
 * clicks go back to the presenter as stats requests, while the player card and filter screens are
 * started for a result that onActivityResult passes back to the presenter.
 */
package com.tordavio.fantasy.ui.draft.subs

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.draft.DraftPlayer
import com.tordavio.fantasy.domain.models.enums.TransfersModeType
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.StatsModel
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel
import com.tordavio.fantasy.ui.component.RfDrawerLayout
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.player.PlayerRealStatusView
import com.tordavio.fantasy.ui.filters.FiltersActivity
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.AnalyticsEvent
import unnamed.ClickHandler
import unnamed.ContextColors
import unnamed.DraftPlayerPresenter
import unnamed.DraftSubsView
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.PlayerDataModel
import unnamed.PlayerListAdapter
import unnamed.PositionFormatter
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider

/**
 * Implements DraftSubsView so the injected presenter can push players, player details, filters,
 * loading state, errors and the save result into this screen; the whole screen lives inside a
 * drawer that is opened as soon as the activity is created.
 */
class DraftSubsTeamBenchActivity : BaseActivity(),
    DraftSubsView {

    /**
     * Injected in injectComponent and set to null in onDestroy after release, so every non-null
     * assertion on it assumes the activity has not been destroyed yet.
     */
    @Inject
    @JvmField
    var presenter: DraftPlayerPresenter? = null
    /**
     * Supplies every user-facing string, the analytics screen name and the localizer passed to
     * both adapters; it is also cleared in onDestroy.
     */
    @Inject
    @JvmField
    var localizer: StringProvider? = null
    @Inject
    @JvmField
    var sessionManager: ThemeProvider? = null

    /**
     * Created on the first updatePlayers call and reused afterwards, so the RecyclerView keeps a
     * single adapter whose contents are swapped.
     */
    private var playersAdapter: PlayerListAdapter? = null
    /**
     * Created on the first showFilters call; later calls only refresh its items and selected
     * index.
     */
    private var filterAdapter: FilterAdapter? = null
    /**
     * Player the list is offered against, read from the intent in onCreate. Its isBenched flag
     * picks the header row variant, each row's playerAction and the in/out arrow on the detail
     * card.
     */
    private var selectedPlayer: DraftPlayer? = null
    /**
     * Round number from the intent, 0 when the extra is missing; it is only read when tracking the
     * team-save event.
     */
    private var currentRound = 0
    /**
     * Adapter position of the row whose player card was last opened. It is kept in the saved state
     * so that a card result arriving after recreation still re-requests stats for the same row.
     */
    private var selectedPosition = 0
    /**
     * Lazily created map from view id to view; see findCachedView.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_draft_subs_team_bench
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun onNavigateTo(activityClass: Class<*>) {

    }

    private fun buildSortOptions(): PlayerDataModel {
        // Sort header handed to the list adapter, labelled with the localized points label.
        val sortOptions = PlayerDataModel(localizer!!.getString("stats_points_label"), 78, 80, 83)
        return sortOptions
    }

    /**
     * Returns a new list in which a header row precedes the presenter's items. It also marks each
     * input item in place with its index and with the action the rows should offer.
     */
    private fun buildPlayerList(items: List<PlayerModel>): List<PlayerModel>{
        val newItems = ArrayList<PlayerModel>()
        for ((i, item) in items.withIndex()) {
            // The header is added only while handling the first item, so an empty input gives an
            // empty list with no header.
            if (i == 0){
                newItems.add(ScPlayerModel(4, if (!selectedPlayer!!.isBenched) 1 else 0))
            }
            // This is the index in the input list, not in the returned one, which is shifted by
            // the header: for three items, the output has size 4 and the items sit at output
            // positions 1, 2 and 3 with realPosition 0, 1 and 2.
            item.realPosition = i
            // A benched selected player gives every row action 2, otherwise 1, matching the header
            // flag chosen above (0 when benched, 1 otherwise).
            item.playerAction = if (selectedPlayer!!.isBenched) 2 else 1
            newItems.add(item)
        }
        return newItems
    }

    /**
     * Finds the position of the selected item by comparing keys without regard to case; the first
     * match wins. If nothing matches, or the list is empty, it falls back to 0, so the first chip
     * shows as selected.
     */
    private fun findSelectedFilterIndex(currentPositionFilter: SimpleItemFilterModel) : Int {
        for ((i, value) in currentPositionFilter.items.withIndex()){
            if (value.key.equals(currentPositionFilter.selectedItem, true))
                return i
        }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)
        // The launching intent must carry a DraftPlayer under this key, because the cast is not
        // nullable and a missing extra fails here.
        selectedPlayer = intent.getSerializableExtra("extra_selected_player_key") as DraftPlayer
        currentRound = intent.getIntExtra("extra_current_round_key", 0)
        setupExtras()
        setupSearchView()
        setupRecyclerView()
        setupDrawer()
        // The view is attached before the first request, so the presenter already has a view when
        // it starts loading players for the selected player.
        presenter!!.attachView(this)
        presenter!!.requestPlayers(selectedPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        localizer = null
        // The presenter is released before the reference is dropped, so any work it still holds is
        // given up together with the activity.
        presenter?.release()
        presenter = null
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        // Restores the row index written in onSaveInstanceState; the key must stay the same in
        // both methods.
        selectedPosition = bundle.getInt("position")
    }

    override fun onResume() {
        super.onResume()
        trackScreen(localizer!!.getString("analytics_screen_draft_team_subs"))
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt("position", selectedPosition)
        super.onSaveInstanceState(bundle)
    }

    private fun selectPlayer(position: Int){
        // Turns a tapped row into a stats request for its player. The presenter's answer comes
        // back through showPlayerDetails, and the row must hold a DraftPlayer for the cast to
        // succeed.
        presenter!!.requestPlayerStats(playersAdapter!!.getElement(position).player as DraftPlayer)
    }

    /**
     * With a null player, the row at position is opened and remembered in selectedPosition. With a
     * given player, the remembered position is left as it was.
     */
    private fun openPlayerCard(position: Int, mode: Int, player: DraftPlayer?) {
        var selectedPlayerCard: DraftPlayer
        if (player == null) {
            selectedPlayerCard = playersAdapter!!.getElement(position).player as DraftPlayer
            selectedPosition = position
        }else
            selectedPlayerCard = player
        val playerCardIntent = Intent(this, PlayerCardActivity::class.java)
        playerCardIntent.putExtra("extra_player_key", selectedPlayerCard)
        playerCardIntent.putExtra("extra_player_draft_key", true)
        playerCardIntent.putExtra("extra_player_card_mode", mode)
        // Request code 64 is not matched explicitly; onActivityResult treats every OK result with
        // data other than request 45 as a player card result.
        startActivityForResult(playerCardIntent, 64)
    }

    private fun openFilters(){
        // Sends the presenter's current stats filter in draft mode from the team, so the filter
        // screen starts from the current choice and returns the edited model under the same key.
        val homeIntent = Intent(this, FiltersActivity::class.java)
        homeIntent.putExtra("extra_stats_key", presenter!!.statsFilter)
        homeIntent.putExtra("extra_filter_mode_key", FilterModeModel.DRAFT)
        homeIntent.putExtra("extra_transfer_mode_type_key", TransfersModeType.FROM_TEAM)
        homeIntent.putExtra("extra_show_current_round_key", true)
        // Request code 45 is the one onActivityResult checks to read back a StatsModel.
        startActivityForResult(homeIntent, 45)
    }

    private fun trackTeamSave(){
        val options = HashMap<String, String>()
        // The round goes out as text, so round 5 is sent as "5", and a missing extra is sent as
        // "0".
        options["round_number"] = currentRound.toString()
        trackEvent(AnalyticsEvent.TEAM_SAVE, options)
    }

    private fun setupDrawer() {
        // Binds a toggle to the drawer and toolbar; the callbacks below tie the screen's lifetime
        // and background dimming to the drawer.
        val drawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(this,
            findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout?,
            findCachedView(ResourceIds.toolbar) as RfToolbar?,
            R.string.drawer_open, R.string.drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            // This drawer callback leaves the screen through onBackPressed
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                onBackPressed()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // slideOffset runs from 0 when closed to 1 when fully open, so the background
                // fades in and out together with the drawer.
                findCachedView(ResourceIds.backgroundView)!!.alpha = slideOffset
            }
        }
        (findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout).addDrawerListener(drawerToggle)
        // 8388613 is Gravity.END
        (findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout).openDrawer(8388613)
    }

    private fun setupSearchView() {
        // Styles the support SearchView through its internal search_src_text and search_plate
        // children; if any lookup or cast fails, the error is logged and the view keeps whatever
        // styling was applied before the failure.
        try {
            (findCachedView(ResourceIds.searchView) as SearchView).queryHint =
                localizer!!.getString("transfers_search_player_label")
            (findCachedView(ResourceIds.searchView) as SearchView).setIconifiedByDefault(
                false
            )
            (findCachedView(ResourceIds.searchView) as SearchView).isFocusable = false
            // Not focusable, so the field does not take focus and raise the keyboard when the
            // screen opens.
            val searchView = (findCachedView(ResourceIds.searchView) as SearchView).findViewById<View>(
                R.id.search_src_text
            ) as EditText
            searchView.setTextColor(ContextColors.getColor(this, R.color.white))
            searchView.setHintTextColor(ContextColors.getColor(this, R.color.grey_60))
            val plate = (findCachedView(ResourceIds.searchView) as SearchView).findViewById<View>(
                R.id.search_plate
            )
            plate.setBackgroundColor(ContextColors.getColor(this, R.color.transparent))
        } catch (e: Exception) {
            Log.e("SearchView", e.message, e)
        }
    }

    /**
     * Sets up only the layout; the adapter is attached later, when the first players arrive in
     * updatePlayers.
     */
    private fun setupRecyclerView() {
        (findCachedView(ResourceIds.playersRecyclerView) as RecyclerView).setHasFixedSize(true)
        (findCachedView(ResourceIds.playersRecyclerView) as RecyclerView).layoutManager =
            LinearLayoutManager(this)
    }

    /**
     * The first call builds the adapter with two click paths: a row click asks the presenter for
     * stats, and the second listener opens the player card in mode 3. Later calls replace the rows
     * and refresh the whole list.
     */
    override fun updatePlayers(players: MutableList<out PlayerModel>) {
        if (playersAdapter == null) {
            // The cast holds because buildPlayerList always returns an ArrayList.
            playersAdapter = PlayerListAdapter(
                buildPlayerList(players) as ArrayList<PlayerModel>,
                buildSortOptions(),
                localizer!!,
                object : ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        selectPlayer(position)
                    }
                },
                object : ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        openPlayerCard(position, 3, null)
                    }
                },
                showStats = false,
                showBadge = true,
                showInfo = isPremium()
            )
            (findCachedView(ResourceIds.playersRecyclerView) as RecyclerView).adapter = playersAdapter
        } else {
            // A fresh list goes through buildPlayerList again, so the header row and each item's
            // index and action are recomputed for the new data.
            playersAdapter!!.replaceElements(buildPlayerList(players))
            playersAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Reveals the header and the selected-player card, then fills them from the given player.
     * Stats fall back to other values when their primary value is null.
     */
    override fun showPlayerDetails(player: DraftPlayer, position: Int) {
        findCachedView(ResourceIds.headerPlayerLayout)!!.visibility = View.VISIBLE
        findCachedView(ResourceIds.selectedPlayerLayout)!!.visibility = View.VISIBLE
        // The arrow reflects the selected player rather than the shown one: a benched selected
        // player gives the red "out" label and icon, any other gives the green "in" label and
        // icon. Both are rotated 90 degrees.
        if (selectedPlayer!!.isBenched) {
            (findCachedView(ResourceIds.arrowTextView) as TextView).text = localizer!!.getString("transfers_player_out_label")
            (findCachedView(ResourceIds.arrowTextView) as TextView).setTextColor(ContextColors.getColor((findCachedView(ResourceIds.arrowTextView) as TextView).context, R.color.red_out))
            (findCachedView(ResourceIds.arrowImageView) as ImageView).setImageResource(R.drawable.ic_arrow_out)
            (findCachedView(ResourceIds.arrowImageView) as ImageView).rotation = 90F
        } else {
            (findCachedView(ResourceIds.arrowTextView) as TextView).text = localizer!!.getString("transfers_player_in_label")
            (findCachedView(ResourceIds.arrowTextView) as TextView).setTextColor(ContextColors.getColor((findCachedView(ResourceIds.arrowTextView) as TextView).context, R.color.green_in))
            (findCachedView(ResourceIds.arrowImageView) as ImageView).setImageResource(R.drawable.ic_arrow_in)
            (findCachedView(ResourceIds.arrowImageView) as ImageView).rotation = 90F
        }
        // The jersey URL is resolved for the screen density, and the default jersey is used as
        // placeholder and on load error; a synchronous exception while starting the load sets the
        // default jersey directly.
        try {
            Picasso
                .get()
                .load(DisplayUtils.resolveDensityUrl((findCachedView(ResourceIds.playerImageView) as ImageView).context, player.fieldRealTeamJersey))
                .placeholder(R.drawable.field_default_jersey)
                .error(R.drawable.field_default_jersey)
                .into(findCachedView(ResourceIds.playerImageView) as ImageView)
        } catch (e: Exception) {
            (findCachedView(ResourceIds.playerImageView) as ImageView).setImageResource(R.drawable.field_default_jersey)
        }
        (findCachedView(ResourceIds.playerPositionTextView) as TextView).text = PositionFormatter.format(player.position, localizer)
        (findCachedView(ResourceIds.playerPositionTextView) as TextView).setBackgroundResource(position)
        (findCachedView(ResourceIds.playerRealStatusView) as PlayerRealStatusView).bindStatus(localizer, player.realStatusHealth, player.realStatusDiscipline, player.realStatusPlayProbability, player.realStatusUnavailable, !isPremium(), false)
        (findCachedView(ResourceIds.playerNameTextView) as TextView).text = player.shortName
        // The strike-through flag is OR-ed onto the existing paint flags only when the player's
        // real team is not in the competition.
        try {
            if (!player.isRealTeamInCompetition) {
                (findCachedView(ResourceIds.playerNameTextView) as TextView).paintFlags = (findCachedView(ResourceIds.playerNameTextView) as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        (findCachedView(ResourceIds.teamNameTextView) as TextView).text = player.realTeamName
        (findCachedView(ResourceIds.priceValueTextView) as TextView).visibility = View.GONE
        (findCachedView(ResourceIds.priceLabelTextView) as TextView).visibility = View.GONE
        (findCachedView(ResourceIds.pointsValueTextView) as TextView).text = player.pointsDisplayTotal
        (findCachedView(ResourceIds.pointsLabelTextView) as TextView).text = localizer!!.getString("stats_points_label")
        (findCachedView(ResourceIds.statsGroup) as Group).visibility = View.VISIBLE
        (findCachedView(ResourceIds.waitingForMatchImageView) as ImageView).visibility = View.GONE
        // Without an auxiliary stat, the secondary slot repeats the total points with the points
        // label.
        if (player.auxStatValue != null) {
            (findCachedView(ResourceIds.secondaryStatValueTextView) as TextView).text = player.auxStatValue
            (findCachedView(ResourceIds.secondaryStatLabelTextView) as TextView).text = player.auxStatLabel
        } else {
            (findCachedView(ResourceIds.secondaryStatValueTextView) as TextView).text = player.pointsDisplayTotal
            (findCachedView(ResourceIds.secondaryStatLabelTextView) as TextView).text = localizer!!.getString("stats_points_label")
        }
        // The main stat prefers the player's own value. Next comes the current opponent's table
        // display when both the opponent and that display exist; otherwise both fields show a
        // hyphen.
        if (player.mainStatValue != null) {
            (findCachedView(ResourceIds.mainStatValueTextView) as TextView).text = player.mainStatValue
            (findCachedView(ResourceIds.mainStatLabelTextView) as TextView).text = player.mainStatLabel
        } else {
            //Match-up Stats
            val opponent = player.currentOpponentModel
            if (opponent != null && opponent.tableDisplay != null) {
                (findCachedView(ResourceIds.mainStatValueTextView) as TextView).text = opponent.tableDisplay
                (findCachedView(ResourceIds.mainStatLabelTextView) as TextView).text = opponent.tableDisplay
            } else {
                (findCachedView(ResourceIds.mainStatValueTextView) as TextView).text = resources.getString(R.string.hyphen_item_separator)
                (findCachedView(ResourceIds.mainStatLabelTextView) as TextView).text = resources.getString(R.string.hyphen_item_separator)
            }
        }
    }

    override fun showFilters() {
        findCachedView(ResourceIds.headerFiltersLayout)!!.visibility = View.VISIBLE
        (findCachedView(ResourceIds.filterImageView) as ImageView).setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(view: View?) {
                openFilters()
            }
        })
        // The position filter is read from the presenter on every call, so the chip row always
        // reflects the presenter's current selection.
        val currentPositionFilter = presenter!!.getSimpleFilter()
        if (filterAdapter == null) {
            // First call: a horizontal chip row is built, starting at the matched index.
            filterAdapter = FilterAdapter(currentPositionFilter.items, findSelectedFilterIndex(currentPositionFilter), true, localizer!!, null)
            (findCachedView(ResourceIds.filterPositionRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            (findCachedView(ResourceIds.filterPositionRecyclerView) as RecyclerView).adapter = filterAdapter
        } else {
            filterAdapter!!.updateItems(currentPositionFilter.items, findSelectedFilterIndex(currentPositionFilter))
            filterAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Clears the user manager's stored draft team and its players, then shows a success dialog.
     * The team-save event is tracked right after the dialog is shown, not when it is confirmed.
     */
    override fun onTeamSaved() {
        userManager.setDraftTeam(null)
        userManager.setDraftTeamPlayers(null)
        showDialog(localizer!!.getString("dialog_success_title"),
            localizer!!.getString("draft_team_subs_success_label"),
            localizer!!.getString("dialog_ok_button"), object : AlertDialogs.ConfirmListener {
                // Confirming returns RESULT_OK with an empty intent and finishes with a
                // slide-right transition, so the caller only learns that the save succeeded.
                override fun onConfirm(dialog: AlertDialogs, which: Sentiment) {
                    val returnIntent = Intent()
                    setResult(RESULT_OK, returnIntent)
                    finish()
                    overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
                }
            })
        trackTeamSave()
    }

    override fun showLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    override fun showError(error: RfError) {
        // Delegates to the base error dialog with no extra listener, localized through this
        // screen's localizer.
        showError(error, null, localizer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for both request codes.
        if (data == null || resultCode != RESULT_OK) return
        if (requestCode == 45) {
            // A missing StatsModel is ignored; otherwise its show-by, main-stat and auxiliary-stat
            // keys are forwarded to the presenter.
            val statsResult = data.getSerializableExtra("extra_stats_key") as StatsModel?
            statsResult?.let { presenter!!.requestStatsFilter(it.selectedShowByKey, it.selectedMainStatKey, it.selectedAuxStatKey) }
        } else {
            val resultAction = data.getIntExtra("extra_player_card_action", -1)
            // Only card actions 97 and 98 re-request stats for the remembered row; any other
            // action, or the -1 default, changes nothing.
            if (resultAction == 97 || resultAction == 98) {
                selectPlayer(selectedPosition)
            }
        }
    }

    override fun onBackPressed() {
        // With the drawer open, back only closes it. The close then fires onDrawerClosed, which
        // calls this method again; the drawer is closed by then, so the activity goes back with no
        // transition.
        if ((findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout).isDrawerOpen(findCachedView(ResourceIds.drawerContentLayout) as ConstraintLayout)) {
            (findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout).closeDrawer(findCachedView(ResourceIds.drawerContentLayout) as ConstraintLayout)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns the view with the given id, looking it up once and then serving it from the cache.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored too, but because it reads back as null, an id that is not found
        // is looked up again on every call.
        if (view == null) {
            val found = findViewById<View>(id)
            viewCache!![id] = found
            view = found
        }
        return view
    }

    protected fun setupExtras() {}
}
