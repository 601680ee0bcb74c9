/*
 * A salary-cap market screen that lists players for a transfer, lets the user pick one, and hands
 * filtering, searching and selection to a presenter. onCreate reads the outgoing player from the
 * intent, attaches this view to the presenter supplied by subclasses through getMarketPresenter,
 * and then sets up the list, search box and drawer. The presenter calls back through the
 * MarketPlayersView methods to fill the header, position filters and player list. Player cards and
 * the filters screen are opened for a result, and onActivityResult forwards their answers back to
 * the presenter. Views are looked up once and kept in viewCache.
 */
package com.tordavio.fantasy.ui.salary_cap.market

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.SortModel
import com.tordavio.fantasy.domain.models.filters.StatsModel
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer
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
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.ClickHandler
import unnamed.ContextColors
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.MarketPlayersAdapter
import unnamed.MarketPlayersView
import unnamed.MarketPresenter
import unnamed.PlayerDataModel
import unnamed.PositionColors
import unnamed.PositionFormatter
import unnamed.StringProvider
import unnamed.ThemeProvider

/**
 * Subclasses must return a non-null presenter from getMarketPresenter, because almost every path
 * here dereferences it with !!.
 */
abstract class BaseMarketPlayersActivity : BaseActivity(), MarketPlayersView {

    //region Properties
    @Inject
    @JvmField
    var stringProvider: StringProvider? = null

    @Inject
    @JvmField
    var presenter: ThemeProvider? = null

    private var playersAdapter: MarketPlayersAdapter? = null
    /**
     * The outgoing player read from the intent in loadIntentExtras; it is also sent again to the
     * presenter when filters are applied.
     */
    private var selectedPlayer: ScPlayer? = null
    private var positionFilterAdapter: FilterAdapter? = null
    /**
     * Posts delayed search tasks so typing is debounced; it is set to null in onDestroy after its
     * pending callbacks are removed.
     */
    private var handler: Handler? = Handler()
    /**
     * The adapter index of the last player whose card was opened from the list, kept across
     * recreation so onActivityResult can select that same row again.
     */
    private var selectedPosition: Int = 0
    /**
     * Set just before onResume runs after a player card result, so that the next onResume skips
     * the interstitial once.
     */
    private var skipReload = false
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null
    //endregion

    //region Abstracts

    protected abstract fun getPlayerPosition(): Int
    protected abstract fun getMarketKey(): String?
    open fun getMarketPresenter(): MarketPresenter? { return null }

    //endregion

    //region Overrides

    override fun getLayoutId(): Int {
        return R.layout.activity_market_players
    }

