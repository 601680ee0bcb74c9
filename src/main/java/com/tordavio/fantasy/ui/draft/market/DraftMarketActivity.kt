/*
 * Shows a searchable, filterable list of players that a draft team can take from the market, laid
 * out inside a drawer that opens from the end side as soon as the screen starts. The injected
 * interactor is bound as presenter in onCreate, loads players whenever onResume finds dataLoaded
 * false, and calls back through the DraftMarketView methods to fill the list and the position
 * chips. Search text is debounced through a Handler, and filter changes come either from the
 * position chips or from the filters screen's result. Tapping a row opens the player card
 * (eliminated team) or the transfer screen (otherwise), and both paths locate the player through
 * selectedIndex.
 */
package com.tordavio.fantasy.ui.draft.market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.draft.DraftCompetitionRules
import com.tordavio.fantasy.domain.models.enums.DraftState
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.enums.TransfersModeType
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.SortModel
import com.tordavio.fantasy.domain.models.filters.StatsModel
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity
import com.tordavio.fantasy.ui.filters.FiltersActivity
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_draft_market.*
import unnamed.ClickHandler
import unnamed.ContextColors
import unnamed.DraftMarketInteractor
import unnamed.DraftMarketView
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.PlayerDataModel
import unnamed.PlayerListAdapter
import unnamed.StringProvider
import unnamed.ThemeProvider

class DraftMarketActivity : BaseActivity(), DraftMarketView {

    @Inject @JvmField var stringProvider: StringProvider? = null
    @Inject @JvmField var tracker: ThemeProvider? = null
    /**
     * Receives this activity in initPresenter and is cleared in onDestroy, so any `!!` use of it
     * after destruction throws.
     */
    @Inject @JvmField var interactor: DraftMarketInteractor? = null

    private var playersAdapter: PlayerListAdapter? = null
    private var userTeam: DraftUserTeam? = null
    private var teamId: String? = null
    private var leagueId: String? = null
    /**
     * Adapter index of the last tapped row; selectedPlayer reads it, so every path that opens the
     * transfer screen must set it first.
     */
    private var selectedIndex = 0
    private var positionFilterAdapter: FilterAdapter? = null
    private var competitionRules: DraftCompetitionRules? = null
    /**
     * Set true by onPlayersLoaded and reset by openTransferScreen, so returning from a transfer
     * triggers a fresh load in onResume.
     */
    private var dataLoaded = false
    /**
     * Transfer actions are offered only while this is true and teamEliminated is false; both come
     * from the intent extra and never change afterwards.
     */
    private var draftOpen = false
    private var teamEliminated = false
    /**
     * Created while the activity is constructed, so the posted search runnables run on that
     * thread's looper.
     */
    private var searchHandler: Handler? = Handler()

    override fun getLayoutId() = R.layout.activity_draft_market

    override fun onTargetActivityClass(activityClass: Class<*>) {}

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    /**
     * Injection must precede initPresenter because interactor is null until then, and
     * readIntentExtras must run before onResume, which loads by leagueId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)
        injectComponent()
        interactor!!.initPresenter(this)
        readIntentExtras()
        setupSearchView()
        setupRecyclerView()
        setupDrawer()
    }

    /**
     * Dropping the handler's queued callbacks stops a debounced search from reaching an interactor
     * that has already been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        interactor?.onDestroy()
        interactor = null
        searchHandler?.removeCallbacksAndMessages(null)
        searchHandler = null
        stringProvider = null
    }

    /**
     * The load here is skipped while dataLoaded is true, so a plain pause and resume does not
     * refetch the list.
     */
    override fun onResume() {
        super.onResume()
        trackScreen(stringProvider!!.getString("analytics_screen_draft_market"))
        showInterstitial(stringProvider!!.getString("analytics_screen_draft_market"))
        if (!dataLoaded) {
            interactor!!.loadPlayers(leagueId)
        }
    }

    fun currentStringProvider(): StringProvider? = stringProvider

