/*
 * Runs a draft transfer screen: it shows one draft player in a header and a list of candidate
 * players, all supplied by an injected interactor that takes this activity as its view. onCreate
 * reads the intent extras, sets up search, the list and the drawer, then attaches to the
 * interactor and asks it to load the draft. The interactor answers through showPlayerDetail,
 * onDraftReset, showTeamPlayers, setLoadingVisible and onError. Picking a row, or confirming from
 * a player card, opens the confirmation screen, and an OK result from it finishes this screen with
 * RESULT_OK. Filter results and typed searches go back to the interactor, which pushes new rows
 * through showTeamPlayers.
 */
package com.tordavio.fantasy.ui.draft.transfers

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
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
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.draft.DraftCompetitionRules
import com.tordavio.fantasy.domain.models.draft.DraftPlayer
import com.tordavio.fantasy.domain.models.draft.DraftTeam
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.enums.PositionType
import com.tordavio.fantasy.domain.models.enums.TransfersModeType
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.SortModel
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
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.ClickHandler
import unnamed.ContextColors
import unnamed.DraftTransferInteractor
import unnamed.DraftView
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.PlayerDataModel
import unnamed.PlayerListAdapter
import unnamed.PositionFormatter
import unnamed.StringProvider
import unnamed.ThemeProvider

class DraftTransferActivity : BaseActivity(), DraftView {

    /**
     * Filled through injectComponent and set to null in onDestroy; members use it with !!, so they
     * must run between those two points.
     */
    @Inject @JvmField var stringProvider: StringProvider? = null
    @Inject @JvmField var appHelper: ThemeProvider? = null
    /**
     * Gets this activity as its view in onCreate and is detached and dropped in onDestroy; it
     * holds the current stats, sort and team, position and owner filters that openFilters,
     * onDraftReset and the chip clicks read.
     */
    @Inject @JvmField var interactor: DraftTransferInteractor? = null

    /**
     * Built on the first showTeamPlayers and reused after that; its rows include one header before
     * the players, so adapter positions run one ahead of each player's realPosition.
     */
    private var playerAdapter: PlayerListAdapter? = null
    /**
     * Built lazily on the first onDraftReset, then refreshed in place on later calls.
     */
    private var filterAdapter: FilterAdapter? = null
    /**
     * Taken from the draft team in showTeamPlayers and forwarded to the confirmation screen; it
     * stays 0 until the first list arrives.
     */
    private var currentRound: Int = 0
    /**
     * Adapter position of the row last clicked or opened as a card; startTransferConfirmation
     * reads the row at this position, so it must be set first.
     */
    private var selectedIndex: Int = 0
    /**
     * Set by showTeamPlayers and carried across recreation through the saved instance state.
     */
    private var loaded: Boolean = false
    /**
     * All six lateinit fields are set by readIntentExtras at the start of onCreate; a missing
     * extra fails the non-null cast there.
     */
    private lateinit var draftPlayer: DraftPlayer
    private lateinit var seasonId: String
    private lateinit var transferMode: TransfersModeType
    private lateinit var teamId: String
    private lateinit var positionType: PositionType
    private lateinit var competitionRules: DraftCompetitionRules
    /**
     * Queues the delayed SearchRunnable posts; onDestroy clears it and sets it to null, so no
     * pending search runs after teardown.
     */
    private var searchHandler: Handler? = Handler()

    // --- UI actions ---

    private fun startTransferConfirmation() {
        // Reads the adapter row at selectedIndex, so both callers set selectedIndex before calling
        // this.
        val selectedPlayer = getSelectedPlayerModel()
        val intent = Intent(this, DraftTransferConfirmationActivity::class.java)
        intent.putExtra("extra_season_id_key", seasonId)
        intent.putExtra("extra_team_key", teamId)
        intent.putExtra("extra_transfer_mode_type_key", transferMode)
        intent.putExtra("extra_current_round", currentRound)
        // In FROM_TEAM mode the chosen row comes in and the screen's own player goes out;
        // otherwise the roles swap. For example, in FROM_TEAM with row player X, in is X and out
        // is draftPlayer.
        if (transferMode == TransfersModeType.FROM_TEAM) {
            intent.putExtra("extra_player_in_key", selectedPlayer.player.playerId)
            intent.putExtra("extra_player_out_key", draftPlayer.playerId)
        } else {
            intent.putExtra("extra_player_in_key", draftPlayer.playerId)
            intent.putExtra("extra_player_out_key", selectedPlayer.player.playerId)
        }
        // Request code 47; an OK result makes onActivityResult close this screen with RESULT_OK.
        startActivityForResult(intent, 47)
    }

