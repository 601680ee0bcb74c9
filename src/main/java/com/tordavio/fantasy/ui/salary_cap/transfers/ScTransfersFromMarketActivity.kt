/*
 * Shows the market players that can replace one team player, in a side drawer that opens as soon
 * as the screen is created. onCreate reads the team, the transfer rules and the player being
 * replaced from intent extras, attaches itself to the presenter and asks it to load players. The
 * overridden view methods then fill the header, the position filters, the player list and the
 * transfer bar. A row's add button transfers that row at once. Tapping the row opens the player
 * card for a result, and a matching result transfers the row remembered in selectedPosition.
 * Closing the drawer leaves the screen.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.filters.FilterUtils
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.TransferData
import com.tordavio.fantasy.ui.component.RfDrawerLayout
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.player.PlayerRealStatusView
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.ui.salary_cap.transfers.component.HeaderTransferBarView
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import javax.inject.Inject
import unnamed.ContextColors
import unnamed.FilterAdapter
import unnamed.ItemClickListener
import unnamed.PlayerDataModel
import unnamed.PositionFormatter
import unnamed.ScTransfersAdapter
import unnamed.StringProvider
import unnamed.ThemeProvider
import unnamed.TransferPresenter
import unnamed.TransfersFromMarketView

/**
 * Simple activity to show all the players available on the market. Selecting one of the players
 * on the drawer transfers them into the team.
 */
class ScTransfersFromMarketActivity : BaseActivity(), TransfersFromMarketView {

    /**
     * Filled by injectComponent and set back to null in onDestroy after destroy(), so any use
     * through !! after that throws.
     */
    @field:[Inject]
    @JvmField
    var presenter: TransferPresenter? = null

    /**
     * Set to null first in onDestroy, and every lookup goes through !!, so a callback that arrives
     * after destruction throws.
     */
    @field:[Inject]
    @JvmField
    var stringProvider: StringProvider? = null

    @field:[Inject]
    @JvmField
    var config: ThemeProvider? = null

    /**
     * team and transferData come from intent extras and are only passed on to the header transfer
     * bar in updateTransferBar.
     */
    private var team: ScTeam? = null
    private var transferData: TransferData? = null
    /**
     * The player being replaced: it is sent to loadPlayers and picks the preselected position
     * filter.
     */
    private var selectedPlayer: ScPlayer? = null

    /**
     * Created on the first non-null showPlayers call and reused after that, so later lists only
     * replace its data.
     */
    private var playerAdapter: ScTransfersAdapter? = null

    /**
     * Adapter position of the last tapped row. It is kept across recreation under the key
     * "position", so a player-card result that arrives after a restore still transfers the same
     * row.
     */
    private var selectedPosition: Int = 0
    /**
     * Set when a card result triggers a transfer, so the next onResume skips the interstitial
     * once; onResume then clears it.
     */
    private var returnedFromCard = false

    override fun getLayoutId(): Int = R.layout.activity_sc_transfers_from_market_activity

    /**
     * Empty, but onCreate still calls it before the other setup steps.
     */
    protected fun setupViews() {
    }

    /**
     * Header labels come from the "stats_points_label" string plus three fixed ints, which are
     * passed unchanged to PlayerDataModel.
     */
    private fun buildStatsHeader(): PlayerDataModel {
        val statsHeaderModel = PlayerDataModel(
                stringProvider!!.getString("stats_points_label"),
                81,
                80,
                83)

        return statsHeaderModel
    }

    /**
     * Puts one ScPlayerModel(4, 1) in front of the players and changes each incoming model in
     * place. Each player gets realPosition set to its index in the input and playerAction set to
     * 2. Example: [A, B] becomes [lead item, A with realPosition 0, B with realPosition 1], so
     * adapter positions are one higher than realPosition. An empty input gives an empty list with
     * no lead item.
     */
    private fun buildPlayerList(list: List<PlayerModel>): List<PlayerModel> {
        val processedPlayerList: MutableList<PlayerModel> = mutableListOf()

        list.withIndex().forEachIndexed { index, item ->
            val position = index
            val player = item.value

            if (index == 0) {
                processedPlayerList.add(ScPlayerModel(4, 1))
            }

            player.realPosition = position
            player.playerAction = 2
            processedPlayerList.add(player)
        }

        return processedPlayerList
    }

