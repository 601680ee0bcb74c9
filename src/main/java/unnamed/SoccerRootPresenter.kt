/*
 * Drives the home screen for salary cap and draft competitions. It maps bottom-nav menu items, nav
 * model actions and drawer rows to fragments built by `fragmentFactory`, and it loads the user's
 * home teams off the main thread. Team lists pass through `findUserTeam`, which picks the
 * remembered team or a first available one and stores its id. Only then is the view told which
 * fragment and bottom-nav tag to show. `onDestroy` nulls the factory, user process and view; the
 * methods that use `fragmentFactory!!` must not run after it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

import com.tordavio.fantasy.R
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.HomeTeams
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.competitions.UserTeam
import com.tordavio.fantasy.domain.models.enums.BottomNavTag
import com.tordavio.fantasy.domain.models.enums.CompetitionType
import com.tordavio.fantasy.domain.models.enums.DraftState
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.common.viewmodel.BottomNavigationItem
import com.tordavio.fantasy.ui.common.viewmodel.ItemAction
import com.tordavio.fantasy.ui.drawer.viewmodel.UserTeamsModel
import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity

import java.util.concurrent.Executor

class SoccerRootPresenter(
    homeView: HomeView?,
    fragmentFactory: FragmentFactory?,
    resourcesProvider: ResourcesProvider?,
    userProcess: UserProcess,
    profileProcess: ProfileProcess?,
    stringProvider: StringProvider?,
    themeProvider: ThemeProvider?,
    deepLinkManager: DeepLinkHandler2,
    deepLinkHandler: DeepLinkHandler,
    appExecutor: Executor?,
    remoteConfig: ConfigProvider?,
    appPrefProvider: AppPreferences?,
    subscriptionsService: SubscriptionService
) : ActivityPresenter(

    homeView, resourcesProvider, userProcess, profileProcess, stringProvider, themeProvider, deepLinkManager, deepLinkHandler, appExecutor, remoteConfig, appPrefProvider, subscriptionsService
) {

    /**
     * These are nullable copies of constructor arguments that the superclass also receives, so
     * `onDestroy` can release them.
     */
    private var fragmentFactory: FragmentFactory? = fragmentFactory
    private var userProcess: UserProcess? = userProcess
    private var homeView: HomeView? = homeView

    override fun onDestroy() {
        super.onDestroy()
        fragmentFactory = null
        userProcess = null
        homeView = null
    }

    /**
     * Returns true for every handled id, including `ITEM_DRAFT_OPTIONS`, which opens the drawer
     * instead of a fragment. Unknown ids return false so the caller can handle them.
     */
    fun onMenuItemSelected(item: MenuItem, userTeam: UserTeam): Boolean {

        when (item.itemId) {

            BottomNavigationItem.ITEM_SC_HOME -> openFragment(BottomNavTag.SC_HOME, userTeam)
            BottomNavigationItem.ITEM_SC_TEAM -> openFragment(BottomNavTag.SC_TEAM, userTeam)
            // The news item opens the media tag, and below, the draft calendar item opens
            // `D_CALENDAR_MY_GAME`.
            BottomNavigationItem.ITEM_SC_NEWS -> openFragment(BottomNavTag.SC_MEDIA, userTeam)
            BottomNavigationItem.ITEM_SC_TRANSFERS -> openFragment(BottomNavTag.SC_TRANSFERS, userTeam)
            BottomNavigationItem.ITEM_SC_LEADERBOARDS -> openFragment(BottomNavTag.SC_LEADERBOARDS, userTeam)

            BottomNavigationItem.ITEM_DRAFT_HOME -> openFragment(BottomNavTag.D_HOME, userTeam)
            BottomNavigationItem.ITEM_DRAFT_TEAM -> openFragment(BottomNavTag.D_TEAM, userTeam)
            BottomNavigationItem.ITEM_DRAFT_MEDIA -> openFragment(BottomNavTag.D_MEDIA, userTeam)
            BottomNavigationItem.ITEM_DRAFT_CALENDAR -> openFragment(BottomNavTag.D_CALENDAR_MY_GAME, userTeam)
            BottomNavigationItem.ITEM_DRAFT_OPTIONS -> {
                homeView?.openDrawer(); return true
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * A null item or null action does nothing. `DIALOG` passes the tag's enum name and throws if
     * the tag is null.
     */
    fun onBottomNavItemClick(item: BottomNavigationItem?, userTeam: UserTeam) {
        if (item != null && item.action != null) {
            when(item.action) {
                ItemAction.LINK -> openLink(item.label, item.link)
                ItemAction.BROWSER -> openBrowser(item.link)
                ItemAction.FRAGMENT -> openFragment(item.tag, userTeam)
                // Any other action value is ignored.
                ItemAction.DIALOG -> openDialog(item.tag!!.name)
                else -> {}
            }
        }
    }

    fun onDrawerModelClick(model: UserTeamsModel?) {
        if (model == null) return
        // 1 opens the league selection, 6 is a draft league, 4 and 8 open on the salary cap home
        when (model.type) {
            1 ->
                this.homeView?.startActivity(LeagueSelectionActivity::class.java)
            4, 8 -> {
                // Saving the id before showing the fragment makes `findUserTeam` pick this team on
                // the next home-team load.
                preferencesService.setCurrentTeamId(UserTeam.getId(model.userTeam!!))
                showTeamFragment(BottomNavTag.SC_HOME, model.userTeam)
            }
            6 -> {
                preferencesService.setCurrentTeamId(UserTeam.getId(model.userTeam!!))
                // The cast assumes type 6 rows carry a `DraftUserTeam`. Any type not listed falls
                // through the `when` and does nothing.
                openDraftTeam(model.userTeam as DraftUserTeam)
            }
        }
    }

    /**
     * Unlike `refreshHomeTeams`, the result goes to `handleHomeTeamsForHome`, which also replaces
     * the fragments and bottom navigation.
     */
    fun loadHomeTeams() {
        this.homeView?.setLoading(true)
        // The team fetch runs on the executor, and the handlers below are posted back to the main
        // thread.
        appExecutor.execute {
            // If `onDestroy` already cleared `userProcess`, the task returns without posting
            // anything.
            val result = userProcess?.homeTeams ?: return@execute
            // `userProcess` is checked again on the main thread because `onDestroy` may run
            // between the fetch and this post.
            Handler(Looper.getMainLooper()).post { if (userProcess != null) handleHomeTeamsForHome(result) }
        }
    }

    fun refreshHomeTeams() {
        this.homeView?.setLoading(true)
        appExecutor.execute {
            var result = userProcess?.homeTeams ?: return@execute
            Handler(Looper.getMainLooper()).post { if (userProcess != null) handleHomeTeams(result) }
        }
    }

    /**
     * This only refreshes the team list. When no team is found, the only change is that loading is
     * turned off.
     */
    private fun handleHomeTeams(result: HomeTeamsResult) {
        homeView?.setLoading(false)
        // status 2 carries an error instead of teams
        if (result.status == ApiResult.FAILURE) {
            homeView?.showError(result.errorMessage)
            return
        }
        val homeTeams = result.teams
        val userTeam: UserTeam?
        userTeam = findUserTeam(homeTeams!!)
        if (userTeam != null) {
            homeView?.setHomeTeams(homeTeams, userTeam)
        }
    }

    private fun handleHomeTeamsForHome(result: HomeTeamsResult) {

        homeView?.setLoading(false)
        // status 2 carries an error instead of teams
        if (result.status == ApiResult.FAILURE) {
            homeView?.showError(result.errorMessage)
            homeView?.updateNavigation()
            return
        }
        val homeTeams = result.teams
        val userTeam: UserTeam?
        userTeam = findUserTeam(homeTeams!!)
        // With no team in any list, the league selection fragment is created with a null team.
        if (userTeam == null) {
            homeView?.replaceFragment(fragmentFactory!!.createFragment(BottomNavTag.LEAGUE_SELECTION, userTeam))
            homeView?.showNoTeams()
            homeView?.updateNavigation()
            return
        }


        // Every competition type other than `SALARY_CAP_LEAGUE` opens `D_HOME`.
        val tag = if (userTeam.competitionType === CompetitionType.SALARY_CAP_LEAGUE)
            BottomNavTag.SC_HOME
        else
            BottomNavTag.D_HOME

        Tracker.trackCompetition(
            java.lang.String.valueOf(userTeam.competitionId),
            userTeam.competitionType
        )
        homeView?.setHomeTeams(homeTeams, userTeam)
        homeView?.setCompetitionId(java.lang.String.valueOf(userTeam.competitionId))
        homeView?.setTeamFragment(fragmentFactory!!.createFragment(tag, userTeam))
        homeView?.setBottomNavTag(tag, userTeam)
        homeView?.updateNavigation()
    }

    /**
     * Salary cap and derby teams match the saved id by `id`, while draft leagues match by
     * `teamId`. A match is returned without writing preferences. All three lists must be non-null.
     */
    private fun findUserTeam(teams: HomeTeams): UserTeam? {

        val currentTeamId = preferencesService!!.currentTeamId
        if (currentTeamId != null) {
            for (userTeam in teams!!.salaryCapTeams!!) {
                if (userTeam.id == currentTeamId) return userTeam
            }
            for (userTeam in teams.derbyChallengeTeams!!) {
                if (userTeam.id == currentTeamId) return userTeam
            }
            for (userTeam in teams.draftLeagues!!) {
                if (userTeam.teamId == currentTeamId) return userTeam
            }
        }

        // return first available competition
        var userTeam: UserTeam? = null

        // The fallback order (salary cap, draft, derby) differs from the search order above. For
        // example, if the saved id is absent, salary cap is empty, and the draft and derby lists
        // each hold one team, the draft team is chosen and its id stored.
        if (teams!!.salaryCapTeams!!.isNotEmpty()) {
            userTeam = teams.salaryCapTeams!![0]
        } else if (teams.draftLeagues!!.isNotEmpty()) {
            userTeam = teams.draftLeagues!![0]
        } else if (teams.derbyChallengeTeams!!.isNotEmpty()) {
            userTeam = teams.derbyChallengeTeams!![0]
        }
        if (userTeam != null) {
            preferencesService.setCurrentTeamId(UserTeam.getId(userTeam))
        }
        return userTeam
    }

    /**
     * A null fragment changes nothing. Unlike `showTeamFragment`, the bottom-nav tag is not
     * updated.
     */
    fun openFragment(tag: BottomNavTag?, userTeam: UserTeam) {
        val fragment = fragmentFactory!!.createFragment(tag, userTeam)
        if (fragment != null) {
            homeView?.setCompetitionId(java.lang.String.valueOf(userTeam.competitionId))
            homeView?.addFragment(fragment)
        }
    }

    private fun openDraftTeam(team: DraftUserTeam) {
        // A null state and any state outside the six listed below show the same error dialog.
        if (team.state == null) {
            homeView?.showError(
                RfError(
                    this.resources.get("leagues_draft_unavailable_error_label"),
                    ErrorAction.DIALOG_DISPLAY
                )
            )
        } else {
            when (team.state) {
                DraftState.UNCOMPLETED, DraftState.PRE_DRAFT, DraftState.OPENED, DraftState.DRAFT_RUNNING, DraftState.CLOSED, DraftState.LOCKED -> showTeamFragment(
                    BottomNavTag.D_HOME,
                    team
                )
                else -> homeView?.showError(
                    RfError(
                        this.resources.get("leagues_draft_unavailable_error_label"),
                        ErrorAction.DIALOG_DISPLAY
                    )
                )
            }
        }
    }

    private fun showTeamFragment(
        tag: BottomNavTag,
        userTeam: UserTeam?
    ) {
        val fragment = fragmentFactory!!.createFragment(tag, userTeam)
        if (fragment != null) {
            // A null `userTeam` makes the competition id the string "null".
            homeView?.setCompetitionId(java.lang.String.valueOf(userTeam?.competitionId))
            homeView?.addFragment(fragment)
            homeView?.setBottomNavTag(tag, userTeam)
        }
    }

}
