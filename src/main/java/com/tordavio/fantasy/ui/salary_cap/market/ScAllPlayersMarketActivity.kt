/*
 * Shows the salary-cap transfer market as a searchable list of all players, with a budget header,
 * position filter chips, a full filter screen and a banner ad. In onCreate the views are set up,
 * the team and transfer rules are read from the launching intent, and the injected interactor is
 * attached to this view and asked to load players. The overridden view callbacks then build or
 * refresh the players list, the position chips and the budget header. A row tap opens the
 * transfers screen and a stat tap opens the player card, each under its own request code.
 * onActivityResult uses lastClickedIndex, which is kept across state saves, to carry a player-card
 * action on to the transfers screen. onDestroy detaches the interactor and cancels any pending
 * search.
 */
package com.tordavio.fantasy.ui.salary_cap.market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.DfpSettings
import com.tordavio.fantasy.domain.models.enums.TransfersModeType
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.SortModel
import com.tordavio.fantasy.domain.models.filters.StatsModel
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.TransferData
import com.tordavio.fantasy.ui.component.DfpAdController
import com.tordavio.fantasy.ui.component.RfDrawerLayout
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.filters.FiltersActivity
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivity
import com.tordavio.fantasy.utils.DfpAds
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.ClickHandler
import unnamed.ContextColors
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.MarketPlayersAdapter
import unnamed.PlayerDataModel
import unnamed.PlayersMarketInteractor
import unnamed.PlayersMarketView
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScAllPlayersMarketActivity : BaseActivity(), PlayersMarketView {
    /**
     * Read from the launching intent in onCreate, forwarded to the transfers screen, and used by
     * onValueChanged as the budget when it is given null.
     */
    private var transferRules: TransferData? = null
    /**
     * Read from the launching intent in onCreate and only forwarded to the transfers screen.
     */
    private var team: ScTeam? = null
    /**
     * Used only to debounce search queries; pending tasks are removed and the field is set to null
     * in onDestroy.
     */
    private var handler: Handler? = Handler()
    /**
     * Created on the first non-null showPlayers call; later calls update it in place.
     */
    private var playersAdapter: MarketPlayersAdapter? = null
    /**
     * Created on the first showFilters call; later calls update its items and selection.
     */
    private var positionFilterAdapter: FilterAdapter? = null

    /**
     * Row index of the last player opened. A player card result reuses it to open transfers for
     * the same row, and it survives recreation under the "position" key.
     */
    private var lastClickedIndex = 0
    private var adView: DfpAdController? = null
    /**
     * Set just before reopening transfers from a player card result so the next onResume skips the
     * interstitial; onResume clears it every time.
     */
    private var returningFromPlayerCard = false

    /**
     * Builds the stat descriptor the players adapter shows, passing the three integers unchanged.
     * It needs stringProvider, so it works only after injection and before onDestroy.
     */
    private fun createPointsStat(): PlayerDataModel {
        val label = stringProvider!!.getString("stats_points_label")
        return PlayerDataModel(
            label,
            81,
            80,
            83
        )
    }

    @Inject
    @JvmField
    var stringProvider: StringProvider? = null

    @Inject
    @JvmField
    var adConfig: ThemeProvider? = null

    @Inject
    @JvmField
    var playersInteractor: PlayersMarketInteractor? = null

    /**
     * Mutates each input model in place, setting realPosition to its index and playerAction to 1,
     * and returns the same objects in a new ArrayList. For example, [a, b, c] gives a.realPosition
     * = 0 and c.realPosition = 2. showPlayers relies on the ArrayList return type for its cast.
     */
    private fun toPlayerModels(players: List<PlayerModel>): List<PlayerModel> {
        val mults = ArrayList<PlayerModel>()
        for ((realPosition, player) in players.withIndex()) {
            player.realPosition = realPosition
            player.playerAction = 1
            mults.add(player)
        }
        return mults
    }

    /**
     * Returns the index of the first item whose key matches selectedItem, ignoring case. It falls
     * back to 0 when nothing matches, including an empty list, so the first chip is then shown as
     * selected.
     */
    private fun findSelectedIndex(positions: SimpleItemFilterModel): Int {
        positions.items.forEachIndexed { index, item ->
            if (item.key.equals(positions.selectedItem, ignoreCase = true)) {
                return index
            }
        }
        return 0
    }

    /**
     * Hides the keyboard and records the row before leaving, so a later result can still refer to
     * this row.
     */
    private fun transferPlayerAt(index: Int) {
        hideKeyboard(null)

        lastClickedIndex = index

        openTransfersFromMarket(index)
    }

    /**
     * The index is recorded even when no player is found. An explicit scPlayer takes precedence
     * over the adapter's model at index. When neither yields a player, nothing is launched.
     */
    private fun openPlayerCard(index: Int, action: Int, scPlayer: ScPlayer? = null) {

        lastClickedIndex = index

        val player = scPlayer ?: (playersAdapter!!.getPlayerModel(index)!!.player as ScPlayer?)

        player?.let {
            val intent = Intent(this, PlayerCardActivity::class.java).apply {
                putExtra("extra_player_key", it)
                putExtra("extra_player_card_mode", action)
            }

            // Request code 54 is handled in onActivityResult, where action 96 leads on to the
            // transfers screen.
            startActivityForResult(intent, 54)
        }
    }

    /**
     * The adapter must hold a model at index, and its player is cast to ScPlayer without a null
     * check.
     */
    private fun openTransfersFromMarket(index: Int) {
        val player: ScPlayer = playersAdapter!!.getPlayerModel(index)!!.player as ScPlayer

        val intent = Intent(this, ScTransfersFromMarketActivity::class.java).apply {
            putExtra("extra_player_key", player)
            putExtra("extra_header_transfers_view_team_key", team)
            putExtra("extra_header_transfers_view_rules_key", transferRules)
        }

        // Request code 56: a successful result closes this screen with RESULT_OK.
        startActivityForResult(intent, 56)
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sc_all_players_market
    }

    /**
     * Passes the interactor's current stats, sort, team, position and price filters so the filter
     * screen opens with the same choices. Its result comes back under request code 55.
     */
    private fun openFilters() {
        val intent = Intent(this, FiltersActivity::class.java).apply {
            putExtra("extra_stats_key", playersInteractor!!.currentStats)
            putExtra("extra_sort_key", playersInteractor!!.currentSort)
            putExtra("extra_team_filter_key", playersInteractor!!.currentTeamFilter)
            putExtra("extra_position_filter_key", playersInteractor!!.currentPositionFilter)
            putExtra("extra_players_price_filter_key", playersInteractor!!.currentPriceFilter)
            putExtra("extra_filter_mode_key", FilterModeModel.SALARY_CAP)
            putExtra("extra_transfer_mode_type_key", TransfersModeType.FROM_MARKET)
        }

        startActivityForResult(intent, 55)
    }

    /**
     * Reveals the filter header and wires the filter button through ClickHandler's debounced
     * click. It builds the horizontal position chip list once; on later calls it only swaps in the
     * interactor's current position items and recomputes the selected index.
     */
    override fun showFilters() {
        findViewById<View>(ResourceIds.headerFiltersLayout)!!.visibility = View.VISIBLE

        findViewById<ImageView>(ResourceIds.filtersButton)!!.setOnClickListener(object :
            ClickHandler() {
            override fun onDebouncedClick(v: View?) {
                openFilters()
            }
        })

        val positions = playersInteractor!!.currentPositionFilter

        val adapter = positionFilterAdapter

        if (adapter == null) {

            positionFilterAdapter =
                FilterAdapter(
                    positions.items,
                    findSelectedIndex(positions),
                    false, getStringProvider(),
                    object : ItemClickListener {
                        // Selects the tapped chip and reapplies every current filter unchanged
                        // except the position, which becomes the tapped item's key. A position
                        // with no item is ignored.
                        override fun onItemClick(v: View, position: Int) {
                            val item = positionFilterAdapter!!.getItem(position)
                            item?.let {
                                positionFilterAdapter!!.setSelectedPosition(position)

                                playersInteractor!!.applyFilters(
                                    playersInteractor!!.currentStats.selectedShowByKey,
                                    playersInteractor!!.currentStats.selectedMainStatKey,
                                    playersInteractor!!.currentStats.selectedAuxStatKey,
                                    playersInteractor!!.currentSort.paramKey,
                                    playersInteractor!!.currentSort.orderKey,
                                    playersInteractor!!.currentTeamFilter.selectedTeamId,
                                    it.key,
                                    playersInteractor!!.currentPriceFilter.minSelectedPrice,
                                    playersInteractor!!.currentPriceFilter.maxSelectedPrice
                                )
                            }
                        }
                    }
                )

            findViewById<RecyclerView>(ResourceIds.filterPositionRecyclerView)!!.apply {
                layoutManager = LinearLayoutManager(
                    this@ScAllPlayersMarketActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                this.adapter = positionFilterAdapter
            }
        } else {
            // notifyDataSetChanged follows because the chip adapter is given new items directly.
            positionFilterAdapter!!.updateItems(positions.items, findSelectedIndex(positions))
            positionFilterAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Shows the budget header. A null budget falls back to transferRules.availableBudget, which
     * needs the intent extras read in onCreate.
     */
    override fun onValueChanged(budget: Double?) {
        findViewById<LinearLayout>(ResourceIds.headerBudgetLayout)!!.visibility = View.VISIBLE

        findViewById<TextView>(ResourceIds.budgetLabelTextView)?.apply {
            text = getStringProvider().getString("stats_budget_label")
        }

        findViewById<TextView>(ResourceIds.budgetValueTextView)?.apply {
            // The amount is formatted through the localised generic value template, so the pattern
            // comes from stringProvider.
            text = String.format(
                getStringProvider().getString("android_generic_value_label")!!,
                (budget ?: transferRules!!.availableBudget)
            )
        }

        // Negative budgets are shown in red and others in white. For example, -2.5 turns the value
        // red and 0 keeps it white.
        if ((budget ?: transferRules!!.availableBudget)!! < 0) {
            findViewById<TextView>(ResourceIds.budgetValueTextView)!!.setTextColor(
                ContextColors.getColor(
                    this,
                    R.color.red_out
                )
            )
        } else {
            findViewById<TextView>(ResourceIds.budgetValueTextView)!!.setTextColor(
                ContextColors.getColor(this, R.color.full_white)
            )
        }
    }

    /**
     * Null lists are ignored and leave the current rows in place. The first list creates the
     * adapter: a row tap leads to transfers, and a stat tap opens the player card in mode 7.
     */
    override fun showPlayers(players: List<PlayerModel>?) {
        if (players == null) {
            return
        }

        if (playersAdapter == null) {
            playersAdapter = MarketPlayersAdapter(
                toPlayerModels(players) as ArrayList<PlayerModel>,
                createPointsStat(),
                stringProvider!!,
                itemClickListener = object : ItemClickListener {
                    override fun onItemClick(v: View, position: Int) {
                        transferPlayerAt(position)
                    }
                },
                statClickListener = object : ItemClickListener {
                    override fun onItemClick(v: View, position: Int) {
                        openPlayerCard(position, 7)
                    }
                },
                forceStatusHidden = false,
                forceShowStatValue = true,
                premium = isPremium()
            )

            // Attaching the adapter relies on setupRecyclerView having already set the layout
            // manager in onCreate.
            findViewById<RecyclerView>(ResourceIds.playersRecyclerView)!!.apply {
                adapter = playersAdapter
            }
        } else {
            // Renumbers realPosition from 0 for the new list before handing it over, then redraws
            // everything.
            playersAdapter!!.updatePlayers(toPlayerModels(players))
            playersAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Non-null access to stringProvider; it throws once onDestroy has set the field to null.
     */
    fun getStringProvider(): StringProvider {
        return stringProvider!!
    }

    /**
     * Opens the drawer at the END edge as soon as the screen is created.
     */
    private fun setupDrawer() {
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            findViewById<RfDrawerLayout>(ResourceIds.drawerLayout),
            findViewById<RfToolbar>(ResourceIds.toolbar), R.string.drawer_open, R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // By the time this runs the drawer is already closed, so onBackPressed takes its
                // else branch and leaves the screen. Closing the drawer therefore exits the
                // market.
                onBackPressed()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // slideOffset runs from 0 (closed) to 1 (open), so the background fades in step
                // with the drawer.
                findViewById<View>(ResourceIds.backgroundView)!!.alpha = slideOffset
            }
        }

        findViewById<RfDrawerLayout>(ResourceIds.drawerLayout)!!.apply {
            addDrawerListener(toggle)
            openDrawer(Gravity.END)
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ResourceIds.playersRecyclerView)!!.apply {
            // Fixed size tells RecyclerView that content changes do not resize the list itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ScAllPlayersMarketActivity)
        }
    }

    /**
     * Styling errors are caught and logged so they cannot stop the query listener, which is
     * attached afterwards outside the try, from being set.
     */
    private fun setupSearch() {

        try {
            findViewById<SearchView>(ResourceIds.searchView)!!.apply {
                queryHint = getStringProvider().getString("transfers_search_player_label")
                this.setIconifiedByDefault(false)
                isFocusable = false
                // search_src_text and search_plate are the appcompat SearchView's internal view
                // ids for its text field and its background.
                findViewById<EditText>(R.id.search_src_text)!!.apply {
                    setTextColor(ContextColors.getColor(this@ScAllPlayersMarketActivity, R.color.white))
                    setHintTextColor(
                        ContextColors.getColor(
                            this@ScAllPlayersMarketActivity,
                            R.color.grey_60
                        )
                    )
                }

                findViewById<View>(R.id.search_plate)!!.setBackgroundColor(
                    ContextColors.getColor(
                        this@ScAllPlayersMarketActivity,
                        R.color.transparent
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("SearchView", e.message, e)
        }

        findViewById<SearchView>(ResourceIds.searchView)!!.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(query: String): Boolean {
                    // debounce the search so it runs only once typing pauses
                    handler!!.removeCallbacksAndMessages(null)
                    // Each keystroke cancels every pending task on this handler, which only ever
                    // holds search tasks, and reschedules the search for 800 ms later. Typing "a"
                    // then "ab" within 800 ms runs only the search for "ab".
                    handler!!.postDelayed(SearchQueryTask(playersInteractor, query), 800)
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    //do nothing
                    return false
                }
            })
        }
    }

    /**
     * Empty hook, called first in onCreate before the search and list views are set up.
     */
    protected open fun setupExtraViews() {
    }

    /**
     * Nested and private, so the posted task holds no reference to the activity; the interactor
     * is held weakly, and the search is skipped if it has been collected by the time it runs.
     */
    private class SearchQueryTask(
        playersInteractor: PlayersMarketInteractor?,
        private val query: String
    ) : Runnable {

        private val playersInteractorRef = WeakReference(playersInteractor)

        override fun run() {
            playersInteractorRef.get()?.run {
                searchPlayers(query)
            }
        }
    }

    private fun showSearchLayout() {
        findViewById<View>(ResourceIds.headerSearchPlayersLayout)!!.visibility = View.VISIBLE
    }

    /**
     * Views are prepared before the interactor is attached, so the callbacks it drives find them
     * ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)

        setupExtraViews()
        showSearchLayout()
        setupSearch()
        setupRecyclerView()
        setupDrawer()

        intent?.let {
            // Both extras are cast to non-null types, so the launching intent must carry them.
            team = it.getSerializableExtra("extra_header_transfers_view_team_key") as ScTeam
            transferRules =
                it.getSerializableExtra("extra_header_transfers_view_rules_key") as TransferData
            // The view is attached before loadPlayers is called.
            playersInteractor!!.attachView(this)
            playersInteractor!!.loadPlayers()
        }
    }

    override fun showLoading(loading: Boolean) {
        setLoadingVisible(loading)
    }

    override fun showError(error: RfError) {
        super<BaseActivity>.showError(error, null, stringProvider)
    }

    /**
     * Removing the handler's callbacks means no debounced search runs after destruction. The
     * interactor is detached before its reference is dropped.
     */
    override fun onDestroy() {
        stringProvider = null
        adView?.clearReferences()
        adView = null
        playersInteractor?.detachView()
        playersInteractor = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onActivityLaunched(activityClass: Class<*>) {}

    /**
     * The first back press only closes an open drawer. When the drawer is closed, the screen
     * finishes without an exit animation.
     */
    override fun onBackPressed() {
        if (findViewById<RfDrawerLayout>(ResourceIds.drawerLayout)!!.isDrawerOpen(
                findViewById<ConstraintLayout>(
                    ResourceIds.drawerContentLayout
                )
            )
        ) {
            findViewById<RfDrawerLayout>(ResourceIds.drawerLayout)!!.closeDrawer(
                findViewById<ConstraintLayout>(
                    ResourceIds.drawerContentLayout
                )
            )
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Results with null data or a code other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.let {
            if (resultCode == Activity.RESULT_OK) {

                // Filter screen result. It returns early if stats or sort is missing; otherwise
                // all filters are applied at once, with team and position read as plain string
                // keys.
                if (requestCode == 55) {
                    val stats = it.getSerializableExtra("extra_stats_key") as StatsModel?
                    val sort = it.getSerializableExtra("extra_sort_key") as SortModel?

                    val playersPriceFilterModel =
                        it.getSerializableExtra("extra_players_price_filter_key") as PlayersPriceFilterModel
                    val teamKey = it.getStringExtra("extra_team_filter_key")
                    val positionKey = it.getStringExtra("extra_position_filter_key")

                    if (stats == null || sort == null) {
                        return
                    }

                    playersInteractor!!.applyFilters(
                        stats.selectedShowByKey,
                        stats.selectedMainStatKey,
                        stats.selectedAuxStatKey,
                        sort.paramKey,
                        sort.orderKey,
                        teamKey,
                        positionKey,
                        playersPriceFilterModel.minSelectedPrice,
                        playersPriceFilterModel.maxSelectedPrice
                    )
                }

                if (requestCode == 54) {
                    val action =
                        it.getIntExtra("extra_player_card_action", -1)

                    // Action 96 from the player card goes straight on to transfers for the same
                    // row. The flag stops the interstitial from showing when this screen resumes.
                    if (action == 96) {
                        returningFromPlayerCard = true
                        openTransfersFromMarket(lastClickedIndex)
                    }
                }

                // A completed transfer closes the market and reports RESULT_OK to the screen that
                // opened it.
                if (requestCode == 56) {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * The screen is tracked on every resume. The interstitial is skipped only for the resume that
     * follows a player card result with action 96.
     */
    override fun onResume() {
        super.onResume()

        trackScreen(stringProvider!!.getString("analytics_screen_all_players_market"))

        if (!returningFromPlayerCard) {
            showInterstitial(stringProvider!!.getString("analytics_screen_all_players_market"))
        }
        returningFromPlayerCard = false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the row index so a player card result that arrives after recreation still
        // targets the same row.
        lastClickedIndex = savedInstanceState.getInt("position")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("position", lastClickedIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Does nothing unless the DfpAds helper allows a banner in the MARKET slot. Otherwise it
     * builds a refreshing 50-size controller, which is kept in adView so onDestroy can clear it.
     */
    override fun showBanner(dfpSettings: DfpSettings, prefsService: AppPreferences) {
        if (!DfpAds.helper.shouldShowBanner(dfpSettings, prefsService, DfpAds.BannerSlot.MARKET)) {
            return
        }
        DfpAdController.Builder(
            WeakReference(this),
            dfpSettings,
            prefsService
        ).apply {
            setTextManager(stringProvider!!)
            setAdUnitId(
                DfpAds.helper.getAdUnitId(
                    dfpSettings,
                    DfpAds.BannerSlot.MARKET
                )
            )
            setAdRfSize(DfpAdController.AdRfSize.AD_SIZE_50)
            setSpot(DfpAds.BannerSlot.MARKET)
            setBannerListener(object : DfpAdController.BannerListener {
                // The ready, error and loading callbacks all do the same thing: they replace
                // whatever is in the ad container with the banner view they are given.
                override fun onBannerReady(banner: View) {
                    findViewById<FrameLayout>(ResourceIds.adContainer)!!.apply {
                        removeAllViews()
                        addView(banner)
                    }
                }

                override fun onBannerError(banner: View) {
                    findViewById<FrameLayout>(ResourceIds.adContainer)!!.apply {
                        removeAllViews()
                        addView(banner)
                    }
                }

                override fun onBannerLoading(banner: View) {
                    findViewById<FrameLayout>(ResourceIds.adContainer)!!.apply {
                        removeAllViews()
                        addView(banner)
                    }
                }
            })
            enableRefresh()

            adView = build()
        }
    }
}