    /**
     * Returns the index of the first filter item whose key matches selectedPlayer's position as
     * text, ignoring case, or 0 when none matches. Example: if the item at index 2 has key "2" and
     * the player's position is 2, the result is 2. selectedPlayer must be set, or the !! throws.
     */
    private fun findSelectedPositionIndex(filterModel: SimpleItemFilterModel): Int {
        var index = 0

        filterModel.items.forEach {
            if (it.key.equals(selectedPlayer!!.position.toString(), true)) return index
            index++
        }

        return 0
    }

    /**
     * Handles the add click: records the row, then transfers it straight away, with no card in
     * between.
     */
    private fun selectPosition(position: Int) {
        selectedPosition = position
        transferPlayerAt(position)
    }

    /**
     * Handles a row tap: records the row so that onActivityResult can transfer it later, then
     * opens the card in mode 7. Rows whose item reports isEmpty are recorded but open nothing.
     */
    private fun onPlayerSelected(position: Int) {
        selectedPosition = position
        val itemData = playerAdapter!!.getItems(position)!!

        if (!itemData.isEmpty) {
            val player = itemData.player as ScPlayer
            openPlayerCard(player, 7)
        }
    }

    /**
     * The row's player must be an ScPlayer, or the cast throws. The presenter receives that player
     * together with the row's emptyPosition.
     */
    private fun transferPlayerAt(position: Int) {
        val itemData = playerAdapter!!.getItems(position)
        val presenter = presenter!!
        val player = itemData!!.player as ScPlayer
        presenter.setTransferPlayers(player, itemData.emptyPosition)
    }

    /**
     * The drawer opens at the END edge immediately, so the list is the first thing shown.
     */
    private fun setupDrawer() {
        val drawerLayout = findViewById<RfDrawerLayout>(R.id.drawer_layout)!!
        val drawerToggle = object : ActionBarDrawerToggle(
                this,
                drawerLayout,
                findViewById<RfToolbar>(R.id.app_bar),
                R.string.drawer_open,
                R.string.drawer_close) {

            /** Called when a drawer has settled in a completely open state . */

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            /** Called when a drawer has settled in a completely closed state . */

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // After any close, the drawer is no longer open, so onBackPressed falls through to
                // the default back handling and the screen is left; closing the drawer therefore
                // ends the screen.
                onBackPressed()
            }

            /**Called when a drawer s position changes . */

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)