    /**
     * The order matters: loadIntentExtras attaches this view to the presenter before the list,
     * search and drawer are set up. setupDrawer opens the drawer straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)
        loadIntentExtras()
        setupRecyclerView()
        setupSearch()
        setupDrawer()
    }

    override fun showLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    /**
     * The filter icon listener is set again here as well as in setupRecyclerView; ClickHandler's
     * onDebouncedClick is the callback that opens the filters screen.
     */
    override fun showPositionFilters() {
        val layoutPositionFilters = findCachedView(ResourceIds.headerFiltersLayout)
        layoutPositionFilters.visibility = View.VISIBLE

        val filters = findCachedView(ResourceIds.filtersImageView) as ImageView
        filters.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(view: View?) {
                openFilters()
            }
        })

        // Only the first call builds the adapter and a horizontal layout manager. Later calls swap
        // the items and the selected index in the existing adapter, so the RecyclerView keeps its
        // adapter.
        val positionsModel = getMarketPresenter()!!.getCurrentPositionFilter()

        if (null == positionFilterAdapter) {
            positionFilterAdapter = FilterAdapter(
                positionsModel.items,
                findSelectedPositionIndex(positionsModel),
                true,
                getStringProvider(), null)
            val rvPositions = findCachedView(ResourceIds.filterPositionRecyclerView) as RecyclerView
            rvPositions.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rvPositions.adapter = positionFilterAdapter
        } else {
            positionFilterAdapter!!.updateItems(positionsModel.items, findSelectedPositionIndex(positionsModel))
        }
    }

    override fun closeWithResult() {
        setResult(Activity.RESULT_OK, Intent())

        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * A null player or a null playerId hides both header layouts. Otherwise the header is filled
     * from the player's fields, and each missing value falls back to a dash or to the points or
     * value label.
     */
    override fun showSelectedPlayer(playerOut: ScPlayer?) {
        if (playerOut != null && playerOut.playerId != null) {
            val layout = findCachedView(ResourceIds.headerPlayerLayout)
            layout.visibility = View.VISIBLE

            val layoutPlayer = findCachedView(ResourceIds.selectedPlayerLayout)
            layoutPlayer.visibility = View.VISIBLE

            (findCachedView(ResourceIds.arrowTextView) as TextView).text = stringProvider!!.getString("transfers_player_out_label")
            (findCachedView(ResourceIds.arrowTextView) as TextView).setTextColor(ContextColors.getColor((findCachedView(ResourceIds.arrowTextView) as TextView).context, R.color.red_out))
            (findCachedView(ResourceIds.arrowImageView) as ImageView).setImageResource(R.drawable.ic_arrow_out)
            (findCachedView(ResourceIds.arrowImageView) as ImageView).rotation = 90f

            // If Picasso throws while the request is being built, the default jersey is set
            // directly; load failures after that show the same drawable through error().
            try {
                Picasso.get()
                        .load(DisplayUtils.resolveDensityUrl((findCachedView(ResourceIds.playerImageView) as ImageView).context, playerOut.fieldRealTeamJersey))
                        .placeholder(R.drawable.field_default_jersey)
                        .error(R.drawable.field_default_jersey)
                        .into(findCachedView(ResourceIds.playerImageView) as ImageView)
            } catch (_: Exception) {
                (findCachedView(ResourceIds.playerImageView) as ImageView).setImageResource(R.drawable.field_default_jersey)
            }

            (findCachedView(ResourceIds.playerPositionTextView) as TextView).text = PositionFormatter.format(playerOut.position, stringProvider)
            (findCachedView(ResourceIds.playerPositionTextView) as TextView).setBackgroundResource(PositionColors.backgroundRes(playerOut.position))

            (findCachedView(ResourceIds.playerNameTextView) as TextView).text = playerOut.shortName

            (findCachedView(ResourceIds.playerRealStatusView) as PlayerRealStatusView).bindStatus(
                stringProvider,
                playerOut.realStatusHealth,
                playerOut.realStatusDiscipline,
                playerOut.realStatusPlayProbability,
                playerOut.realStatusUnavailable,
                !isPremium,
                false)

            // The opponent text falls back to "-" both when there is no opponent model and when it
            // has no tableDisplay.
            val opponent = playerOut.currentOpponentModel
            if (opponent != null) {
                if (opponent.tableDisplay != null) {
                    (findCachedView(ResourceIds.opponentTextView) as TextView).text = opponent.tableDisplay
                } else {
                    (findCachedView(ResourceIds.opponentTextView) as TextView).text = "-"
                }
            } else {
                (findCachedView(ResourceIds.opponentTextView) as TextView).text = "-"
            }

            (findCachedView(ResourceIds.priceValueTextView) as TextView?)!!.text = java.lang.Double.toString((if (null != playerOut.transferValue) playerOut.transferValue else playerOut.value).toDouble())
            (findCachedView(ResourceIds.priceLabelTextView) as TextView).text = getStringProvider().getString("stats_value_label")
            (findCachedView(ResourceIds.pointsValueTextView) as TextView).text = playerOut.pointsDisplayTotal
            (findCachedView(ResourceIds.pointsLabelTextView) as TextView).text = getStringProvider().getString("stats_points_label")

            // A tap on the header opens the card for the presenter's selected player with card
            // mode -1. Because a player is passed in, openPlayerCard does not change
            // selectedPosition.
            findCachedView(ResourceIds.selectedPlayerLayout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openPlayerCard(getMarketPresenter()!!.getSelectedPlayerPosition(), -1, getMarketPresenter()!!.getSelectedPlayer())
                }
            })

            // The name is struck through only when the player's real team is not in the
            // competition; any exception is printed so the rest of the header still renders.
            try {
                if (!playerOut.isRealTeamInCompetition)
                    (findCachedView(ResourceIds.playerNameTextView) as TextView).paintFlags = (findCachedView(ResourceIds.playerNameTextView) as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Shows the stats group and hides the waiting image; nothing here reverses this when a
            // later player is shown.
            val groupStats = findCachedView(ResourceIds.statsGroup) as Group
            groupStats.visibility = View.VISIBLE
            (findCachedView(ResourceIds.waitingForMatchImageView) as ImageView).visibility = View.GONE

            // With no aux stat, the aux slot shows the total points display with the points label.
            if (playerOut.auxStatValue != null) {
                (findCachedView(ResourceIds.auxStatValueTextView) as TextView).text = playerOut.auxStatValue
                (findCachedView(ResourceIds.auxStatLabelTextView) as TextView).text = playerOut.auxStatLabel

            } else {
                (findCachedView(ResourceIds.auxStatValueTextView) as TextView).text = playerOut.pointsDisplayTotal
                (findCachedView(ResourceIds.auxStatLabelTextView) as TextView).text = getStringProvider().getString("stats_points_label")
            }


            // With no main stat, the main slot shows value as a double with the value label; for
            // example a value of 5 gives "5.0".
            if (playerOut.mainStatValue != null) {
                (findCachedView(ResourceIds.mainStatValueTextView) as TextView).text = playerOut.mainStatValue
                (findCachedView(ResourceIds.mainStatLabelTextView) as TextView).text = playerOut.mainStatLabel
            } else {
                (findCachedView(ResourceIds.mainStatValueTextView) as TextView).text = java.lang.Double.toString(playerOut.value.toDouble())
                (findCachedView(ResourceIds.mainStatLabelTextView) as TextView).text = getStringProvider().getString("stats_value_label")
            }

        } else {
            // With no usable outgoing player, both header layouts are hidden and the other header
            // views are left as they were.
            val layout = findCachedView(ResourceIds.headerPlayerLayout)
            layout.visibility = View.GONE

            val layoutPlayer = findCachedView(ResourceIds.selectedPlayerLayout)
            layoutPlayer.visibility = View.GONE
        }
    }

    /**
     * A null list is ignored and the current rows stay. The first non-null list creates the
     * adapter; later lists replace its items and redraw everything with notifyDataSetChanged.
     */
    override fun showPlayers(players: List<PlayerModel>?) {

        if (players == null) return

        if (playersAdapter == null) {
            playersAdapter = MarketPlayersAdapter(
                    buildPlayerList(players) as ArrayList<PlayerModel>,
                    createStatsHeader(),
                    stringProvider!!,
                    object : ItemClickListener {
                        override fun onItemClick(view: View?, position: Int) {
                            selectPlayerAt(position)
                        }
                    },
                    object : ItemClickListener {
                        // In transfer mode the card opens with mode 1; otherwise the subclass's
                        // getPlayerPosition value is sent as the card mode.
                        override fun onItemClick(view: View?, realPosition: Int) {
                            openPlayerCard(realPosition, if (getMarketPresenter()!!.isTransferMode()) 1 else getPlayerPosition(), null)
                        }
                    },
                    false,
                    true,
                    isPremium)

            val rvPlayers = findCachedView(ResourceIds.playersRecyclerView) as RecyclerView
            rvPlayers.adapter = playersAdapter
        } else {
            // The rows are rebuilt each time, so the header row and the realPosition values are
            // assigned again.
            playersAdapter!!.setItems(buildPlayerList(players))
            playersAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showError(error: RfError) {
        showError(error, null, stringProvider)
    }

    override fun showPositionLabel(positionLabel: String) {

    }

    override fun injectComponent() {

    }

    override fun onActivityLaunched(activityClass: Class<*>) {

    }

    /**
     * Only results with RESULT_OK and non-null data are used. Code 54 comes from openPlayerCard
     * and code 55 from openFilters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 54) {
                // A missing action extra reads as -1, which matches no branch and is ignored.
                when (data.getIntExtra("extra_player_card_action", -1)) {
                    // For actions 96, 97 and 98 the player at the stored selectedPosition is
                    // passed to the presenter again through selectPlayerAt.
                    96,
                    97,
                    98 -> {
                        skipReload = true
                        selectPlayerAt(selectedPosition)
                    }

                    // Action 99 asks the presenter to reload instead of selecting a row. Both
                    // branches set skipReload so the following onResume shows no interstitial.
                    99 -> {
                        skipReload = true
                        getMarketPresenter()!!.reload()
                    }
                }
            }

            if (requestCode == 55) {
                val statsModel = data.getSerializableExtra("extra_stats_key") as StatsModel?
                val sortModel = data.getSerializableExtra("extra_sort_key") as SortModel?
                val priceFilter = data.getSerializableExtra("extra_players_price_filter_key") as PlayersPriceFilterModel?
                val teamFilter = data.getStringExtra("extra_team_filter_key")

                // Filters are applied only when both the stats and sort models came back; the team
                // filter and the price bounds may be null.
                if (statsModel != null && sortModel != null) {

                    // A missing price filter leaves both bounds null, which is passed on to
                    // applyFilters unchanged.
                    var minPrice: Double? = null
                    var maxPrice: Double? = null
                    if (null != priceFilter) {
                        minPrice = priceFilter.minSelectedPrice
                        maxPrice = priceFilter.maxSelectedPrice
                    }

                    getMarketPresenter()!!.applyFilters(statsModel.selectedShowByKey, statsModel.selectedMainStatKey, statsModel.selectedAuxStatKey,
                            selectedPlayer, sortModel.paramKey, sortModel.orderKey,
                            teamFilter, minPrice, maxPrice)
                }
            }
        }
    }

    /**
     * Back first closes an open drawer and stays on the screen; only when the drawer is closed
     * does the activity go back, with no transition animation.
     */
    override fun onBackPressed() {
        val drawerLayout = findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout
        val filterPanel = findCachedView(ResourceIds.drawerContentLayout) as LinearLayout

        if (drawerLayout.isDrawerOpen(filterPanel)) {
            (findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout?)!!.closeDrawer(findCachedView(ResourceIds.drawerContentLayout) as LinearLayout)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * trackScreen runs on every resume, while the interstitial is skipped for a resume that
     * follows a handled player card result.
     */
    override fun onResume() {
        super.onResume()

        trackScreen(getMarketKey())

        if (!skipReload) {
            showInterstitial(getMarketKey())
        }

        // Reset after each resume, so the skip holds for one resume only.
        skipReload = false
    }

    /**
     * Removing all callbacks drops any search still waiting out its debounce delay.
     */
    override fun onDestroy() {
        super.onDestroy()

        stringProvider = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Restores the index that onSaveInstanceState stored under "position".
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        selectedPosition = savedInstanceState.getInt("position")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("position", selectedPosition)

        super.onSaveInstanceState(outState)
    }

    /**
     * On first use of an id the result of findViewById is stored in the map, so later calls for
     * that id skip the lookup. An id with no matching view makes the !! throw a
     * NullPointerException.
     */
    fun findCachedView(id: Int): View {
        if(viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view!!
        }
        return view
    }

    fun getStringProvider(): StringProvider {
        return stringProvider!!
    }

    //endregion

    private fun createStatsHeader(): PlayerDataModel {
        // The header row is labelled with the points string; the three numbers are passed to
        // PlayerDataModel as they stand.
        return PlayerDataModel(getStringProvider().getString("stats_points_label"), 81, 80, 83)
    }

    /**
     * One header row is added ahead of the players, and each player gets a running realPosition
     * and playerAction 1. For example, three players give four rows: the header, then players with
     * realPosition 0, 1 and 2. An empty input gives an empty list with no header.
     */
    private fun buildPlayerList(players: List<PlayerModel>): List<PlayerModel> {
        val list: MutableList<PlayerModel> = ArrayList()
        var position = 0

        for (i in players.indices) {
            val player = players[i]

            // header row before the first player
            if (i == 0)
                list.add(ScPlayerModel(4))

            player.realPosition = position
            player.playerAction = 1
            list.add(player)
            position++
        }

        return list
    }

    /**
     * The intent must carry a ScPlayer under "extra_player_key", since the cast and the !! fail
     * otherwise. The position extra defaults to -1 when absent.
     */
    private fun loadIntentExtras() {
        if (intent != null) {
            selectedPlayer = intent.getSerializableExtra("extra_player_key") as ScPlayer

            // attachView comes before setup so the presenter can call back into this view during
            // setup.
            getMarketPresenter()!!.attachView(this)
            getMarketPresenter()!!.setup(selectedPlayer!!, intent.getIntExtra("extra_player_position_key", -1))
        }
    }

    /**
     * Returns the index of the first item whose key matches the selected player's position text,
     * ignoring case; when nothing matches it returns 0. For example, keys "1", "2" and "3" with
     * position 2 give index 1.
     */
    private fun findSelectedPositionIndex(positionsModel: SimpleItemFilterModel): Int {
        var selectedPosIndex = 0
        for (item in positionsModel.items) {
            if (item.key.equals(selectedPlayer!!.position.toString(), ignoreCase = true)) {
                return selectedPosIndex
            }

            selectedPosIndex++
        }

        return 0
    }

    /**
     * Sets a fixed size and a vertical LinearLayoutManager on the player list; the adapter is
     * attached later by showPlayers.
     */
    private fun setupRecyclerView() {
        val rvPlayers = findCachedView(ResourceIds.playersRecyclerView) as RecyclerView
        rvPlayers.setHasFixedSize(true)

        val layoutManagerPlayers = LinearLayoutManager(this)
        val rvPlayersCached = findCachedView(ResourceIds.playersRecyclerView) as RecyclerView
        rvPlayersCached.layoutManager = layoutManagerPlayers

        val filters = findCachedView(ResourceIds.filtersImageView) as ImageView
        filters.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(view: View?) {
                openFilters()
            }
        })
    }

    private fun setupSearch() {
        // Any failure while styling the search view is logged and skipped, so the query listener
        // below is still installed.
        try {
            (findCachedView(ResourceIds.searchView) as SearchView).queryHint = getStringProvider().getString("transfers_search_player_label")
            (findCachedView(ResourceIds.searchView) as SearchView).setIconifiedByDefault(false)
            (findCachedView(ResourceIds.searchView) as SearchView).isFocusable = false

            val searchEditText = (findCachedView(ResourceIds.searchView) as SearchView).findViewById<EditText>(R.id.search_src_text)
            searchEditText.setTextColor(ContextColors.getColor(this, R.color.white))
            searchEditText.setHintTextColor(ContextColors.getColor(this, R.color.grey_60))

            (findCachedView(ResourceIds.searchView) as SearchView).findViewById<View>(R.id.search_plate).setBackgroundColor(ContextColors.getColor(this, R.color.transparent))
        } catch (e: Exception) {
            Log.e("SearchView", e.message, e)
        }

        (findCachedView(ResourceIds.searchView) as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each change clears every pending callback on the handler and posts a new task 800 ms
            // later, so only a query left unchanged for 800 ms reaches presenter.search.
            override fun onQueryTextChange(query: String): Boolean {
                // debounce the search while the user is typing
                handler!!.removeCallbacksAndMessages(null)
                handler!!.postDelayed(SearchQueryTask(getMarketPresenter(), query), 800)

                // Returning false leaves the SearchView's own handling of the change in place;
                // submit does nothing here either.
                return false
            }

            override fun onQueryTextSubmit(newText: String): Boolean {
                return false
            }
        })
    }

    /**
     * The toggle links the drawer to the toolbar, and the drawer is opened as soon as the screen
     * is created.
     */
    private fun setupDrawer() {
        val drawerToggle = object : ActionBarDrawerToggle(
                this,
                findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout,
                findCachedView(ResourceIds.toolbar) as RfToolbar,
                R.string.drawer_open,
                R.string.drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Once the drawer has closed, onBackPressed finds it not open and goes back, so
                // closing the drawer leaves the screen.
                onBackPressed()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // The background view's alpha follows how far the drawer is open, from 0 when
                // closed to 1 when fully open.
                findCachedView(ResourceIds.backgroundView).alpha = slideOffset
            }
        }
        (findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout).addDrawerListener(drawerToggle)
        (findCachedView(ResourceIds.drawerLayout) as RfDrawerLayout).openDrawer(8388613)
    }

    /**
     * When no player is passed in, the player is taken from the adapter at playerPosition and that
     * index is stored in selectedPosition for the result handler. The card is opened with request
     * code 54, which onActivityResult checks for.
     */
    private fun openPlayerCard(playerPosition: Int, cardAction: Int, playerOut: ScPlayer?) {
        var playerToBuy = playerOut

        if (null == playerToBuy) {
            val player = playersAdapter!!.getItem(playerPosition)
            playerToBuy = player!!.player as ScPlayer
            selectedPosition = playerPosition
        }

        val playerCardIntent = Intent(this@BaseMarketPlayersActivity, PlayerCardActivity::class.java)
        playerCardIntent.putExtra("extra_player_key", playerToBuy)
        playerCardIntent.putExtra("extra_player_card_mode", cardAction)
        startActivityForResult(playerCardIntent, 54)
    }

    /**
     * Does nothing before the first list has created the adapter; otherwise it passes the row's
     * player, cast to ScPlayer, to the presenter.
     */
    private fun selectPlayerAt(position: Int) {
        if (null != playersAdapter) {
            val playerModel = playersAdapter!!.getItem(position)
            getMarketPresenter()!!.onPlayerSelected(playerModel!!.player as ScPlayer)
        }
    }

    /**
     * Sends the presenter's current stats, sort, team and price settings in salary-cap filter
     * mode; the answer comes back in onActivityResult under request code 55.
     */
    private fun openFilters() {
        val intent = Intent(this, FiltersActivity::class.java)
        intent.putExtra("extra_stats_key", getMarketPresenter()!!.getStatsModel())
        intent.putExtra("extra_sort_key", getMarketPresenter()!!.getSortModel())
        intent.putExtra("extra_team_filter_key", getMarketPresenter()!!.getTeamFilter())
        intent.putExtra("extra_players_price_filter_key", getMarketPresenter()!!.getPriceFilter())
        intent.putExtra("extra_filter_mode_key", FilterModeModel.SALARY_CAP)
        startActivityForResult(intent, 55)
    }

    /**
     * Holds the presenter through a weak reference and the query directly, so a pending delayed
     * post does not keep the presenter reachable. If the presenter has been collected by the time
     * the task runs, the search is silently dropped.
     */
    private class SearchQueryTask(presenter: MarketPresenter?, private val query: String) : Runnable {
        private val presenterRef = WeakReference(presenter)

        override fun run() {
            val localPresenter = presenterRef.get()

            if (null != localPresenter) {
                localPresenter.search(query)
            }
        }
    }
}
