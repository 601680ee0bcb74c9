/*
 * Hosts the soccer root screen: a drawer listing the user's teams, a bottom navigation bar and a
 * "more options" popup, with navigation decisions handed to an injected presenter. onCreate
 * attaches the activity to the presenter and requests home teams. The results come back through
 * showHomeTeams, which records the selected team and binds it into the drawer fragment. Drawer
 * taps, bottom-nav selections and popup clicks update the shared selectedUserTeam or read it, then
 * forward to the presenter. Several of these paths dereference that team with !!, so one must be
 * selected first.
 */
package com.tordavio.fantasy.ui.soccer

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.ListPopupWindow
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.HomeTeams
import com.tordavio.fantasy.domain.models.competitions.UserTeam
import com.tordavio.fantasy.domain.models.enums.BottomNavTag
import com.tordavio.fantasy.domain.models.enums.CompetitionType
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.base.RootActivity
import com.tordavio.fantasy.ui.common.viewmodel.BottomNavigationItem
import com.tordavio.fantasy.ui.component.RfBottomNavigationView
import com.tordavio.fantasy.ui.drawer.SoccerDrawerFragment
import com.tordavio.fantasy.ui.drawer.viewmodel.UserTeamsModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_soccer_main.*
import unnamed.BottomNavigationAdapter
import unnamed.DrawerCallbacks
import unnamed.DrawerNavigationBuilder
import unnamed.RfDrawerToggle
import unnamed.SoccerRootPresenter
import unnamed.SoccerRootView
import unnamed.AppPreferences
import unnamed.ThemeProvider

/**
 * Acts as the presenter's SoccerRootView and as the drawer fragment's DrawerCallbacks;
 * setupDrawerToggle registers it as the fragment's listener.
 */
class SoccerRootActivity : RootActivity(), SoccerRootView, DrawerCallbacks {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.activity_soccer_main

    /**
     * Filled by injectComponent. It is set to null in onDestroy after its own onDestroy call,
     * which is why most calls use ?.
     */
    @JvmField
    @Inject
    var rootPresenter: SoccerRootPresenter? = null

    /**
     * Stores the current competition and supplies the partner settings used by the drawer toggle.
     * It must be injected before refreshToolbar runs from onCreate.
     */
    @JvmField
    @Inject
    var userSessionStore: ThemeProvider? = null

    /**
     * Supplies the three "expanded" flags for the drawer's team sections in showHomeTeams.
     */
    @JvmField
    @Inject
    var featureFlags: AppPreferences? = null

    /**
     * Rebuilt on every setupDrawerToggle call. onPostCreate and onConfigurationChanged forward to
     * whichever instance is current.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Set by showHomeTeams, by drawer clicks that carry a team, and by selectSalaryCapTeam. Read
     * with !! by the more-options, bottom-nav and tag-selection paths.
     */
    private var selectedUserTeam: UserTeam? = null

    /**
     * Created on the first showMoreOptions call and reused afterwards. onBackPressed dismisses it
     * before it touches the drawer.
     */
    private var moreOptionsPopup: ListPopupWindow? = null
    /**
     * Created once together with the popup's adapter; later calls only replace its items.
     */
    private var bottomNavAdapter: BottomNavigationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view and activity are attached before loadHomeTeams, so they are registered when
        // loading starts.
        rootPresenter?.attachView(this)
        rootPresenter?.attachActivity(this)
        rootPresenter?.loadHomeTeams()
        refreshToolbar()

        // A missing extra defaults to false, so confetti and the subscription dialog appear only
        // when the launcher sets it to true.
        if (intent.getBooleanExtra("extra_show_confetti_key", false)) {
            showConfetti()
            showPremiumSubscribedDialog()
        }
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun showHomeTeams(homeTeams: HomeTeams, selectedTeam: UserTeam) {
        // Stored even when the drawer fragment is not found, so later navigation still has a team.
        selectedUserTeam = selectedTeam

        val drawerFragment = supportFragmentManager.findFragmentById(R.id.soccerDrawerFragment)
                as SoccerDrawerFragment?
        if (drawerFragment != null) {
            // selectedUserTeam was just assigned from the non-null parameter, so the !! holds
            // here.
            val currentTeamId = UserTeam.getId(selectedUserTeam!!)
            drawerFragment.bindHomeTeams(homeTeams, currentTeamId,
                    featureFlags!!.isScTeamsExpanded,
                    featureFlags!!.isDraftTeamsExpanded,
                    featureFlags!!.isDcTeamsExpanded)
        }
    }