                //Set overlay alpha
                val overlayView = this@ScTransfersFromMarketActivity.findViewById<View>(R.id.backgroundView)!!
                // The overlay fades with the drawer: offset 0 (closed) is fully transparent, 1
                // (open) is opaque, and halfway gives 0.5.
                overlayView.alpha = slideOffset

            }
        }

        drawerLayout.addDrawerListener(drawerToggle)
        drawerLayout.openDrawer(GravityCompat.END)
    }

    private fun setupRecyclerView() {
        val playerRecycler = findViewById<RecyclerView>(R.id.recycler_options)!!
        playerRecycler.setHasFixedSize(true)
        playerRecycler.layoutManager = LinearLayoutManager(this)
    }

    private fun setupSearchView() {
        // The search box is shown dimmed to half alpha and disabled, including its inner text
        // field. Any failure while finding or styling the inner views is only logged, and the
        // remaining styling steps are skipped.
        try {
            val searchViewId = R.id.search_src_text
            val plateId = R.id.search_plate
            val searchView = findViewById<SearchView>(R.id.searchView)!!
            searchView.queryHint = getStringProvider().getString("transfers_search_player_label")
            searchView.setIconifiedByDefault(false)
            searchView.isFocusable = false
            searchView.alpha = 0.5f
            searchView.isEnabled = false

            //style the query text field
            val searchText = searchView.findViewById<EditText>(searchViewId)
            searchText.setTextColor(ContextColors.getColor(this, R.color.white))
            searchText.setHintTextColor(ContextColors.getColor(this, R.color.grey_60))
            searchText.isEnabled = false
            val searchPlate : View = searchView.findViewById(plateId)!!

            searchPlate.setBackgroundColor(ContextColors.getColor(this,R.color.transparent))

        } catch (e: Exception){
            Log.e("SearchView", e.message, e)
        }
    }

    /**
     * The mode goes to the card as "extra_player_card_mode": 7 from list rows and -1 from the
     * header. Request code 54 is the only code onActivityResult acts on.
     */
    private fun openPlayerCard(player: ScPlayer, transfersActionStatus: Int) {
        val intent = Intent(this, PlayerCardActivity::class.java)
        intent.putExtra("extra_player_key", player)
        intent.putExtra("extra_player_card_mode", transfersActionStatus)
        this.startActivityForResult(intent, 54)
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    fun getStringProvider(): StringProvider {
        return stringProvider!!
    }

    override fun onPositionLabelChanged(positionLabel: String) {

    }

    override fun showLoading(show: Boolean) {
        setLoading(show)
    }

    override fun showError(error: RfError) {
        // Passes null as the middle argument and the injected string provider to the base class
        // handler.
        showError(error, null, stringProvider)
    }

    override fun showPlayerDetails(scPlayer: ScPlayer?, positionBackground: Int) {
        // A null player or a null playerId leaves every view untouched, including the hidden
        // header layouts.
        if (scPlayer == null || scPlayer.playerId == null) return

        val arrowColor: Int

        findViewById<View>(R.id.headerPlayerLayout)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.selectedPlayerLayout)!!.visibility = View.VISIBLE

        // The arrow is always shown in the "in" style: green text, the in-arrow image, rotated 90
        // degrees.
        arrowColor = R.color.green_in

        ///Set the arrow label
        val arrowTextView = findViewById<TextView>(R.id.arrowTextView)!!
        arrowTextView.text = getStringProvider().getString("transfers_player_in_label")
        arrowTextView.setTextColor(ContextColors.getColor(arrowTextView.context, arrowColor))

        //Set the arrow image
        val arrowImgView = findViewById<ImageView>(R.id.arrowImageView)!!
        arrowImgView.setImageResource(R.drawable.ic_arrow_in)
        arrowImgView.rotation = 90f

        // If loading the jersey throws, the default jersey drawable is set directly; the
        // placeholder and error images cover slower or failed loads.
        try {
            //Set the player image
            val picasso = Picasso.get()
            picasso.load(DisplayUtils.resolveDensityUrl(findViewById<ImageView>(R.id.playerImageView)!!.context, scPlayer.fieldRealTeamJersey))
                    .placeholder(R.drawable.field_default_jersey)
                    .error(R.drawable.field_default_jersey)
                    .into(findViewById<ImageView>(R.id.playerImageView))

        } catch (e: Exception) {
            findViewById<ImageView>(R.id.playerImageView)!!.setImageResource(R.drawable.field_default_jersey)
        }

        //Set the position text
        val playerPosition = findViewById<TextView>(R.id.player_position)!!
        playerPosition.text = PositionFormatter.convertToCurrentLanguangePositionName(scPlayer.position, stringProvider)
        playerPosition.setBackgroundResource(positionBackground)

        //Set the player name
        val playerNameView = findViewById<TextView>(R.id.playerNameTextView)!!
        playerNameView.text = scPlayer.shortName

        findViewById<PlayerRealStatusView>(R.id.ps1)
                .bindStatus(stringProvider,scPlayer.realStatusHealth,scPlayer.realStatusDiscipline,scPlayer.realStatusPlayProbability,scPlayer.realStatusUnavailable,!isPremium,false)

        // The opponent text falls back to "-" when the opponent model or its tableDisplay is null.
        if (scPlayer.currentOpponentModel != null) {
            val currentOpponentModel = scPlayer.currentOpponentModel
            if (currentOpponentModel.tableDisplay != null) {
                findViewById<TextView>(R.id.game_opponent_display)!!.text = currentOpponentModel.tableDisplay
            }
            else {
                findViewById<TextView>(R.id.game_opponent_display)!!.text = "-"
            }
        }
        else findViewById<TextView>(R.id.game_opponent_display)!!.text = "-"


        try {
            // Adds strikethrough with OR, so the name's other paint flags stay as they are.
            if (!scPlayer.isRealTeamInCompetition) playerNameView.paintFlags = playerNameView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.priceValueTextView)!!.text = scPlayer.value.toDouble().toString()
        findViewById<TextView>(R.id.priceLabelTextView)!!.text = stringProvider!!.getString("stats_value_label")
        findViewById<TextView>(R.id.pointsValueTextView)!!.text = scPlayer.pointsDisplayTotal
        findViewById<TextView>(R.id.pointsLabelTextView)!!.text = stringProvider!!.getString("stats_points_label")

        findViewById<Group>(R.id.statsGroup)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.waitingForMatchImageView)!!.visibility = View.GONE

        // Without an aux stat, this slot repeats the points total and label.
        if (scPlayer.auxStatValue != null) {
            findViewById<TextView>(R.id.player_data_value)!!.text = scPlayer.auxStatValue
            findViewById<TextView>(R.id.player_data_label)!!.text = scPlayer.auxStatLabel
        } else {
            findViewById<TextView>(R.id.player_data_value)!!.text = scPlayer.pointsDisplayTotal
            findViewById<TextView>(R.id.player_data_label)!!.text = stringProvider!!.getString("stats_points_label")
        }

        // Without a main stat, this slot shows the value as a double string with the value label,
        // matching the price field.
        if (scPlayer.mainStatValue != null) {
            findViewById<TextView>(R.id.main_label_value)!!.text = scPlayer.mainStatValue
            findViewById<TextView>(R.id.main_label)!!.text = scPlayer.mainStatLabel
        } else {
            findViewById<TextView>(R.id.main_label_value)!!.text = scPlayer.value.toDouble().toString()
            findViewById<TextView>(R.id.main_label)!!.text = stringProvider!!.getString("stats_value_label")
        }

        // Tapping the header opens the card in mode -1 and does not change selectedPosition.
        findViewById<View>(R.id.selectedPlayerLayout)!!.setOnClickListener {
            openPlayerCard(scPlayer,-1)
        }
    }

    /**
     * The filter row is shown dimmed. It preselects the default position whose key matches the
     * replaced player's position, and it is laid out horizontally.
     */
    override fun showFilters() {
        //Show filters
        findViewById<View>(R.id.headerFiltersLayout)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.filterImageView)!!.alpha = 0.5f

        // findSelectedPositionIndex needs selectedPlayer, so this works only after onCreate has
        // read the extras.
        val values = FilterUtils.getPositionsDefaults(stringProvider)
        val options = values.items
        val selectedPositition = findSelectedPositionIndex(values)

        val filterAdapter = FilterAdapter(options,
                selectedPositition,
                true,
                getStringProvider(), null)

        val filterRecycler = findViewById<RecyclerView>(R.id.filterPositionRecyclerView)!!
        filterRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        filterRecycler.adapter = filterAdapter
    }

    override fun showPlayers(playerList: List<PlayerModel>?) {
        // A null list is ignored, so the previous rows stay on screen.
        if (playerList == null) return

        if (playerAdapter == null) {
            // The cast holds because buildPlayerList returns a list made by mutableListOf, which
            // is an ArrayList on the JVM.
            playerAdapter = ScTransfersAdapter(playerList = buildPlayerList(playerList) as ArrayList<PlayerModel>,
                    statsHeader = buildStatsHeader(),
                    stringProvider = stringProvider!!,
                    addClickListener = ItemClickListener { _, position -> selectPosition(position) },
                    itemSelectListener = ItemClickListener { _, position -> onPlayerSelected(position) },
                    bench = false,
                    showPriceWhenEmpty = true,
                    premium = isPremium)

            val playerRecycler = findViewById<RecyclerView>(R.id.recycler_options)!!
            playerRecycler.adapter = playerAdapter
        } else {
            // A later list is rebuilt the same way, with the lead item and fresh realPosition
            // values, and then fully redrawn.
            playerAdapter!!.updateList(buildPlayerList(playerList))
            playerAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onValueChanged(value: Double?) {
        // The value must not be null, or the !! throws before the bar updates.
        updateTransferBar(value!!)
    }

    override fun finishWithResult() {
        // Returns RESULT_OK with an empty Intent and closes with no exit animation.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) return

        if (requestCode == 54) {
            val actionPerformed = data.getIntExtra("extra_player_card_action", -1)
            // Only action 96 from request 54 transfers the row stored in selectedPosition. The
            // flag is set so the resume that follows skips the interstitial.
            if (actionPerformed == 96) {
                    returnedFromCard = true
                    transferPlayerAt(selectedPosition)
            }
        }
    }

    override fun onBackPressed() {
        val drawer = findViewById<RfDrawerLayout>(R.id.drawer_layout)!!
        val navPlayerList = findViewById<LinearLayout>(R.id.nav_player_list)!!

        // With the drawer open, back only closes it; onDrawerClosed then calls this method again,
        // and that second call reaches the default back handling. One press therefore closes the
        // drawer and leaves the screen.
        if (drawer.isDrawerOpen(navPlayerList)) {
            findViewById<RfDrawerLayout>(R.id.drawer_layout)!!.closeDrawer(navPlayerList)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The entry slide animation plays here; the exit paths use no animation.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)

        setupViews()
        setupRecyclerView()
        setupSearchView()
        setupDrawer()

        val intent = intent
        // All three extras must be present, since a missing one is null and the cast to a non-null
        // type throws.
        if (intent != null) {
            team = intent.getSerializableExtra("extra_header_transfers_view_team_key") as ScTeam
            transferData = intent.getSerializableExtra("extra_header_transfers_view_rules_key") as TransferData
            selectedPlayer = intent.getSerializableExtra("extra_player_key") as ScPlayer

            // The view is attached before loading starts, so the results have somewhere to go.
            presenter!!.setView(this)
            presenter!!.loadPlayers(selectedPlayer)

        }
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        // Restores the row saved in onSaveInstanceState, so a card result after recreation targets
        // the same row.
        selectedPosition = bundle.getInt("position")
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt("position", selectedPosition)
        super.onSaveInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume. The interstitial is skipped only for the single
        // resume that follows a card-driven transfer, because the flag is cleared right after.
        trackScreen(stringProvider!!.getString("analytics_screen_transfers_from_market"))

        if (!returnedFromCard) {
            showInterstitial(stringProvider!!.getString("analytics_screen_transfers_from_market"))
        }

        returnedFromCard = false
    }

    override fun onDestroy() {
        // Clears the string provider before the presenter is destroyed and released, and before
        // the base class teardown.
        stringProvider = null
        presenter!!.destroy()
        presenter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar home button behaves like back, including closing the drawer first. The base
        // result is still returned.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onActivityClassResolved(activityClass: Class<*>) {

    }

    /**
     * Binds the current team, rules and new value to the header bar; team and transferData stay
     * null if onCreate had no intent.
     */
    fun updateTransferBar(value: Double) {
        val headerTransferBarView = findViewById<HeaderTransferBarView>(R.id.header_info)!!
        headerTransferBarView.bindTeamData(team, transferData, value, stringProvider, false)
    }
}