    /**
     * Passes the interactor's current stats and sort. The team, position and owner filters are
     * sent only in FROM_TEAM mode, and the result comes back under request code 45.
     */
    private fun openFilters() {
        val intent = Intent(this, FiltersActivity::class.java)
        intent.putExtra("extra_stats_key", interactor!!.currentStats)
        intent.putExtra("extra_filter_mode_key", FilterModeModel.DRAFT)
        intent.putExtra("extra_sort_key", interactor!!.currentSort)
        if (transferMode == TransfersModeType.FROM_TEAM) {
            intent.putExtra("extra_team_filter_key", interactor!!.currentTeamFilter)
            intent.putExtra("extra_position_filter_key", interactor!!.currentPositionFilter)
            intent.putExtra("extra_owner_filter_key", interactor!!.currentOwnerFilter)
        }
        startActivityForResult(intent, 45)
    }

    /**
     * Must run before anything that reads the lateinit fields. Each extra is cast without a null
     * check.
     */
    private fun readIntentExtras() {
        draftPlayer = intent.getSerializableExtra("extra_player_key") as DraftPlayer
        seasonId = intent.getSerializableExtra("extra_season_id_key") as String
        transferMode = intent.getSerializableExtra("extra_transfer_mode_type_key") as TransfersModeType
        teamId = intent.getSerializableExtra("extra_team_key") as String
        positionType = intent.getSerializableExtra("extra_player_position_key") as PositionType
        competitionRules = intent.getSerializableExtra("extra_competitions_rules_key") as DraftCompetitionRules
    }

