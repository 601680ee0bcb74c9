/*
 * Lists the public draft leagues of the competition passed in the launching intent. The presenter
 * loads the data and reports back through showLeagues, showEmptyState, onError and showLoading.
 * onCreate requests page "1" with filters. An endless scroll listener then asks for further pages,
 * and a result from the filter screen (request code 55) reloads page "1". The loadingNextPage
 * flag, set by loadLeaguesPage and cleared by showLeagues and onError, decides whether a response
 * is appended or replaces the list. Tapping a league opens team creation for that league. The
 * isItemClicked guard limits this to one screen until the activity resumes or gets a result.
 */
package com.tordavio.fantasy.ui.draft.leagues

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.AvailableCompetition
import com.tordavio.fantasy.domain.models.PartnerSettings
import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.DrawableUtils
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity
import javax.inject.Inject
import unnamed.ContextColors
import unnamed.DraftPublicLeaguesPresenter
import unnamed.DraftPublicLeaguesViewImpl
import unnamed.RecyclerEndlessOnScrollListener
import unnamed.ItemClickListener
import unnamed.LeaguesAdapter
import unnamed.ThemeProvider
import unnamed.StringProvider

class DraftPublicLeaguesActivity : BaseActivity(),
    DraftPublicLeaguesViewImpl,
    ItemClickListener {
    @Inject
    @JvmField
    var translationManager: StringProvider? = null

    @Inject
    @JvmField
    var presenter: DraftPublicLeaguesPresenter? = null

    @Inject
    @JvmField
    var partnerRepository: ThemeProvider? = null
    /**
     * Created once, on the first showLeagues, from that response's size and total. Later responses
     * never rebuild it.
     */
    private var endlessScrollListener: RecyclerEndlessOnScrollListener? = null
    private var leaguesAdapter: LeaguesAdapter? = null
    private var selectedCompetition: AvailableCompetition? = null
    /**
     * The size of the most recent response only, not a running total. loadLeaguesPage sends it as
     * the second argument of loadLeagues.
     */
    private var leagueCount = 0
    /** True while the scroll listener's next page loads; that page is added to the list. */
    private var loadingNextPage = false
    /**
     * Stops repeated taps from opening more than one team-creation screen. It is cleared in
     * onResume and onActivityResult.
     */
    private var isItemClicked = false
    /**
     * Kept from onCreateOptionsMenu so showLeagues can reveal the filter item. Before the menu
     * exists, the ?. chain skips that step.
     */
    private var optionsMenu: Menu? = null
    /**
     * Created lazily by binding().
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.also {
            it.inject(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_draft_public_leagues
    }

    override fun onBeforeActivityStart(activityClass: Class<*>) {
    }

    /**
     * The create-league button is set up only if its view is found. Its click opens the
     * create-league screen for the same competition.
     */
    override fun showEmptyState() {
        binding<Group>(ResourceIds.createLeagueGroup)!!.setVisibility(View.VISIBLE)
        binding<TextView>(ResourceIds.noLeaguesTextView)!!.text =
            translationManager!!.getString("draft_public_leagues_no_data_available_label")
        val button: RfButton? = binding<RfButton>(ResourceIds.createLeagueButton)
        if (button != null) {
            val sButton: String = translationManager!!.getString("draft_public_leagues_create_league_button_label")
            button.setupButton(sButton, partnerRepository?.getPartnerSettings(), object : RfButton.OnClickAction {
                override fun onClick() {
                    openCreateLeague()
                }
            })
        }
    }

    /**
     * Reveals the filter menu item and hides the empty-state group before showing rows.
     */
    override fun showLeagues(leaguesResponse: DraftPublicLeaguesData) {
        optionsMenu?.findItem(R.id.filter_item)?.isVisible = true
        binding<Group>(ResourceIds.createLeagueGroup)!!.setVisibility(View.GONE)
        leagueCount = leaguesResponse.leagues.size
        // Example: if the first response has 20 leagues out of 100, the listener is built with
        // (20, 100) and later asks for more pages through onLoadMore.
        if (endlessScrollListener == null) {
            endlessScrollListener =
                object : RecyclerEndlessOnScrollListener(leaguesResponse.leagues.size, leaguesResponse.totalLeagues) {
                    override fun onLoadMore(newPage: Int) {
                        loadLeaguesPage()
                    }
                }
            binding<RecyclerView>(ResourceIds.publicLeaguesRecyclerView)!!.addOnScrollListener((endlessScrollListener)!!)
        }
        // The first response creates the adapter; a next page is added to its list, and any other
        // response replaces the whole list.
        if (leaguesAdapter == null) {
            leaguesAdapter = LeaguesAdapter(this, translationManager,
                leaguesResponse.leagues, this)
            binding<RecyclerView>(ResourceIds.publicLeaguesRecyclerView)!!.adapter = leaguesAdapter
        } else {
            if (loadingNextPage) leaguesAdapter!!.addLeagues(leaguesResponse.leagues)
            else leaguesAdapter!!.replaceLeagues(leaguesResponse.leagues)
            leaguesAdapter!!.notifyDataSetChanged()
        }
        // Cleared after every response, so a reload that is not a next page replaces the list
        // instead of adding to it.
        loadingNextPage = false
    }

    override fun onItemClick(view: View, position: Int) {
        // A second tap before the user returns is ignored.
        if (isItemClicked) return
        isItemClicked = true
        val league: DraftPublicLeaguesData.League = leaguesAdapter!!.getLeague(position)
        val intent: Intent = Intent(this, DraftCreateTeamDataActivity::class.java)
        intent.putExtra(
            "extra_mode_key",
            DraftCreateTeamDataActivity.CreateTeamMode.CREATE_TEAM_FOR_EXISTING_LEAGUE
        )
        // The whole competition travels as a serializable extra; only the id of the tapped league
        // is sent.
        intent.putExtra("extra_competition_key", selectedCompetition)
        intent.putExtra("extra_league_key", league.id)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
    }

    /**
     * Dereferences selectedCompetition and partnerRepository with !!, so it must run after
     * injection and after onCreate reads the intent. The title is set on the RfToolbar and the
     * action bar's own title is cleared.
     */
    protected fun setupToolbar() {
        binding<RfToolbar>(ResourceIds.toolbar)!!.setTitle(selectedCompetition!!.name)
        binding<RfToolbar>(ResourceIds.toolbar)!!.setNavigationIconSafely(R.drawable.ic_back)
        binding<RfToolbar>(ResourceIds.toolbar)!!.applyPartnerColors(partnerRepository!!.getPartnerSettings())
        setSupportActionBar(binding<RfToolbar>(ResourceIds.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    protected fun setupTitles() {
        binding<TextView>(ResourceIds.publicLeaguesTitleTextView)!!.text =
            translationManager!!.getString("draft_public_leagues_title_label")
        binding<TextView>(ResourceIds.publicLeaguesSubtitleTextView)!!.text =
            translationManager!!.getString("draft_public_leagues_subtitle_label")
    }

    /**
     * isItemClicked is reset for any result. The list is reloaded only when the filter screen
     * (request code 55) returns RESULT_OK with data. The reload uses loadLeagues with page "1",
     * and because loadingNextPage is false the response replaces the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isItemClicked = false
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 55) {
            if (selectedCompetition != null) {
                presenter!!.loadLeagues(selectedCompetition!!.draftSettings?.settings!!.id, null, "1")
            }
        }
    }

    override fun onError(error: RfError) {
        // Clearing the flag here means that after a failed page load, the next response replaces
        // the list instead of being appended.
        loadingNextPage = false
        showError(error, null, translationManager)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
    }

    override fun showLoading(loading: Boolean) {
        setLoading(loading)
    }

    /**
     * The order matters: selectedCompetition is read before setupToolbar dereferences it, and the
     * view is attached to the presenter before the first load so its callbacks have somewhere to
     * go.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)
        if (intent != null) {
            selectedCompetition = intent.getSerializableExtra(
                "extra_competition_key") as AvailableCompetition
        }
        setupToolbar()
        setStatusBarTransparent()
        setupTitles()
        setupRecyclerView()
        presenter!!.attachView(this)
        if (selectedCompetition != null) {
            presenter!!.loadLeaguesWithFilters(selectedCompetition!!.draftSettings?.settings!!.id, null, "1")
        }
    }

    /**
     * Returning true makes the menu appear. The filter item stays hidden until showLeagues reveals
     * it through optionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.filter_item, menu)
        val item: MenuItem = menu.findItem(R.id.filter_item)
        val partnerSettings: PartnerSettings? = partnerRepository?.getPartnerSettings()
        val filterDrawable: Drawable = ContextColors.getDrawable(applicationContext, R.drawable.ic_filter_white)!!
        // The white filter icon is tinted with the partner settings, which may be null.
        DrawableUtils.applyPartnerTint(partnerSettings, filterDrawable)
        item.icon = filterDrawable
        item.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                openFilterScreen()
                // Returning false leaves the click unconsumed, so Android also passes it on to
                // onOptionsItemSelected.
                return false
            }
        })
        return true
    }

    /**
     * The presenter is detached before its reference is dropped, so it holds no view after
     * destruction.
     */
    override fun onDestroy() {
        translationManager = null
        partnerRepository = null
        if (presenter != null) presenter!!.detachView()
        presenter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's home arrow goes through onBackPressed, so it plays the same exit animation
        // as the back key.
        if (menuItem.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, then re-enables league taps.
        trackScreen(translationManager!!.getString("analytics_screen_draft_public_leagues"))
        isItemClicked = false
    }

    // Looks up views by id, caching each result
    fun <T : View> binding(id: Int): T? {
        // A null lookup result is stored but treated as a miss, so findViewById is retried on the
        // next call for that id.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    private fun loadLeaguesPage() {
        // Set before the request so that showLeagues appends the page. The page number comes from
        // the scroll listener's currentPage().
        loadingNextPage = true
        presenter!!.loadLeagues(selectedCompetition!!.draftSettings?.settings!!.id,
            leagueCount.toString(), endlessScrollListener!!.currentPage().toString())
    }

    private fun openCreateLeague() {
        val intent: Intent = Intent(this, DraftCreateLeagueDataActivity::class.java)
        intent.putExtra(
            "extra_competition_key",
            selectedCompetition
        )
        startActivity(intent)
    }

    private fun openFilterScreen() {
        val intent: Intent = Intent(this, DraftPublicLeaguesFilterActivity::class.java)
        intent.putExtra("extra_season_id_key",
            selectedCompetition!!.draftSettings?.settings?.id)
        startActivityForResult(intent,
            55)
    }

    private fun setupRecyclerView() {
        // Uses a vertical LinearLayoutManager. The adapter is attached later, by the first
        // showLeagues.
        binding<RecyclerView>(ResourceIds.publicLeaguesRecyclerView)!!.setHasFixedSize(true)
        binding<RecyclerView>(ResourceIds.publicLeaguesRecyclerView)!!.setLayoutManager(LinearLayoutManager(this))
    }
}
