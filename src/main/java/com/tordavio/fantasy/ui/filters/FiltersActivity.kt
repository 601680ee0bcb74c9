/*
 * Full-screen filter editor. It reads the stats, sort, team, price, position and owner filter
 * models from the launching intent, lets the user edit them, and returns them as an OK result.
 * onCreate runs readIntentExtras, then setupLabels, then setupViews, so every bind method sees the
 * models the intent supplied, and a section whose model is absent is hidden. The show-by,
 * main-stat and auxiliary-stat lists all read and write statsFilters. Picking a main or auxiliary
 * stat that the other list already uses swaps the two keys. Team, position and owner choices open
 * FilterSimpleItemDialogFragment, which reports back through the OnFilterListener callbacks.
 */
package com.tordavio.fantasy.ui.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.domain.models.Team
import com.tordavio.fantasy.domain.models.enums.SortOrderKey
import com.tordavio.fantasy.domain.models.enums.StatShowByKey
import com.tordavio.fantasy.domain.models.enums.TransfersModeType
import com.tordavio.fantasy.domain.models.filters.FilterModeModel
import com.tordavio.fantasy.domain.models.filters.FilterUtils
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel
import com.tordavio.fantasy.domain.models.filters.SimpleItem
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.SortModel
import com.tordavio.fantasy.domain.models.filters.StatItem
import com.tordavio.fantasy.domain.models.filters.StatShowByItem
import com.tordavio.fantasy.domain.models.filters.StatsModel
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel
import com.tordavio.fantasy.domain.models.filters.draft.DraftFilterUtils
import com.tordavio.fantasy.domain.models.filters.salary_cap.ScFilterUtils
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToLong
import unnamed.FilterHorizontalItemAdapter
import unnamed.FilterItemViewHolder
import unnamed.StringProvider

/**
 * Implements the dialog listener so that picker choices are written into the same filter models
 * that returnResult sends back.
 */
class FiltersActivity : BaseActivity(), FilterSimpleItemDialogFragment.OnFilterListener {

    /**
     * Injected by injectComponent. Every visible label and the analytics screen name are looked up
     * through it by key. It is set to null in onDestroy, so any later use fails at the !! checks.
     */
    @JvmField
    @Inject
    var stringManager: StringProvider? = null

    /**
     * Set to true by resetFilters and returned as extra_filter_reset_key, so the caller can tell
     * that defaults were restored. onCreate clears it after setup.
     */
    private var resetRequested: Boolean = false
    /**
     * Read from the intent. It is used only when resetFilters rebuilds the draft defaults.
     */
    private var showCurrentRound: Boolean = false

    /**
     * Chooses which defaults resetFilters builds. It also decides whether bindTeamFilter inserts
     * the default team entry.
     */
    private var filterMode: FilterModeModel? = null

    /**
     * The only model that is always sent back. List clicks change it in place, and resetFilters
     * may replace it with a fresh default.
     */
    private var statsFilters: StatsModel? = null
    /**
     * When null, no sort extra is returned and reset leaves it null. Its orderKey is flipped by
     * the main list's secondary action.
     */
    private var sortFilter: SortModel? = null
    /**
     * These four models are optional. A null model hides its section, and returnResult skips its
     * extra.
     */
    private var teamFilter: TeamFilterModel? = null
    private var priceFilter: PlayersPriceFilterModel? = null
    private var positionFilter: SimpleItemFilterModel? = null
    private var ownerFilter: SimpleItemFilterModel? = null

    /**
     * Each adapter is created on the first bind and updated in place on later binds, so a reset
     * refreshes the same RecyclerView adapters instead of replacing them.
     */
    private var showByAdapter: FilterHorizontalItemAdapter<StatShowByItem>? = null
    private var mainParamAdapter: FilterHorizontalItemAdapter<StatItem>? = null
    private var auxParamAdapter: FilterHorizontalItemAdapter<StatItem>? = null