    /**
     * The first delivery builds the adapter and attaches it. Later deliveries reuse it and replace
     * its elements, which keeps its click listeners and the position chips intact.
     */
    override fun onPlayersLoaded(players: List<PlayerModel>) {
        dataLoaded = true
        if (playersAdapter == null) {
            playersAdapter = PlayerListAdapter(
                manager = stringProvider!!,
                elements = prepareModels(players) as ArrayList<PlayerModel>,
                playerDataModel = buildPointsStatColumn(),
                itemActionListener = object : ItemClickListener {
                    override fun onItemClick(view: View?, index: Int) {
                        val model = playersAdapter!!.getElement(index)
                        handlePlayerSelection(model, index)
                    }
                },
                playerCardClickListener = object : ItemClickListener {
                    override fun onItemClick(view: View?, index: Int) {
                        openPlayerCard(playersAdapter!!.getElement(index), index)
                    }
                },
                showStats = false,
                showBadge = true,
                showInfo = isPremium
            )
            rv_pricing_market!!.adapter = playersAdapter
        } else {
            playersAdapter!!.replaceElements(prepareModels(players))
            playersAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A retryable error gets a snackbar whose action repeats the same league load; every other
     * action goes to the generic error display.
     */
    override fun onError(error: RfError) {
        val actionText = error.action()
        if (actionText == ErrorAction.SNACKBAR_RETRY) {
            showSnackbar(coordinatorLayout, error.message()) {
                interactor!!.loadPlayers(leagueId)
            }
        } else {
            showError(error, null, stringProvider)
        }
    }

    /**
     * While the drawer is open, back only closes it. Once it is closed, back finishes the activity
     * with no exit animation.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(main_content)) {
            drawer.closeDrawer(main_content)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The team extra is required. A missing team or teamEliminated value throws through `!!`
     * before any view is set up.
     */
    private fun readIntentExtras() {
        val userTeam = intent.getSerializableExtra("extra_draft_user_team_market_key") as DraftUserTeam
        this.userTeam = userTeam
        teamId = userTeam.team!!.id
        leagueId = userTeam.leagueId
        competitionRules = userTeam.competitionRules
        draftOpen = userTeam.state == DraftState.OPENED
        teamEliminated = userTeam.teamEliminated!!
    }

    /**
     * Match is case-insensitive and the first hit wins; e.g. keys ["all","gk","def"] with
     * selectedItem "DEF" gives 2, and no match gives 0.
     */
    private fun findSelectedPositionIndex(currentPositionFilter: SimpleItemFilterModel): Int {
        currentPositionFilter.items.forEachIndexed { index, simpleItem ->
            if (simpleItem.key.equals(currentPositionFilter.selectedItem, ignoreCase = true)) return index
        }
        return 0
    }

    private fun buildPointsStatColumn(): PlayerDataModel {
        return PlayerDataModel(stringProvider!!.getString("stats_points_label"), 78, 80, 0)
    }

    /**
     * Styling looks up internal SearchView children by id; if that fails it is only logged and the
     * query listener below is still installed.
     */
    private fun setupSearchView() {
        try {
            searchView.apply {
                setQueryHint(currentStringProvider()!!.getString("transfers_search_player_label"))
                setIconifiedByDefault(false)
                this.isFocusable = false
                val searchText = findViewById<EditText>(R.id.search_src_text)
                searchText.setTextColor(ContextColors.getColor(this@DraftMarketActivity, R.color.white))
                searchText.setHintTextColor(ContextColors.getColor(this@DraftMarketActivity, R.color.grey_60))
                findViewById<View>(R.id.search_plate).setBackgroundColor(
                    ContextColors.getColor(this@DraftMarketActivity, R.color.transparent)
                )
            }
        } catch (e: Exception) {
            Log.e("SearchView", e.message, e)
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // Debounce: only the last query within 800 ms reaches the interactor
                searchHandler!!.removeCallbacksAndMessages(null)
                searchHandler!!.postDelayed(SearchQueryRunnable(interactor, query), 800)
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            // Submitting does not start a search of its own, because typing already queued one;
            // clearing focus just dismisses the input.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return false
            }
        })
    }

    private fun setupRecyclerView() {
        rv_pricing_market!!.setHasFixedSize(true)
        rv_pricing_market!!.layoutManager = LinearLayoutManager(this@DraftMarketActivity)
    }