    /**
     * The drawer is opened from the end edge right away, so the screen's content lives inside it.
     * Any closing of the drawer leads to onBackPressed, and the slide offset drives the
     * background's alpha.
     */
    private fun setupDrawer() {
        val drawerLayout = findViewById<RfDrawerLayout>(R.id.customDrawerLayout)
        val actionBarDrawerToggle = object : ActionBarDrawerToggle(
            this, drawerLayout, findViewById<RfToolbar>(R.id.toolbar),
            R.string.drawer_open, R.string.drawer_close) {

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            // onBackPressed then finds the drawer no longer open, so it takes the branch that
            // finishes the activity and notifies the interactor.
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // closing the drawer leaves the screen
                onBackPressed()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                val backgroundView = findViewById<View>(R.id.backgroundView)
                // slideOffset runs from 0 when closed to 1 when open; for example, at 0.5 the
                // background is half opaque, so it fades in step with the drawer.
                backgroundView.alpha = slideOffset
            }
        }
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        drawerLayout.openDrawer(Gravity.END)
    }

    private fun setupSearch() {
        // Only the styling is wrapped, using appcompat's internal search_src_text and search_plate
        // child views; if it fails, the error is logged and the query listener below is still
        // installed.
        try {
            findViewById<SearchView>(R.id.searchView)
                .queryHint = stringProvider!!.getString("transfers_search_player_label")
            findViewById<SearchView>(R.id.searchView).setIconifiedByDefault(false)
            findViewById<SearchView>(R.id.searchView).isFocusable = false
            val searchEditText = findViewById<SearchView>(R.id.searchView)
                .findViewById<EditText>(R.id.search_src_text)
            searchEditText.setTextColor(ContextColors.getColor(this, R.color.white))
            searchEditText.setHintTextColor(ContextColors.getColor(this, R.color.grey_60))
            val searchPlateView = findViewById<SearchView>(R.id.searchView)
                .findViewById<View>(R.id.search_plate)
            searchPlateView.setBackgroundColor(ContextColors.getColor(this, R.color.transparent))
        } catch (e: Exception) {
            Log.e("SearchView", e.message, e)
        }

        findViewById<SearchView>(R.id.searchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(query: String): Boolean {
                    // run the search only once typing pauses
                    searchHandler!!.removeCallbacksAndMessages(null)
                    searchHandler!!.postDelayed(
                        SearchRunnable(
                            interactor,
                            query
                        ), 800
                    )
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }

                // Submitting adds nothing, because searches run only through the debounced text
                // change.
                override fun onQueryTextSubmit(query: String): Boolean = false
            })
    }

    private fun setupRecyclerView() {
        // A fixed size lets the list skip re-measuring itself when its adapter contents change.
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
    }

    /**
     * The column descriptor handed to the player adapter, titled with the localized points label.
     */
    private fun createPointsStat(): PlayerDataModel {
        val pointsTitle = stringProvider!!.getString("stats_points_label")
        return PlayerDataModel(pointsTitle, 78, 80, 0)
    }

    /**
     * Builds the adapter rows. It puts one ScPlayerModel header first, then each player with
     * realPosition set to its input index and playerAction set by mode: 1 for FROM_TEAM, else 2.
     * For example, [A, B] becomes [header, A(0), B(1)]. Empty input gives an empty list with no
     * header. The passed models are changed in place.
     */
    private fun toAdapterItems(playerModel: List<PlayerModel>): ArrayList<PlayerModel> {
        val list = ArrayList<PlayerModel>()
        for (i in playerModel.withIndex()) {
            // a header item precedes the first player
            if (i.index == 0) {
                list.add(ScPlayerModel(
                    4,
                    if (transferMode == TransfersModeType.FROM_TEAM) 0 else 1))
            }
            i.value.realPosition = i.index
            i.value.playerAction = if (transferMode == TransfersModeType.FROM_TEAM) 1 else 2
            list.add(i.value)
        }
        return list
    }

    private fun getDraftPlayerAt(position: Int): DraftPlayer {
        // The row's player must be a non-null DraftPlayer, or this cast throws.
        return playerAdapter!!.getElement(position).player as DraftPlayer
    }

    private fun getSelectedPlayerModel(): PlayerModel {
        return playerAdapter!!.getElement(selectedIndex)
    }

    /**
     * Returns the index of the first item whose key equals selectedItem, ignoring case. For
     * example, keys [all, GK, DF] with "gk" give 1. No match, or an empty list, gives 0. A null
     * model throws through the !!.
     */
    private fun findSelectedPositionIndex(model: SimpleItemFilterModel?): Int {
        var index = 0
        for (item in model!!.items) {
            if (item.key.equals(model.selectedItem, true)) {
                return index
            }
            index++
        }
        return 0
    }

    // --- Player interaction ---

    private fun onPlayerClicked(model: PlayerModel?, position: Int) {
        // Rows with a null model or player are ignored. Otherwise the keyboard is hidden, the
        // position is recorded and confirmation opens directly, without the player card.
        model?.player?.let {
            hideKeyboard(null)
            selectedIndex = position
            startTransferConfirmation()
        }
    }

    /**
     * Opens the player card under request code 46. The card mode extra is added only when the
     * interactor reports the player transferable in the current mode, so otherwise the card opens
     * without it. The list passes mode 7 and the header passes -1.
     */
    private fun openPlayerCardAt(player: DraftPlayer?, mode: Int, position: Int) {
        player?.let {
            selectedIndex = position
            val intent = Intent(this, PlayerCardActivity::class.java)
            intent.putExtra("extra_player_key", player)
            intent.putExtra("extra_player_draft_key", true)
            if (interactor!!.playerCanBeTransferred(player, transferMode).isActive) {
                intent.putExtra("extra_player_card_mode", mode)
            }
            startActivityForResult(intent, 46)
        }
    }

    // --- Dependency injection ---

    override fun injectComponent() {
        (application as TordaVioApplication).getAppComponent().inject(this)
    }

    // --- Instance state ---

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // loaded is read both here and in onCreate, from the same key.
        loaded = savedInstanceState.getBoolean("loaded")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so it lands in the same bundle that onRestoreInstanceState and
        // onCreate read back.
        outState.putBoolean("loaded", loaded)
        super.onSaveInstanceState(outState)
    }

    // --- DraftView interface ---

    override fun showPlayerDetail(player: DraftPlayer, drawableId: Int) {
        // Called by the interactor with the screen's own player. drawableId becomes the background
        // of the position badge.
        findViewById<View>(R.id.headerPlayerLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.selectedPlayerLayout).visibility = View.VISIBLE

        // FROM_TEAM marks the player as leaving, with a red label and an out arrow; the other mode
        // marks the player as arriving, with green and an in arrow. Both rotate the arrow 90
        // degrees.
        if (transferMode == TransfersModeType.FROM_TEAM) {
            val transferLabel = findViewById<TextView>(R.id.arrowTextView)
            transferLabel.text = stringProvider!!.getString("transfers_player_out_label")
            transferLabel.setTextColor(ContextColors.getColor(transferLabel.context, R.color.red_out))
            val arrowImageView = findViewById<ImageView>(R.id.arrowImageView)
            arrowImageView.setImageResource(R.drawable.ic_arrow_out)
            arrowImageView.rotation = 90f
        } else {
            val transferLabel = findViewById<TextView>(R.id.arrowTextView)
            transferLabel.text = stringProvider!!.getString("transfers_player_in_label")
            transferLabel.setTextColor(ContextColors.getColor(transferLabel.context, R.color.green_in))
            val arrowImageView = findViewById<ImageView>(R.id.arrowImageView)
            arrowImageView.setImageResource(R.drawable.ic_arrow_in)
            arrowImageView.rotation = 90f
        }

        try {
            val jerseyImageView = findViewById<ImageView>(R.id.playerImageView)
            // The jersey URL is resolved for the screen density. The default jersey shows while
            // loading and on a failed load, and the catch covers exceptions thrown while starting
            // the load.
            Picasso.get().load(DisplayUtils.resolveDensityUrl(jerseyImageView.context, player.fieldRealTeamJersey))
                .placeholder(R.drawable.field_default_jersey)
                .error(R.drawable.field_default_jersey)
                .into(findViewById<ImageView>(R.id.playerImageView))
        } catch (e: Exception) {
            findViewById<ImageView>(R.id.playerImageView).setImageResource(R.drawable.field_default_jersey)
        }

        val positionTextView = findViewById<TextView>(R.id.playerPositionTextView)
        positionTextView.text = PositionFormatter.format(player.position, stringProvider)
        positionTextView.setBackgroundResource(drawableId)

        val premium = isPremium()
        // The status view gets the inverse of isPremium for its sixth argument and a fixed false
        // for its seventh.
        findViewById<PlayerRealStatusView>(R.id.playerRealStatusView)
            .bindStatus(
                stringProvider,
                player.realStatusHealth,
                player.realStatusDiscipline,
                player.realStatusPlayProbability,
                player.realStatusUnavailable,
                !premium,
                false
            )

        val nameTextView = findViewById<TextView>(R.id.playerNameTextView)
        nameTextView.text = player.shortName

        try {
            // The strike-through flag is added to the existing paint flags only when the player's
            // real team is not in the competition.
            if (!player.isRealTeamInCompetition) {
                findViewById<TextView>(R.id.playerNameTextView).paintFlags = findViewById<TextView>(R.id.playerNameTextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } catch (ex: Exception) { ex.printStackTrace() }

        findViewById<TextView>(R.id.teamNameTextView).text = player.realTeamName
        // Price is hidden on this screen, and total points fill the stats area instead.
        findViewById<TextView>(R.id.priceValueTextView).visibility = View.GONE
        findViewById<TextView>(R.id.priceLabelTextView).visibility = View.GONE
        findViewById<TextView>(R.id.pointsValueTextView).text = player.pointsDisplayTotal
        findViewById<TextView>(R.id.pointsLabelTextView).text = stringProvider!!.getString("stats_points_label")
        findViewById<Group>(R.id.statsGroup).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.waitingForMatchImageView).visibility = View.GONE

        // With no aux stat, the secondary slot falls back to total points and the points label.
        if (player.auxStatValue != null) {
            findViewById<TextView>(R.id.secondaryStatValueTextView).text = player.auxStatValue
            findViewById<TextView>(R.id.auxStatLabel).text = player.auxStatLabel
        } else {
            findViewById<TextView>(R.id.secondaryStatValueTextView).text = player.pointsDisplayTotal
            findViewById<TextView>(R.id.auxStatLabel).text = stringProvider!!.getString("stats_points_label")
        }

        // The main slot tries mainStatValue, then the current opponent's tableDisplay, then a
        // hyphen for both value and label.
        if (player.mainStatValue != null) {
            findViewById<TextView>(R.id.mainOpponentAndOpponentsStatValue).text = player.mainStatValue
            findViewById<TextView>(R.id.mainOpponentAndOpponentsStatLabel).text = player.mainStatLabel
        } else if (player.currentOpponentModel != null && player.currentOpponentModel.tableDisplay != null) {
            findViewById<TextView>(R.id.mainOpponentAndOpponentsStatValue).text = player.currentOpponentModel.tableDisplay
            findViewById<TextView>(R.id.mainOpponentAndOpponentsStatLabel).text = player.currentOpponentModel.tableDisplay
        } else {
            findViewById<TextView>(R.id.mainOpponentAndOpponentsStatValue).text = resources.getString(R.string.hyphen_item_separator)
            findViewById<TextView>(R.id.mainOpponentAndOpponentsStatLabel).text = resources.getString(R.string.hyphen_item_separator)
        }

        // Opens the card with mode -1 and the current selectedIndex, so a confirm action from that
        // card uses the row last selected.
        findViewById<View>(R.id.selectedPlayerLayout).setOnClickListener {
            openPlayerCardAt(player, -1, selectedIndex)
        }
    }

    override fun onDraftReset() {
        findViewById<View>(R.id.headerFiltersLayout).visibility = View.VISIBLE
        // The filter button listener is replaced on every call. ClickHandler's onDebouncedClick is
        // the entry point used for it.
        findViewById<ImageView>(R.id.filtersButtonImageView).setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(v: View?) {
                openFilters()
            }
        })
        // The chips always mirror the interactor's current position filter, with the matching item
        // preselected.
        val positionFilter = interactor!!.currentPositionFilter
        if (filterAdapter == null) {
            filterAdapter = FilterAdapter(
                positionFilter.items, findSelectedPositionIndex(positionFilter),
                false, stringProvider!!,
                object : ItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        val item = filterAdapter!!.getItem(position)
                        if (item != null) {
                            // Selects the chip, then re-applies the current stats, sort, team and
                            // owner filters with only the position key replaced by this item's
                            // key.
                            filterAdapter!!.setSelectedPosition(position)
                            interactor!!.applyFilters(
                                interactor!!.currentStats.selectedShowByKey,
                                interactor!!.currentStats.selectedMainStatKey,
                                interactor!!.currentStats.selectedAuxStatKey,
                                interactor!!.currentSort.paramKey,
                                interactor!!.currentSort.orderKey,
                                interactor!!.currentTeamFilter.selectedTeamId,
                                item.key,
                                interactor!!.currentOwnerFilter.selectedItem
                            )
                        }
                    }
                })
            findViewById<RecyclerView>(R.id.filterPositionRecyclerView).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.filterPositionRecyclerView).adapter = filterAdapter
        } else {
            // Later calls reuse the adapter and reset both its items and its selected index.
            filterAdapter!!.updateItems(positionFilter.items, findSelectedPositionIndex(positionFilter))
            filterAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showTeamPlayers(draftTeam: DraftTeam, players: List<PlayerModel>) {
        // Every call marks the screen loaded and updates the round before the rows are set.
        loaded = true
        currentRound = draftTeam.round.number
        if (playerAdapter == null) {
            playerAdapter = PlayerListAdapter(
                toAdapterItems(players), createPointsStat(), stringProvider!!,
                object : ItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        // position is the adapter position, which counts the header row.
                        onPlayerClicked(playerAdapter!!.getElement(position), position)
                    }
                },
                object : ItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        // Opens the card in mode 7 for the tapped row's player.
                        openPlayerCardAt(getDraftPlayerAt(position), 7, position)
                    }
                }, false, true, isPremium()
            )
            findViewById<RecyclerView>(R.id.recyclerView).adapter = playerAdapter
        } else {
            // Rows are rebuilt through toAdapterItems, so the header and realPosition values are
            // recomputed for each new list.
            playerAdapter!!.replaceElements(toAdapterItems(players))
            playerAdapter!!.notifyDataSetChanged()
        }
    }

    // --- Activity lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the slide-in transition for this screen.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)
        if (savedInstanceState != null) {
            loaded = savedInstanceState.getBoolean("loaded")
        }
        // The order matters: the setup steps and loadDraft read the extras, and attachView must
        // come before loadDraft so the interactor's callbacks have a view.
        readIntentExtras()
        setupSearch()
        setupRecyclerView()
        setupDrawer()
        interactor!!.attachView(this)
        interactor!!.loadDraft(
            draftPlayer,
            seasonId,
            transferMode,
            teamId,
            positionType,
            competitionRules
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_draft_transfer
    }

    override fun onDestroy() {
        // Drops the string provider and the interactor, detaching this view first, then cancels
        // pending searches before super.
        stringProvider = null
        interactor?.detachView()
        interactor = null
        searchHandler?.removeCallbacksAndMessages(null)
        searchHandler = null
        super.onDestroy()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Passes the interactor's loading state to the base activity's indicator.
        setLoading(visible)
    }

    override fun onError(error: RfError) {
        // SNACKBAR_RETRY shows a snackbar whose action reruns loadDraft with the same arguments;
        // any other action goes through showError.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            showSnackbar(
                findViewById<FrameLayout>(R.id.coordinatorLayout),
                error.message(),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        interactor!!.loadDraft(
                            draftPlayer,
                            seasonId,
                            transferMode,
                            teamId,
                            positionType,
                            competitionRules
                        )
                    }
                }
            )
        } else {
            showError(error, null, stringProvider)
        }
    }

    override fun onNavigate(activityClass: Class<*>) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, with the same screen name for analytics and the interstitial in
        // both transfer modes.
        trackScreen(stringProvider!!.getString("analytics_screen_draft_transfer_from_team"))
        showInterstitial(stringProvider!!.getString("analytics_screen_draft_transfer_from_team"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results without data, are ignored for every request code.
        if (data == null || resultCode != Activity.RESULT_OK) return

        if (requestCode == 45) {
            // A null stats extra returns before anything is applied; sort is cast as non-null.
            val stats = data.getSerializableExtra("extra_stats_key") as StatsModel?
            val sort = data.getSerializableExtra("extra_sort_key") as SortModel
            val teamFilter = data.getStringExtra("extra_team_filter_key")
            val positionFilter = data.getStringExtra("extra_position_filter_key")
            val ownerFilter = data.getStringExtra("extra_owner_filter_key")
            if (stats == null) return
            if (transferMode == TransfersModeType.FROM_TEAM) {
                // Both modes pass the same eight values, taken straight from the filter screen's
                // result.
                interactor!!.applyFilters(
                    stats.selectedShowByKey,
                    stats.selectedMainStatKey,
                    stats.selectedAuxStatKey,
                    sort.paramKey,
                    sort.orderKey,
                    teamFilter,
                    positionFilter,
                    ownerFilter
                )
            } else {
                interactor!!.applyFilters(
                    stats.selectedShowByKey,
                    stats.selectedMainStatKey,
                    stats.selectedAuxStatKey,
                    sort.paramKey,
                    sort.orderKey,
                    teamFilter,
                    positionFilter,
                    ownerFilter
                )
            }
            // Refreshes the chips from the interactor's current position filter after applying.
            onDraftReset()
        } else if (requestCode == 46) {
            // A missing action defaults to -1 and does nothing; 96 starts confirmation for the row
            // at selectedIndex.
            val action = data.getIntExtra("extra_player_card_action", -1)
            if (action == 96) {
                startTransferConfirmation()
            }
        } else if (requestCode == 47) {
            // The transfer confirmation finished OK, so this screen reports OK with an empty
            // intent and closes without animation.
            setResult(Activity.RESULT_OK, Intent())
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        val drawerLayout = findViewById<RfDrawerLayout>(R.id.customDrawerLayout)
        val drawerView = findViewById<ConstraintLayout>(R.id.drawerView)
        // With the drawer open, back only closes it, and onDrawerClosed then calls back in to take
        // the else branch.
        if (drawerLayout.isDrawerOpen(drawerView)) {
            findViewById<RfDrawerLayout>(R.id.customDrawerLayout).closeDrawer(drawerView)
        } else {
            super.onBackPressed()
            // The interactor is told after super.onBackPressed has begun finishing the activity.
            interactor!!.onNavigateBack()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Holds the interactor weakly, so a queued run does not keep it alive, and keeps the query
     * until it runs. If the interactor has been collected when it runs, the search is skipped.
     */
    private class SearchRunnable(
        interactor: DraftTransferInteractor?,
        private val query: String
    ) : Runnable {
        private val interactorRef: WeakReference<DraftTransferInteractor?> = WeakReference(interactor)

        override fun run() {
            val interactor = interactorRef.get()
            if (interactor != null) {
                // The query is the text from the keystroke that posted this runnable.
                interactor.search(query)
            }
        }
    }
}