    override fun onDrawerItemClick(userTeamsModel: UserTeamsModel) {
        val userTeam = userTeamsModel.userTeam
        // A model without a team keeps the previously selected team and stored competition.
        if (userTeam != null) {
            selectedUserTeam = userTeam
            userSessionStore?.setCurrentCompetition(userTeam.competitionId.toString(),
                    userTeam.competitionType)
        }

        // Example: before any team is selected, tapping a type-1 entry only closes the drawer;
        // every other case goes to the presenter.
        if (selectedUserTeam == null && userTeamsModel.type == 1) {
            drawerLayout.closeDrawer(drawerPanel)
        } else {
            rootPresenter?.onDrawerModelClick(userTeamsModel)
        }
    }

    /**
     * Forces the options menu to be recreated for the drawer's closed state.
     */
    protected fun onDrawerClosedRefresh() {
        invalidateOptionsMenu()
    }

    /**
     * Same as the closed case, for the opened state.
     */
    protected fun onDrawerOpenedRefresh() {
        invalidateOptionsMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootPresenter?.onDestroy()
        rootPresenter = null
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after restoration so the toggle icon matches whether the drawer was restored open
        // or closed.
        drawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        // Back handling order: popup first, then the open drawer, then default behaviour.
        if (moreOptionsPopup?.isShowing() == true) {
            moreOptionsPopup!!.dismiss()
            return
        }
        if (drawerLayout.isDrawerOpen(drawerPanel)) {
            drawerLayout.closeDrawer(drawerPanel)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with a selected team, so the stored competition follows that team.
        selectedUserTeam?.let { userSessionStore?.setCurrentCompetition(it.competitionId.toString(), it.competitionType) }
        rootPresenter?.onResume()
    }

    override fun showMoreOptions() {
        val navigationBuilder = DrawerNavigationBuilder(translationManager!!)
        // Only enabled draft items are kept; the popup always lists the items for the currently
        // selected team.
        val rawItems = navigationBuilder
                .buildDraftNavItems(selectedUserTeam!!)
        val navigationItems = mutableListOf<BottomNavigationItem>()

        rawItems.forEach { item ->
            if (item.enable) {
                navigationItems.add(item)
            }
        }

        if (moreOptionsPopup == null) {
            moreOptionsPopup = ListPopupWindow(this)
            moreOptionsPopup!!.setAnchorView(navigationView)

            // Example: on a 1080-pixel-wide screen the popup is 540 pixels wide, shifted 50 right
            // and 50 up from the nav bar, and aligned to its end.
            val width = resources.displayMetrics.widthPixels / 2
            moreOptionsPopup!!.setWidth(width)
            moreOptionsPopup!!.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            moreOptionsPopup!!.setModal(false)
            moreOptionsPopup!!.setHorizontalOffset(50)
            moreOptionsPopup!!.setVerticalOffset(-50)
            moreOptionsPopup!!.setDropDownGravity(Gravity.END)

            moreOptionsPopup!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The item comes from the adapter at the clicked position. The bar is marked
                    // as "more options" with blockListener set before the selection changes, and
                    // only then does the presenter handle the item.
                    val item = bottomNavAdapter!!.getItem(position)
                    navigationView!!.selectMoreOptions = true
                    navigationView.blockListener = true
                    navigationView.setSelectedItemFromTag(BottomNavTag.D_MORE_OPTIONS)
                    rootPresenter?.onBottomNavItemClick(item, selectedUserTeam!!)

                    moreOptionsPopup!!.dismiss()
                }
            })
        }

        // The first call attaches a new adapter; later calls swap the list and notify so the
        // reused popup shows fresh items.
        if (bottomNavAdapter == null) {
            bottomNavAdapter = BottomNavigationAdapter(navigationItems)
            moreOptionsPopup!!.setAdapter(bottomNavAdapter)
        } else {
            bottomNavAdapter!!.setItems(navigationItems)
            bottomNavAdapter!!.notifyDataSetChanged()
        }
        moreOptionsPopup!!.show()
    }

    override fun showBottomNavigation(bottomNavTag: BottomNavTag, type: CompetitionType) {
        val navigationBuilder = DrawerNavigationBuilder(translationManager!!)
        // Unlike the other builder calls, this one passes selectedUserTeam without !!, so it may
        // be null here.
        val menuItem = navigationBuilder
                .getNavigationItems(selectedUserTeam, type, true)

        // The cast needs the builder to return an ArrayList; any other list type throws
        // ClassCastException.
        navigationView!!.setupItems(menuItem as ArrayList<BottomNavigationItem>, bottomNavTag, object : RfBottomNavigationView.OnItemSelectedListener {
            override fun onItemSelected(item: MenuItem): Boolean {
                return rootPresenter!!.onMenuItemSelected(item, selectedUserTeam!!)
            }
        })
        navigationDivider.visibility = View.VISIBLE
        navigationView.visibility = View.VISIBLE
    }

    fun selectBottomNavTag(tag: BottomNavTag) {
        navigationView!!.blockListener = true
        // These four draft tags live in the more-options popup, so the bar highlights
        // D_MORE_OPTIONS instead of the tag itself.
        if (tag === BottomNavTag.D_LEAGUE_SUMMARY
                || tag === BottomNavTag.D_TEAM_WAIVERS
                || tag === BottomNavTag.D_MATCH_UP
                || tag === BottomNavTag.D_CALENDAR_MY_GAME) {
            navigationView!!.selectMoreOptions = true
            navigationView.setSelectedItemFromTag(BottomNavTag.D_MORE_OPTIONS)
        } else {
            navigationView.setSelectedItemFromTag(tag)
        }
        // Opens the fragment for the original tag even when the highlight went to D_MORE_OPTIONS;
        // a team must already be selected.
        rootPresenter?.openFragment(tag, selectedUserTeam!!)
    }

    override fun onCompetitionSelected(competitionId: String) {
        // The id is stored before settings load, so the session holds the new competition first.
        userSessionStore?.setCurrentCompetitionId(competitionId)
        rootPresenter?.loadCompetitionSettings(competitionId)
    }

    override fun refreshToolbar() {
        super.refreshToolbar()
        // Every toolbar refresh builds a new toggle with changeToolbar set to true.
        setupDrawerToggle(true)
    }

    override fun onError(error: RfError) {
        // Only SNACKBAR_RETRY errors offer a retry, which reloads home teams; all other actions go
        // to showError.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            showSnackbar(bottomSheetLayout,
                    error.message(),
                    View.OnClickListener { rootPresenter!!.loadHomeTeams() })
        } else {
            showError(error, null, translationManager)
        }
    }

    override fun onDrawerAction() {
        rootPresenter?.onDrawerAction(this)
    }

    private fun setupDrawerToggle(changeToolbar: Boolean) {
        val drawerFragment = supportFragmentManager.findFragmentById(R.id.soccerDrawerFragment)
                as SoccerDrawerFragment?

        val userSession = userSessionStore!!.getPartnerSettings()
        // The drawer fragment must be in the layout, because the !! below dereferences it.
        drawerToggle = object : RfDrawerToggle(this, userSession, drawerLayout,
                drawerToolbar, R.string.drawer_open,
                R.string.drawer_close, changeToolbar,
                R.drawable.ic_menu) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                this@SoccerRootActivity.onDrawerOpenedRefresh()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                this@SoccerRootActivity.onDrawerClosedRefresh()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // The real offset is replaced with 0. applyToolbarFade(0f) gives alpha 1 - 0/2 =
                // 1, so the toolbar stays fully opaque while dragging.
                super.onDrawerSlide(drawerView, 0f)
                this@SoccerRootActivity.applyToolbarFade(0f)
            }
        }
        drawerFragment!!.attachDrawer(R.id.soccerDrawerFragment, drawerLayout!!, drawerToggle!!)
        drawerFragment.setDrawerListener(this)
    }

    protected fun applyToolbarFade(slideOffset: Float) {
        // Alpha runs from 1 at offset 0 down to 0.5 at offset 1.
        drawerToolbar!!.setAlpha(1 - slideOffset / 2)
    }

    fun selectSalaryCapTeam(teamId: String?) {
        if (teamId != null) {
            val drawerFragment = supportFragmentManager.findFragmentById(R.id.soccerDrawerFragment)
                    as SoccerDrawerFragment?

            if (drawerFragment != null) {
                // Only salary-cap teams are searched. An unknown id, or a missing drawer fragment,
                // leaves the selection and the screen unchanged.
                val team = drawerFragment.findUserTeamById(teamId, CompetitionType.SALARY_CAP_LEAGUE)
                if (team != null) {
                    selectedUserTeam = team
                    rootPresenter?.openFragment(BottomNavTag.SC_HOME, selectedUserTeam!!)
                    navigationView!!.setSelectedItemFromTag(BottomNavTag.SC_HOME)
                }
            }
        } else {
            // With a null id, only the SC_HOME highlight changes; no fragment is opened.
            navigationView!!.setSelectedItemFromTag(BottomNavTag.SC_HOME)
        }
    }

    fun reloadUserTeams() {
        // Unlike onCreate, this calls refreshHomeTeams rather than loadHomeTeams.
        rootPresenter?.refreshHomeTeams()
    }

    override fun navigateAndFinish(activityClass: Class<*>) {
        // Starts activityClass with an intent that carries no extras.
        startActivity(Intent(this, activityClass))
    }

    override fun resetDrawerTeams() {
        // Does nothing if the drawer fragment is not present.
        val drawerFragment = supportFragmentManager.findFragmentById(R.id.soccerDrawerFragment)
                as SoccerDrawerFragment?
        drawerFragment?.resetUserTeams()
    }
}