    /**
     * The drawer opens immediately, so this screen is presented as an end-side panel over the
     * previous content.
     */
    private fun setupDrawer() {
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            // After the close, onBackPressed sees no open drawer and finishes the activity, so
            // dismissing the panel closes the screen.
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                onBackPressed()
            }

            // slideOffset runs from 0 (closed) to 1 (open), so a half-open drawer sets the
            // background alpha to 0.5.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                backgroundView.alpha = slideOffset
            }
        }

        drawer.addDrawerListener(toggle)
        drawer.openDrawer(GravityCompat.END)
    }

    override fun setLoading(loading: Boolean) {
        showProgress(loading)
    }

    /**
     * The chip adapter is built on the first call only; later calls swap in the new position items
     * and reselect the matching chip.
     */
    override fun showHeaderFilters() {
        headerFiltersLayout.visibility = View.VISIBLE
        b_pricing_filters.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(view: View?) {
                openFiltersScreen()
            }
        })

        val currentPositionFilter = interactor!!.availablePositions
        if (positionFilterAdapter == null) {
            val availablePositions = currentPositionFilter.items
            val selectedPosition = findSelectedPositionIndex(currentPositionFilter)
            positionFilterAdapter = FilterAdapter(
                availablePositions,
                selectedPosition, false,
                stringProvider!!,
                object : ItemClickListener {
                    // A chip tap re-applies every current stats, sort, team and owner value from
                    // the interactor, changing only the position key.
                    override fun onItemClick(view: View?, index: Int) {
                        val item = positionFilterAdapter!!.getItem(index)
                        item?.let {
                            positionFilterAdapter!!.setSelectedPosition(index)
                            interactor!!.applyFilters(interactor!!.currentStats.selectedShowByKey,
                                interactor!!.currentStats.selectedMainStatKey,
                                interactor!!.currentStats.selectedAuxStatKey,
                                interactor!!.currentSort.paramKey,
                                interactor!!.currentSort.orderKey,
                                interactor!!.currentTeamFilter.selectedTeamId,
                                item.key,
                                interactor!!.currentOwnerFilter.selectedItem)
                        }
                    }
                })
            filterPositionRecyclerView.apply {
                layoutManager =
                    LinearLayoutManager(this@DraftMarketActivity, RecyclerView.HORIZONTAL, false)
                adapter = positionFilterAdapter
            }
        } else {
            positionFilterAdapter!!.updateItems(currentPositionFilter.items,
                findSelectedPositionIndex(currentPositionFilter))
            positionFilterAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Each model gets its list index as realPosition, and playerAction 1 only when the draft is
     * open, the team is active and the interactor reports the player as transferable. E.g. three
     * players with the draft closed all get 0.
     */
    private fun prepareModels(list: List<PlayerModel>): MutableList<PlayerModel> {
        val models = mutableListOf<PlayerModel>()
        for (i in list.indices) {
            val playerModel = list[i]
            playerModel.realPosition = i
            if (!teamEliminated && draftOpen) {
                val status = interactor!!.playerCanBeTransferred(playerModel.player)
                playerModel.playerAction = if (status.isActive) 1 else 0
            } else {
                playerModel.playerAction = 0
            }
            models.add(playerModel)
        }
        return models
    }

    /**
     * The team-filter call runs before the filter models are read, so the extras reflect its
     * effect. The result returns to onActivityResult under request code 55.
     */
    private fun openFiltersScreen() {
        interactor!!.onTeamFilterSelected("")
        val intent = Intent(this, FiltersActivity::class.java)
        intent.putExtra("extra_stats_key", interactor!!.currentStats)
        intent.putExtra("extra_sort_key", interactor!!.currentSort)
        intent.putExtra("extra_team_filter_key", interactor!!.currentTeamFilter)
        intent.putExtra("extra_position_filter_key", interactor!!.availablePositions)
        intent.putExtra("extra_owner_filter_key", interactor!!.currentOwnerFilter)
        intent.putExtra("extra_filter_mode_key", FilterModeModel.DRAFT)
        startActivityForResult(intent, 55)
    }

    /**
     * Only an OK result that carries data is handled. Code 55 is the filters screen and 54 is the
     * player card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 55) {
                val stats = data.getSerializableExtra("extra_stats_key") as StatsModel?
                val sort = data.getSerializableExtra("extra_sort_key") as SortModel?
                val resetFilter = data.getSerializableExtra("extra_filter_reset_key") as Boolean
                val selectedTeamFilter = data.getStringExtra("extra_team_filter_key")
                val selectedPositionFilter = data.getStringExtra("extra_position_filter_key")
                val selectedOwnerFilter = data.getStringExtra("extra_owner_filter_key")

                if (stats != null && sort != null) {
                    // Resetting first means the applied values are layered on a cleared filter
                    // state rather than the previous one.
                    if (resetFilter) interactor!!.reset()

                    interactor!!.applyFilters(
                        stats.selectedShowByKey,
                        stats.selectedMainStatKey,
                        stats.selectedAuxStatKey,
                        sort.paramKey,
                        sort.orderKey,
                        selectedTeamFilter,
                        selectedPositionFilter,
                        selectedOwnerFilter
                    )
                }
            } else if (requestCode == 54) {
                // A missing action extra yields -1, and only 96 leads to the transfer screen.
                val result = data.getIntExtra("extra_player_card_action", -1)
                if (result == 96) {
                    openTransferScreen()
                }
            }
        }
    }

    /**
     * The transfer screen receives the player at selectedIndex along with league, team and rules.
     * Clearing dataLoaded makes the next onResume reload the list.
     */
    private fun openTransferScreen() {
        val model = selectedPlayer
        dataLoaded = false
        val intent = Intent(this, DraftTransferActivity::class.java)
        intent.putExtra("extra_player_key", model.player)
        intent.putExtra("extra_season_id_key", leagueId)
        intent.putExtra("extra_transfer_mode_type_key", TransfersModeType.FROM_MARKET)
        intent.putExtra("extra_team_key", teamId)
        intent.putExtra("extra_player_position_key", model.position)
        intent.putExtra("extra_competitions_rules_key", competitionRules)
        startActivity(intent)
    }

    /**
     * A row without a player is ignored. An eliminated team can only view the card, while any
     * other team goes straight to the transfer screen.
     */
    private fun handlePlayerSelection(model: PlayerModel?, index: Int) {
        if (model?.player == null) return
        selectedIndex = index
        if (teamEliminated) {
            hideKeyboard(null)
            openPlayerCard(model, index)
        } else {
            hideKeyboard(null)
            openTransferScreen()
        }
    }

    /**
     * The card gets the transfer mode extra only under the same open-and-not-eliminated check that
     * prepareModels uses. Its answer comes back under request code 54.
     */
    private fun openPlayerCard(model: PlayerModel?, index: Int) {
        if (model?.player == null) return
        selectedIndex = index
        val intent = Intent(this, PlayerCardActivity::class.java)
        intent.putExtra("extra_player_key", model.player)
        intent.putExtra("extra_player_draft_key", true)
        if (!teamEliminated && draftOpen) {
            val status = interactor!!.playerCanBeTransferred(model.player)
            if (status.isActive) {
                intent.putExtra("extra_player_card_mode", 7)
            }
        }

        startActivityForResult(intent, 54)
    }

    /**
     * Reads the adapter at call time, so it returns whatever element now sits at selectedIndex.
     */
    private val selectedPlayer: PlayerModel
        get() = playersAdapter!!.getElement(selectedIndex)

    /**
     * Declared as a nested, not inner, class, so a queued instance holds no reference to the
     * activity.
     */
    private class SearchQueryRunnable(
        interactor: DraftMarketInteractor?,
        private val query: String
    ) : Runnable {
        // The runnable holds the interactor only weakly, so a search still queued after onDestroy
        // does not keep it reachable; if it has been collected, the search is skipped.
        private val interactorRef = WeakReference(interactor)

        override fun run() {
            val interactor = interactorRef.get()
            if (interactor != null) {
                interactor.searchPlayers(query)
            }
        }
    }
}