    /**
     * Only FROM_MARKET makes resetFilters clear the position selection.
     */
    private var transfersMode: TransfersModeType? = null

    /**
     * Must run before anything touches stringManager. onCreate calls it right after super.onCreate
     * and before the labels are set.
     */
    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_filters
    }

    /**
     * Assigns localized text by key to every section header and the reset link. The !! checks
     * require each listed view id to exist in the layout, even for sections that are hidden later.
     */
    protected fun setupLabels() {

        val ltv = findViewById<TextView>(ResourceIds.filterTitleTextView)!!
        ltv.text = stringManager!!.getString("filters_toolbar_title")

        findViewById<TextView>(ResourceIds.resetTextView)!!.text =
                stringManager!!.getString("draft_public_leagues_filter_reset_item_label")

        findViewById<TextView>(ResourceIds.showByParamTextView)!!.text =
                stringManager!!.getString("filters_show_by_header_label")

        findViewById<TextView>(ResourceIds.filtersMainParamTextView)!!.text =
                stringManager!!.getString("filters_main_param_header_label")

        findViewById<TextView>(ResourceIds.filtersAuxParamTextView)!!.text =
                stringManager!!.getString("filters_aux_param_header_label")

        findViewById<TextView>(ResourceIds.filtersTeamTextView)!!.text =
                stringManager!!.getString("filters_more_filters_label")


        findViewById<TextView>(ResourceIds.filtersPriceTextView)!!.text =
                stringManager!!.getString("filters_price_label")

        findViewById<TextView>(ResourceIds.filtersPositionTextView)!!.text =
                stringManager!!.getString("draft_transfers_filter_position_title_label")

        findViewById<TextView>(ResourceIds.filtersOwnerTextView)!!.text =
                stringManager!!.getString("draft_transfers_filter_owner_title_label")
    }

    // Centres the min price label above the slider's lower thumb
    private fun layoutMinPriceLabel(): Unit {

        val min = findViewById<RangeSlider>(ResourceIds.sliderRange)!!

        // Worked example: trackWidth 300 px, range 4.0 to 14.0, lower value 6.5. The fraction is
        // 2.5 / 10 = 0.25, so xPos = 75 px.
        val trackWidthPix = min.trackWidth
        val valueRange = min.valueTo - min.valueFrom
        val sliderValue = min.values[0] - min.valueFrom

        val xPos = trackWidthPix * (sliderValue / valueRange)

        // sliderX is the left edge of the track in parent coordinates. Subtracting half the label
        // width centres the label on the thumb, so a 40 px label ends at sliderX - 20 + 75.
        val sliderX = min.x + min.trackSidePadding
        val textView = findViewById<TextView>(ResourceIds.minPriceTextView)!!
        val xLbl = sliderX - (textView.width.toFloat() / 2f)

        findViewById<TextView>(ResourceIds.minPriceTextView)!!.x = xLbl + xPos
    }

    // Centres the max price label above the slider's upper thumb
    private fun layoutMaxPriceLabel(): Unit {

        val min = findViewById<RangeSlider>(ResourceIds.sliderRange)!!

        val trackWidthPix = min.trackWidth
        val valueRange = min.valueTo - min.valueFrom
        // values[1] is the upper thumb, because bindPriceFilter always gives the slider exactly
        // two values.
        val sliderValue = min.values[1] - min.valueFrom

        val xPos = trackWidthPix * (sliderValue / valueRange)

        val sliderX = min.x + min.trackSidePadding
        val textView = findViewById<TextView>(ResourceIds.maxPriceTextView)!!
        val xLbl = sliderX - (textView.width.toFloat() / 2f)

        findViewById<TextView>(ResourceIds.maxPriceTextView)!!.x = xLbl + xPos
    }

    /**
     * Sets each label's text and requests layout, then posts the positioning. The posted step runs
     * after the view has measured its new text, so the centring uses the new width rather than the
     * old one.
     */
    private fun setPriceLabels(minLabel: String, maxLabel: String): Unit {
        findViewById<TextView>(ResourceIds.minPriceTextView)!!.run {
            text = minLabel
            requestLayout()
        }

        findViewById<TextView>(ResourceIds.minPriceTextView)!!.post {
            layoutMinPriceLabel()
        }

        findViewById<TextView>(ResourceIds.maxPriceTextView)!!.run {
            text = maxLabel
            requestLayout()
        }

        findViewById<TextView>(ResourceIds.maxPriceTextView)!!.post {
            layoutMaxPriceLabel()
        }
    }

    /**
     * Runs on every resume, so the screen is tracked again, and the interstitial call made, each
     * time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        trackScreen(stringManager!!.getString("analytics_screen_filters"))
        showInterstitial(stringManager!!.getString("analytics_screen_filters"))
    }

    override fun onDestroy() {
        super.onDestroy()
        stringManager = null
    }

    /**
     * Every exit through finish starts with no animation. returnResult sets its own slide-down
     * transition immediately after calling this.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Back leaves without calling setResult, so the caller receives none of the edited models.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    /**
     * The order matters: the extras must be read before setupViews, because every bind method
     * decides visibility and selection from those models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectComponent()
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)

        readIntentExtras()
        setupLabels()
        setupViews()

        resetRequested = false
    }

    /**
     * Builds the result intent. The stats extra is always put, even when null. The other extras
     * are put only when their model exists. Price and sort go back as whole models, team as
     * selectedTeamId only, and position and owner as selectedItem only. So the same keys carry
     * different value types than they did on the way in.
     */
    private fun returnResult(): Unit {

        val intent = Intent().apply {
            putExtra(
                    "extra_stats_key",
                    statsFilters
            )

            sortFilter?.let { putExtra("extra_sort_key", it) }

            teamFilter?.let { putExtra("extra_team_filter_key", teamFilter!!.selectedTeamId) }

            priceFilter?.let { putExtra("extra_players_price_filter_key", priceFilter) }

            positionFilter?.let { putExtra("extra_position_filter_key", positionFilter?.selectedItem) }

            ownerFilter?.let { putExtra("extra_owner_filter_key", ownerFilter?.selectedItem) }

            putExtra("extra_filter_reset_key", resetRequested)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    /**
     * This is the only call of bindTeamFilter with false. That makes it the only point where the
     * default team entry can be inserted, so the entry is added once per screen.
     */
    private fun setupViews(): Unit {
        bindShowByList()
        bindMainStats()
        bindAuxStats()

        bindTeamFilter(false)
        bindPriceFilter()
        bindPositionFilter()
        bindOwnerFilter()

        findViewById<TextView>(ResourceIds.resetTextView)!!.setOnClickListener {
            resetFilters()
        }

        findViewById<RfButton>(ResourceIds.saveButton)!!.setupButton(
                stringManager!!.getString("filters_save_button_label"), null,
                RfButton.OnClickAction {
                    returnResult()
                }
        )

        // Save is enabled whatever the filter state, so the current models can be returned without
        // any change.
        findViewById<RfButton>(ResourceIds.saveButton)!!.isEnabled = true
    }

    /**
     * Restores defaults section by section. Stats are rebuilt per filter mode, and any other mode
     * keeps the current statsFilters. Sort is reset only if it exists. Price returns to its full
     * range. Team is cleared. Position is cleared only for FROM_MARKET. The owner selection is not
     * touched here.
     */
    private fun resetFilters(): Unit {

        when (filterMode) {
            FilterModeModel.SALARY_CAP -> {
                statsFilters = ScFilterUtils.getFilterDefaults(stringManager, false)
            }
            FilterModeModel.DRAFT -> {
                statsFilters = DraftFilterUtils.getFilters(stringManager, showCurrentRound, StatShowByKey.TOTAL)
            }
            else -> {
            }
        }

        bindShowByList()
        // Sort is reset before bindMainStats runs, so the main adapter receives the default order
        // key in its update.
        if (sortFilter != null) {
            sortFilter = FilterUtils.getSortDefault(stringManager)
        }

        // fromPrice and toPrice are the bounds of the range, so copying them into the selection
        // selects the whole range again.
        priceFilter?.run {
            minSelectedPrice = fromPrice
            maxSelectedPrice = toPrice
        }
        bindPriceFilter()
        bindMainStats()
        bindAuxStats()

        // bindTeamFilter gets true here, so the default entry already added at setup is not
        // inserted a second time.
        teamFilter?.run {
            selectedTeamId = null
            bindTeamFilter(true)
        }

        if (transfersMode == TransfersModeType.FROM_MARKET) {
            positionFilter!!.selectedItem = null
            bindPositionFilter()
        }

        resetRequested = true
    }

    /**
     * The slider is shown only when a price model exists with fromPrice different from toPrice.
     * Equal bounds would give the label layout a zero valueRange to divide by, so the section is
     * hidden instead.
     */
    private fun bindPriceFilter(): Unit {

        if (priceFilter != null && priceFilter!!.fromPrice != priceFilter!!.toPrice) {
            findViewById<RangeSlider>(ResourceIds.sliderRange)!!.run {

                // Thumbs move in steps of 0.1, which matches the one-decimal rounding applied to
                // the labels and the model.
                stepSize = 0.1f

                valueFrom = priceFilter!!.fromPrice.toFloat()
                valueTo = priceFilter!!.toPrice.toFloat()

                values = listOf(
                        priceFilter!!.minSelectedPrice.toFloat(),
                        priceFilter!!.maxSelectedPrice.toFloat()
                )

                setPriceLabels(
                        roundToDecimals(values[0].toDouble(), 1).toString(),
                        roundToDecimals(values[1].toDouble(), 1).toString()
                )

                // On every drag the two thumb values are rounded to one decimal and written into
                // the labels and into priceFilter, so the model always holds the rounded values.
                // For example, a thumb at 7.36 becomes 7.4.
                addOnChangeListener { slider, _, _ ->
                    roundToDecimals(slider.values[0].toDouble(), 1).run {
                        val minRounded = this

                        roundToDecimals(slider.values[1].toDouble(), 1).run {
                            val maxRounded = this

                            setPriceLabels(
                                    minRounded.toString(),
                                    maxRounded.toString()
                            )

                            priceFilter!!.minSelectedPrice = minRounded
                            priceFilter!!.maxSelectedPrice = maxRounded
                        }
                    }
                }
            }
        } else {
            findViewById<TextView>(ResourceIds.filtersPriceTextView)!!.visibility = View.GONE
            findViewById<RangeSlider>(ResourceIds.sliderRange)!!.visibility = View.GONE
        }
    }

    /**
     * Hidden when there is no owner model or it has no item list. Otherwise tapping the row opens
     * the owner picker.
     */
    private fun bindOwnerFilter(): Unit {

        if (ownerFilter == null || ownerFilter!!.items == null) {
            findViewById<TextView>(ResourceIds.filtersOwnerTextView)!!.visibility = View.GONE
            findViewById<View>(ResourceIds.selectedOwnerLayout)!!.visibility = View.GONE
            return
        }

        findViewById<View>(ResourceIds.selectedOwnerLayout)!!.run {
            setOnClickListener {
                showOwnerPicker()
            }

            // Shows the item matching selectedItem. With no match it shows the first item's label,
            // and an empty list leaves the label null.
            if (getSelectedOwnerItem() != null) {
                this.findViewById<TextView>(R.id.labelTextView)!!.text =
                        getSelectedOwnerItem()!!.displayLabel
            } else {
                // The fallback label is the first owner item.
                this.findViewById<TextView>(R.id.labelTextView)!!.text =
                        ownerFilter!!.items.firstOrNull()?.displayLabel
            }

            this.findViewById<TextView>(R.id.labelTextView)!!.visibility = View.VISIBLE
            this.findViewById<ImageView>(R.id.chevronImageView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Same structure as the owner row. The match here ignores case, through
     * getSelectedPositionItem.
     */
    private fun bindPositionFilter(): Unit {

        if (positionFilter == null || positionFilter!!.items == null) {
            findViewById<TextView>(ResourceIds.filtersPositionTextView)!!.visibility = View.GONE
            findViewById<View>(ResourceIds.selectedPositionLayout)!!.visibility = View.GONE
            return
        }

        findViewById<View>(ResourceIds.selectedPositionLayout)!!.run {
            setOnClickListener {
                showPositionPicker()
            }

            if (getSelectedPositionItem() != null) {
                this.findViewById<TextView>(R.id.labelTextView)!!.text =
                        getSelectedPositionItem()!!.displayLabel
            } else {
                // Like the owner fallback, this shows the first position item.
                this.findViewById<TextView>(R.id.labelTextView)!!.text =
                        positionFilter!!.items.firstOrNull()?.displayLabel
            }

            this.findViewById<TextView>(R.id.labelTextView)!!.visibility = View.VISIBLE
            this.findViewById<ImageView>(R.id.chevronImageView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Hidden when there is no team model or it has no team list. defaultSet tells the method
     * whether the default entry has already been added.
     */
    private fun bindTeamFilter(defaultSet: Boolean): Unit {

        if (teamFilter == null || teamFilter!!.teams == null) {
            findViewById<TextView>(ResourceIds.filtersTeamTextView)!!.visibility = View.GONE
            findViewById<View>(ResourceIds.selectedTeamLayout)!!.visibility = View.GONE
            return
        }

        // In salary-cap mode the first bind puts a team with an empty id at index 0. It carries
        // the default label, and because its id matches no selection it also serves as the
        // fallback label below.
        if (!defaultSet && filterMode == FilterModeModel.SALARY_CAP) {
            teamFilter!!.teams.add(0, Team("", stringManager!!.getString("filters_teams_default_value_label")))
        }

        findViewById<View>(ResourceIds.selectedTeamLayout)!!.run {
            setOnClickListener {
                showTeamPicker()
            }

            if (getSelectedTeam() != null) {
                this.findViewById<TextView>(R.id.labelTextView)!!.text =
                        getSelectedTeam()!!.name
            } else {
                this.findViewById<TextView>(R.id.labelTextView)!!.text =
                        teamFilter!!.teams[0].name
            }

            this.findViewById<TextView>(R.id.labelTextView)!!.visibility = View.VISIBLE
            this.findViewById<ImageView>(R.id.chevronImageView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * The first call builds the adapter with the selected index and the current sort order,
     * attaches it to a horizontal list and scrolls to the selection. Later calls only update the
     * data, selection and sort order.
     */
    private fun bindMainStats(): Unit {

        if (statsFilters != null && statsFilters!!.statsList != null) {
            if (mainParamAdapter == null) {
                mainParamAdapter = FilterHorizontalItemAdapter(
                    dataModel = statsFilters!!.statsList,
                    indexToSelect = getMainStatIndex(),
                    sortOrderToSet = sortFilter?.orderKey,
                    listener = object : FilterItemViewHolder.Listener {
                        override fun onItemClick(view: View?, position: Int) {
                            // The index is set before onMainStatClick runs, because that method
                            // reads the adapter's selectedItem.
                            mainParamAdapter!!.setSelectedIndex(position)
                            onMainStatClick()
                        }

                        // The secondary action flips the model's sort order and then pushes the
                        // new order to the adapter so its display matches.
                        override fun onSecondaryAction(view: View?, position: Int) {
                            toggleSortOrder()
                            mainParamAdapter!!.setSortOrder(sortFilter!!.orderKey)
                        }
                    }
                )

                findViewById<RecyclerView>(ResourceIds.filtersMainParamRecyclerView)!!.run {
                    layoutManager = LinearLayoutManager(this@FiltersActivity, RecyclerView.HORIZONTAL, false)
                    adapter = mainParamAdapter
                    scrollToPosition(mainParamAdapter!!.selectedIndex)
                }
            } else {
                mainParamAdapter!!.update(
                    dataModel = statsFilters!!.statsList,
                    indexToSelect = getMainStatIndex(),
                    sortOrderToSet = sortFilter?.orderKey
                )
            }
        }
    }

    /**
     * Mirrors bindMainStats over the same statsList, without any sort order. The secondary action
     * does nothing here.
     */
    private fun bindAuxStats(): Unit {

        if (statsFilters != null && statsFilters!!.statsList != null) {
            if (auxParamAdapter == null) {
                auxParamAdapter = FilterHorizontalItemAdapter(
                    dataModel = statsFilters!!.statsList,
                    indexToSelect = getAuxStatIndex(),
                    listener = object : FilterItemViewHolder.Listener {
                        override fun onItemClick(view: View?, position: Int) {
                            auxParamAdapter!!.setSelectedIndex(position)
                            onAuxStatClick()
                        }

                        override fun onSecondaryAction(view: View?, position: Int) {}
                    }
                )

                findViewById<RecyclerView>(ResourceIds.filtersAuxParamRecyclerView)!!.run {
                    layoutManager = LinearLayoutManager(this@FiltersActivity, RecyclerView.HORIZONTAL, false)
                    adapter = auxParamAdapter
                    scrollToPosition(auxParamAdapter!!.selectedIndex)
                }
            } else {
                auxParamAdapter!!.update(
                    dataModel = statsFilters!!.statsList,
                    indexToSelect = getAuxStatIndex()
                )
            }
        }

    }

    /**
     * The show-by list has no separate click handler. A click writes the tapped item's key
     * straight into statsFilters and then moves the highlight.
     */
    private fun bindShowByList(): Unit {

        if (statsFilters != null && statsFilters!!.showByList != null) {
            if (showByAdapter == null) {
                showByAdapter = FilterHorizontalItemAdapter(
                    dataModel = statsFilters!!.showByList,
                    indexToSelect = getSelectedShowByIndex(),
                    listener = object : FilterItemViewHolder.Listener {
                        override fun onItemClick(view: View?, position: Int) {
                            statsFilters!!.selectedShowByKey = showByAdapter!!.getItem(position).key
                            showByAdapter!!.setSelectedIndex(position)
                        }

                        override fun onSecondaryAction(view: View?, position: Int) {}
                    }
                )

                findViewById<RecyclerView>(ResourceIds.showByParamRecyclerView)!!.run {
                    layoutManager = LinearLayoutManager(this@FiltersActivity, RecyclerView.HORIZONTAL, false)
                    adapter = showByAdapter
                    scrollToPosition(showByAdapter!!.selectedIndex)
                }
            } else {
                showByAdapter!!.update(
                    dataModel = statsFilters!!.showByList,
                    indexToSelect = getSelectedShowByIndex()
                )
            }
        }
    }

    /**
     * Only the stats extra is required: its non-null cast throws if it is missing. Every other
     * extra may be absent and stays null, or false for showCurrentRound.
     */
    private fun readIntentExtras(): Unit {
        intent?.run {
            statsFilters = getSerializableExtra("extra_stats_key") as StatsModel

            sortFilter = getSerializableExtra("extra_sort_key") as SortModel?

            teamFilter = getSerializableExtra("extra_team_filter_key") as TeamFilterModel?

            priceFilter = getSerializableExtra("extra_players_price_filter_key") as PlayersPriceFilterModel?

            transfersMode = getSerializableExtra("extra_transfer_mode_type_key") as TransfersModeType?

            positionFilter = getSerializableExtra("extra_position_filter_key") as SimpleItemFilterModel?

            ownerFilter = getSerializableExtra("extra_owner_filter_key") as SimpleItemFilterModel?

            filterMode = getSerializableExtra("extra_filter_mode_key") as FilterModeModel?

            transfersMode = getSerializableExtra("extra_transfer_mode_type_key") as TransfersModeType?

            showCurrentRound = getBooleanExtra("extra_show_current_round_key", false)
        }
    }

    /**
     * Each picker receives only its own model. The user's choice comes back through
     * onOwnerSelected, onPositionSelected or onTeamSelected.
     */
    private fun showOwnerPicker(): Unit {
        FilterSimpleItemDialogFragment.newInstance(
            supportFragmentManager,
            ownerFilter = ownerFilter
        )
    }

    private fun showPositionPicker(): Unit {
        FilterSimpleItemDialogFragment.newInstance(
            supportFragmentManager,
            positionFilter = positionFilter
        )
    }

    private fun showTeamPicker(): Unit {
        FilterSimpleItemDialogFragment.newInstance(
            supportFragmentManager,
            teamFilter = teamFilter
        )
    }

    /**
     * Keeps the main and auxiliary stats different. Example: main is A and aux is B; the user
     * picks B as main. Aux then takes A, selectAuxStat moves the aux highlight to A, and main
     * becomes B.
     */
    private fun onMainStatClick(): Unit {
        mainParamAdapter!!.selectedItem?.run {

            if (statsFilters!!.selectedAuxStatKey == key) {
                statsFilters!!.selectedAuxStatKey = statsFilters!!.selectedMainStatKey
                selectAuxStat()
            }

            statsFilters!!.selectedMainStatKey = key
        }
    }

    /**
     * The mirror of onMainStatClick. Picking the current main stat as aux moves the old aux key
     * into main before the new aux key is stored.
     */
    private fun onAuxStatClick(): Unit {
        auxParamAdapter!!.selectedItem.run {

            if (statsFilters!!.selectedMainStatKey == key) {
                statsFilters!!.selectedMainStatKey = statsFilters!!.selectedAuxStatKey
                selectMainStat()
            }

            statsFilters!!.selectedAuxStatKey = key
        }
    }

    /**
     * An item whose key is null matches a null selection. This lets a null-keyed entry show as
     * selected when nothing has been chosen.
     */
    private fun getSelectedOwnerItem(): SimpleItem? {
        ownerFilter!!.items.forEach {
            if (((it.key == null && ownerFilter!!.selectedItem == null)) ||
                (it.key != null && it.key == ownerFilter!!.selectedItem)) {
                return it
            }
        }

        return null
    }

    /**
     * Kotlin's nullable equals with ignoreCase is true when both values are null. So a null-keyed
     * item also matches a null position selection here.
     */
    private fun getSelectedPositionItem(): SimpleItem? {
        positionFilter!!.items.forEach {
            if ((it.key.equals(positionFilter!!.selectedItem, ignoreCase = true))) {
                return it
            }
        }

        return null
    }

    /**
     * The inserted default team has an empty id, so it does not match a null selectedTeamId. The
     * caller then falls back to teams[0].
     */
    private fun getSelectedTeam(): Team? {
        teamFilter!!.teams.forEach {
            if (it.id.equals(teamFilter!!.selectedTeamId, ignoreCase = true)) {
                return it
            }
        }

        return null
    }

    /**
     * Returns the position of the first stat whose key equals selectedMainStatKey. With no match
     * it returns 0, so the first item is highlighted.
     */
    private fun getMainStatIndex(): Int {
        var i = 0

        statsFilters!!.statsList.forEach {
            if (it.key == statsFilters!!.selectedMainStatKey) {
                return i
            }
            i++
        }

        return 0
    }

    /**
     * Same lookup for the auxiliary key, also falling back to index 0.
     */
    private fun getAuxStatIndex(): Int {
        var i = 0

        statsFilters!!.statsList.forEach {
            if (it.key == statsFilters!!.selectedAuxStatKey) {
                return i
            }
            i++
        }

        return 0
    }

    /**
     * Same lookup over showByList, falling back to index 0.
     */
    private fun getSelectedShowByIndex(): Int {
        var i = 0

        statsFilters!!.showByList.forEach {
            if (it.key == statsFilters!!.selectedShowByKey) {
                return i
            }
            i++
        }

        return 0
    }

    /**
     * Moves the main list's highlight to selectedMainStatKey. If no stat has that key, the
     * highlight stays where it is.
     */
    private fun selectMainStat(): Unit {

        statsFilters!!.statsList.let {
            var i = 0
            it.forEach {
                if (it.key == statsFilters!!.selectedMainStatKey) {
                    mainParamAdapter!!.setSelectedIndex(i)
                    return
                }
                i++
            }
        }
    }

    /**
     * Same as selectMainStat for the auxiliary list and key.
     */
    private fun selectAuxStat(): Unit {

        statsFilters!!.statsList.let {
            var i = 0
            it.forEach {
                if (it.key == statsFilters!!.selectedAuxStatKey) {
                    auxParamAdapter!!.setSelectedIndex(i)
                    return
                }
                i++
            }
        }
    }

    /**
     * Scales by 10^decimals, rounds to the nearest whole number and scales back. With decimals 1,
     * 7.36 becomes 73.6, then 74, then 7.4.
     */
    private fun roundToDecimals(number: Double, decimals: Int): Double {
        val dotAt10: Double = 10.0.pow(decimals.toDouble())
        val n: Double = number
        var returnValue: Double = (n * dotAt10).roundToLong().toDouble()

        returnValue /= dotAt10
        return returnValue
    }

    /**
     * Any order other than ASC, not only DESC, becomes ASC.
     */
    private fun toggleSortOrder(): Unit {
        if (sortFilter!!.orderKey == SortOrderKey.ASC) {
            sortFilter!!.orderKey = SortOrderKey.DESC
        } else {
            sortFilter!!.orderKey = SortOrderKey.ASC
        }
    }

    /**
     * Stores the chosen id and shows the team's name on the team row. returnResult later sends
     * this id.
     */
    override fun onTeamSelected(item: Team) {
        teamFilter!!.selectedTeamId = item.id
        if (item.id.equals(teamFilter!!.selectedTeamId, ignoreCase = true)) {
            findViewById<View>(ResourceIds.selectedTeamLayout)!!.findViewById<TextView>(R.id.labelTextView)!!.text = item.name
        }
    }

    /**
     * Stores the chosen key and shows its label on the position row. A null key also passes the
     * check, because the nullable ignoreCase equals treats two nulls as equal.
     */
    override fun onPositionSelected(item: SimpleItem) {
        positionFilter!!.selectedItem = item.key
        if (item.key.equals(positionFilter!!.selectedItem, ignoreCase = true)) {
            findViewById<View>(ResourceIds.selectedPositionLayout)!!.findViewById<TextView>(R.id.labelTextView)!!.text = item.displayLabel
        }
    }

    /**
     * Stores the chosen key and shows its label. The explicit null branch accepts a null-keyed
     * owner item, the same rule getSelectedOwnerItem uses.
     */
    override fun onOwnerSelected(item: SimpleItem) {
        ownerFilter!!.selectedItem = item.key
        if ((item.key == null && ownerFilter!!.selectedItem == null) ||
            (item.key != null && item.key == ownerFilter!!.selectedItem)) {
            findViewById<View>(ResourceIds.selectedOwnerLayout)!!.findViewById<TextView>(R.id.labelTextView)!!.text = item.displayLabel
        }
    }
}
