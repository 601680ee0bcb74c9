/*
 * Shows a drawer of bench substitution candidates for one salary-cap player taken from the
 * launching intent, and reports choices back to a presenter. onCreate reads the intent, attaches
 * the presenter and asks it to load that player, then prepares the list, a disabled search field
 * and a drawer that opens at once. The presenter answers through the view methods:
 * showPlayerDetails fills the header, showPlayers builds or refreshes the list, and
 * setupPositionFilters shows the filter bar. Row taps and some player-card results pass a row's
 * player to presenter.onPlayerSelected, while filter results go to presenter.applyFilters.
 */
package com.tordavio.fantasy.ui.salary_cap.subs

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.enums.TransfersModeType
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.FilterUtils
import com.tordavio.fantasy.domain.models.filters.StatsModel
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.RankModel
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel
import com.tordavio.fantasy.ui.filters.FiltersActivity
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subs_team_bench.*
import unnamed.ClickHandler
import unnamed.ContextColors
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.PlayerDataModel
import unnamed.PositionColors
import unnamed.PositionFormatter
import unnamed.ScPlayersAdapter
import unnamed.ScTeamSubsBenchPresenter
import unnamed.ScTeamSubsBenchView
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScTeamSubsBenchActivity : BaseActivity(), ScTeamSubsBenchView {

    /**
     * Set in onActivityResult when the player card returns action 97 or 98. onResume reads it to
     * skip the interstitial once, then clears it.
     */
    private var returnedFromCard: Boolean = false
    /**
     * Player from the intent. Its isBenched flag picks the header arrow and each row's action
     * code, and every read uses !!, so it must be set before the presenter calls back.
     */
    private var selectedPlayer: ScPlayer? = null
    /**
     * Created on the first showPlayers call and reused after that, so later calls only swap its
     * items.
     */
    private var playersAdapter: ScPlayersAdapter? = null
    /**
     * Adapter position of the last row whose card was opened. It is kept in saved state so that a
     * card result can re-select the same row after recreation.
     */
    private var selectedPosition = 0
    private var isOngoingRound: Boolean = false

    @Inject @JvmField var translator: StringProvider? = null
    @Inject @JvmField var presenter: ScTeamSubsBenchPresenter? = null
    /**
     * Injected but not read anywhere in this class.
     */
    @Inject @JvmField var extraDependency: ThemeProvider? = null

    // Lifecycle -----------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slide-in pair; finishWithTransition plays the matching slide-out.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)

        // Runs first so that isOngoingRound and selectedPlayer are set, and the presenter
        // attached, before the list and header are built from them.
        readIntentExtras()
        setupExtraViews()
        setupRecyclerView()
        setupSearchView()
        // Last step: this opens the drawer immediately, so the screen appears as a sliding panel.
        setupDrawer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // translator is cleared after super.onDestroy, so any later translator!! call on this
        // instance throws.
        translator = null
        presenter?.detach()
        presenter = null
    }

    override fun onResume() {
        super.onResume()

        // The screen is tracked on every resume. The interstitial is skipped only on the resume
        // that follows a card result with action 97 or 98, because returnedFromCard is reset right
        // after.
        trackScreen(translator!!.getString(ANALYTICS_SCREEN_TEAM_SUBS))
        if (!returnedFromCard) {
            showInterstitial(translator!!.getString(ANALYTICS_SCREEN_TEAM_SUBS))
        }
        returnedFromCard = false
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt(EXTRA_POSITION_KEY, selectedPosition)
        super.onSaveInstanceState(bundle)
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)

        selectedPosition = bundle.getInt(EXTRA_POSITION_KEY)
    }

    override fun onBackPressed() {
        // The first back press only closes the drawer. Closing fires onDrawerClosed, which calls
        // onBackPressed again, and this time the drawer is closed, so super.onBackPressed runs.
        if (drawer_layout.isDrawerOpen(drawer_content_layout)) {
            drawer_layout.closeDrawer(drawer_content_layout)
            return
        }

        super.onBackPressed()

        // Passing zeros plays no exit animation after the drawer's own close animation.
        overridePendingTransition(0, 0)
    }

    override fun onLoadError(error: RfError) {
        showError(error, null, translator)
    }

    override fun onNavigateTo(activityClass: Class<*>) {
    }

    override fun finishWithTransition() {
        finish()

        overridePendingTransition(
                R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
    }

    override fun showLoading(loading: Boolean) {
        setLoading(loading)
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this@ScTeamSubsBenchActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subs_team_bench
    }

    protected fun setupExtraViews() {
    }

    /**
     * Throws if translator is already null, e.g. after onDestroy.
     */
    fun requireTranslator(): StringProvider {
        return translator!!
    }

    /**
     * Shows the filter bar. The button is debounced through ClickHandler so a double tap opens
     * FiltersActivity once, and the position chips come from FilterUtils defaults in a horizontal
     * row.
     */
    override fun setupPositionFilters() {
        headerFiltersLayout.visibility = View.VISIBLE

        button_filters.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(v: View?) {
                openFilters()
            }
        })

        val currentPositionFilter = FilterUtils.getPositionsDefaults(translator)

        val positionAdapter = FilterAdapter(
                currentPositionFilter.items, 0, true, translator!!, null)

        filterPositionRecyclerView.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false)

        filterPositionRecyclerView.adapter = positionAdapter
    }

    /**
     * First call: builds the adapter with two listeners, a row tap that selects the player and a
     * second that opens the player card in mode 3 with the player taken from the row.
     * isOngoingRound and isPremium are fixed at that moment. Later calls only replace items and
     * redraw the whole list.
     */
    override fun showPlayers(players: List<PlayerModel>) {

        if (playersAdapter == null) {
            // The cast holds because toPlayerModels builds an ArrayList.
            playersAdapter = ScPlayersAdapter(
                    toPlayerModels(players) as ArrayList<PlayerModel>,
                    createStatsLabels(),
                    translator!!,
                    object : ItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            onPlayerSlotSelected(this@ScTeamSubsBenchActivity, position)
                        }
                    }, object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    openPlayerCardFromAdapter(this@ScTeamSubsBenchActivity, position,
                            3, null)
                }
            }, isOngoingRound, true, isPremium)

            playersRecyclerView.layoutManager = LinearLayoutManager(this)
            playersRecyclerView.adapter = playersAdapter
        } else {
            playersAdapter!!.setItems(toPlayerModels(players))
            playersAdapter!!.notifyDataSetChanged()
        }
    }

    private fun selectPlayer(position: Int) {
        // Takes the row's player, casts it to ScPlayer and hands it to the presenter, which drives
        // the swap.
        presenter!!.onPlayerSelected(playersAdapter!!.getItem(position)?.player as ScPlayer)
    }

    override fun showPlayerDetails(player: ScPlayer) {
        headerPlayerLayout.visibility = View.VISIBLE
        selectedPlayerLayout.visibility = View.VISIBLE
        // A benched selected player gets the green "in" label and arrow, anyone else the red "out"
        // one. Both arrows are rotated 90 degrees.
        if (isSelectedPlayerBenched()) {
            arrowTextView.text = translator!!.getString("transfers_player_in_label")
            arrowTextView.setTextColor(ContextColors.getColor(arrowTextView.context,
                    R.color.green_in))
            arrowImageView.setImageResource(R.drawable.ic_arrow_in)
            arrowImageView.rotation = 90f
        } else {
            arrowTextView.text = translator!!.getString("transfers_player_out_label")
            arrowTextView.setTextColor(ContextColors.getColor(arrowTextView.context,
                    R.color.red_out))
            arrowImageView.setImageResource(R.drawable.ic_arrow_out)
            arrowImageView.rotation = 90f
        }

        // The jersey loads asynchronously with the default jersey as placeholder and on error; the
        // catch covers exceptions raised while building the request.
        try {
            Picasso.get()
                    .load(DisplayUtils.resolveDensityUrl(playerImageView.context, player.fieldRealTeamJersey))
                    .placeholder(R.drawable.field_default_jersey)
                    .error(R.drawable.field_default_jersey)
                    .into(playerImageView)
        } catch (e: Exception) {
            playerImageView.setImageResource(R.drawable.field_default_jersey)
        }

        playerPositionTextView.text = PositionFormatter.formatPosition(player.position, translator)
        playerPositionTextView.setBackgroundResource(PositionColors.getBackgroundRes(player.position))

        player_real_status_view.bindStatus(
                translator,
                player.realStatusHealth,
                player.realStatusDiscipline,
                player.realStatusPlayProbability,
                player.realStatusUnavailable,
                !isPremium,
                false)

        playerNameTextView.text = player.shortName

        try {
            if (!player.isRealTeamInCompetition) {
                playerNameTextView.paintFlags = playerNameTextView.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        teamNameTextView.text = player.realTeamName
        // Shown as a Double string, so a value of 5 appears as "5.0".
        priceValueTextView.text = player.value.toDouble().toString()
        priceLabelTextView.text = translator!!.getString("stats_value_label")

        pointsValueTextView.text = player.pointsDisplayTotal
        pointsLabelTextView.text = translator!!.getString("stats_points_label")

        // The waiting icon replaces the stats only while a round is ongoing and the player has not
        // played yet; otherwise the two configured stats are shown.
        if (isOngoingRound && player.isWaitingForMatch) {
            statsGroup.visibility = View.GONE
            waitingForMatchImageView.visibility = View.VISIBLE
        } else {
            player_stat_1_value.text = player.mainStatValue
            player_stat_1_label.text = player.mainStatLabel

            player_stat_2_value.text = player.auxStatValue
            player_stat_2_label.text = player.auxStatLabel

            statsGroup.visibility = View.VISIBLE
            waitingForMatchImageView.visibility = View.GONE
        }

        // The tag reads captain or vice-captain and uses the matching background.
        if (player.isCaptain || player.isSubCaptain) {
            player_captain_tag.text = PositionFormatter.formatRank(player.isCaptain, translator)
            player_captain_tag.visibility = View.VISIBLE
            player_captain_tag.setBackgroundResource(
                    if (player.isCaptain) R.drawable.shape_rank_captain else R.drawable.shape_rank_vicecaptain)
        }
    }

    private fun isSelectedPlayerBenched(): Boolean {
        return selectedPlayer!!.isBenched
    }

    private fun setupRecyclerView() {
        // Fixed size is set once here; showPlayers sets the layout manager again when it first
        // creates the adapter.
        playersRecyclerView.setHasFixedSize(true)
        playersRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Shows the search header in a disabled state: half transparent, not enabled or focusable,
     * with white text and grey hint on a transparent plate. Any exception, such as a missing inner
     * view, is logged so onCreate continues.
     */
    private fun setupSearchView() {
        try {
            searchView.queryHint = requireTranslator().getString("transfers_search_player_label")
            searchView.setIconifiedByDefault(false)

            searchView.alpha = .5f
            searchView.isEnabled = false
            searchView.isFocusable = false
            val searchPlate = searchView.findViewById<EditText>(R.id.search_src_text) as EditText
            searchPlate.setTextColor(ContextColors.getColor(this, R.color.white))
            searchPlate.setHintTextColor(ContextColors.getColor(this, R.color.grey_60))
            searchPlate.isEnabled = false

            val search: View = searchView.findViewById(R.id.search_plate)!!
            search.setBackgroundColor(ContextColors.getColor(this, R.color.transparent))

            headerSearchPlayersLayout.visibility = View.VISIBLE

        } catch (e: Exception) {
            Log.e("SearchView", e.message, e)
        }

    }

    private fun setupDrawer() {
        // Closing the drawer leaves the screen through onBackPressed, and the slide offset, from 0
        // closed to 1 open, drives the backdrop alpha so it fades with the drawer.
        val toggle = object : ActionBarDrawerToggle(
                this,
                drawer_layout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close) {

            // Closing the drawer leaves the screen, as the drawer is the whole page.
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                onBackPressed()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)

                backgroundView.alpha = slideOffset
            }
        }
        drawer_layout.addDrawerListener(toggle)
        // Opens from the end edge, the side the drawer layout expects for this content.
        drawer_layout.openDrawer(Gravity.END)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with no data or with a code other than RESULT_OK are ignored.
        data?.let {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == PLAYER_CARD_REQUEST_CODE) {
                    val action = data.getIntExtra(PLAYER_CARD_ACTION_KEY, -1)
                    // For action 97 or 98 the row at selectedPosition is selected again, and the
                    // flag keeps the next onResume from showing an interstitial.
                    if (action == 97 || action == 98) {
                        returnedFromCard = true
                        selectPlayer(selectedPosition)
                    }
                } else if (requestCode == FILTERS_REQUEST_CODE) {
                    // A missing StatsModel is ignored; otherwise its show-by, main and aux stat
                    // keys go to the presenter.
                    val model = data.getSerializableExtra(EXTRA_STATS_KEY) as StatsModel?
                    model?.let {
                        presenter!!.applyFilters(model.selectedShowByKey,
                                model.selectedMainStatKey,
                                model.selectedAuxStatKey)
                    }
                }
            }
        }
    }

    /**
     * With a null player the player comes from the adapter row and that row is stored in
     * selectedPosition for a later re-select; a given player leaves selectedPosition unchanged.
     * Captains and vice-captains also get a RankModel with their formatted rank.
     */
    private fun openPlayerCardFromAdapter(activity: ScTeamSubsBenchActivity,
                                          newPosition: Int,
                                          mode: Int,
                                          player: ScPlayer?) {

        val playerToShow: ScPlayer
        if (player == null) {
            playerToShow = activity.playersAdapter?.getItem(newPosition)?.player as ScPlayer
            selectedPosition = newPosition
        } else {
            playerToShow = player
        }
        val intent = Intent(activity, PlayerCardActivity::class.java)
        intent.putExtra(EXTRA_PLAYER_KEY, playerToShow)
        intent.putExtra("extra_player_card_mode", mode)
        if (playerToShow.isCaptain || playerToShow.isSubCaptain) {
            intent.putExtra("extra_player_rank_key",
                    RankModel(PositionFormatter.formatRank(playerToShow.isCaptain, translator),
                            playerToShow.isCaptain))
        }
        startActivityForResult(intent, PLAYER_CARD_REQUEST_CODE)
    }

    private fun onPlayerSlotSelected(activity: ScTeamSubsBenchActivity, position: Int) {
        activity.selectPlayer(position)
    }

    /**
     * Sends the presenter's current stats plus fixed mode flags; the chosen stats come back in
     * onActivityResult under FILTERS_REQUEST_CODE.
     */
    private fun openFilters() {
        val intent = Intent(this, FiltersActivity::class.java)
        intent.putExtra(EXTRA_STATS_KEY, presenter!!.getStats())
        intent.putExtra(EXTRA_FILTER_MODE_KEY, FilterModeModel.DRAFT)
        intent.putExtra(EXTRA_TRANSFER_MODE_TYPE_KEY, TransfersModeType.FROM_TEAM)
        intent.putExtra(EXTRA_SHOW_CURRENT_ROUND_KEY, true)

        startActivityForResult(intent, FILTERS_REQUEST_CODE)
    }

    /**
     * Copies the list with one header row in front, whose second argument is 1 for a benched
     * selected player and 0 otherwise. Each input model is changed in place: realPosition becomes
     * its index in the input, and playerAction is 2 if the selected player is benched, else 1.
     * Example: [A, B] gives [header, A(0), B(1)], so adapter positions are one ahead of
     * realPosition. An empty input gives an empty list with no header.
     */
    private fun toPlayerModels(list: List<PlayerModel>): List<PlayerModel> {
        val players = ArrayList<PlayerModel>()

        // Mapping indices back to elements yields the list items in order, paired with their
        // index.
        for ((i, playerModel) in list.indices.map { list[it] }.withIndex()) {
            if (i == 0) {
                // header row placed before the first player
                val scPlayerModel = ScPlayerModel(4,
                        if (selectedPlayer!!.isBenched) 1 else 0)
                players.add(scPlayerModel)
            }

            playerModel.realPosition = i
            playerModel.playerAction =
                    if (selectedPlayer!!.isBenched) 2
                    else 1
            players.add(playerModel)
        }

        return players
    }

    /**
     * The cast to ScPlayer throws if the player extra is missing. The presenter is attached before
     * loadPlayer so that its callbacks have a view.
     */
    private fun readIntentExtras() {
        intent?.let {
            isOngoingRound = intent.getBooleanExtra(EXTRA_SC_IS_ONGOING_ROUND_KEY, false)
            selectedPlayer = intent.getSerializableExtra(EXTRA_PLAYER_KEY) as ScPlayer

            presenter!!.attach(this)
            presenter!!.loadPlayer(selectedPlayer!!)
        }
    }

    /**
     * Both labels are the points and minutes strings; only the numeric arguments differ between an
     * ongoing round and other rounds.
     */
    private fun createStatsLabels(): PlayerDataModel {
        return if (isOngoingRound) {
            PlayerDataModel(
                    translator!!.getString("stats_points_label"),
                    84,
                    translator!!.getString("stats_minutes_label"),
                    84,
                    83)
        } else {
            PlayerDataModel(
                    translator!!.getString("stats_points_label"),
                    80,
                    translator!!.getString("stats_minutes_label"),
                    83,
                    83)
        }
    }

    /**
     * The two request codes route results in onActivityResult. EXTRA_POSITION_KEY is used only in
     * the saved-state bundle, not in intents.
     */
    companion object {
        private val EXTRA_POSITION_KEY = "extra_position_key"
        private const val EXTRA_PLAYER_KEY = "extra_player_key"
        private const val EXTRA_SC_IS_ONGOING_ROUND_KEY = "is_ongoing_round_key"
        private const val EXTRA_STATS_KEY = "extra_stats_key"
        private const val EXTRA_FILTER_MODE_KEY = "extra_filter_mode_key"
        private const val EXTRA_TRANSFER_MODE_TYPE_KEY = "extra_transfer_mode_type_key"
        private const val EXTRA_SHOW_CURRENT_ROUND_KEY = "extra_show_current_round_key"
        private const val PLAYER_CARD_ACTION_KEY = "extra_player_card_action"
        private const val ANALYTICS_SCREEN_TEAM_SUBS = "analytics_screen_team_subs"
        private const val PLAYER_CARD_REQUEST_CODE = 64
        private const val FILTERS_REQUEST_CODE = 45
    }
}
