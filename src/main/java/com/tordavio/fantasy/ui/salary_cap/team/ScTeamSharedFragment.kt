/*
 * Shows a salary cap team in two swipeable tabs and offers a button to create one's own team.
 * onCreate injects dependencies, reads the team id and builds the click, retry and tab listeners.
 * onCreateView attaches this view to the presenter, and onActivityCreated hands it the listeners
 * and requests the team. The presenter then calls back into showTabs, showTeam, showLoading and
 * showError. showTeam needs the adapter made by showTabs, so the tabs must arrive first. A
 * cardOpening flag blocks duplicate player-card launches until the screen resumes, loads or fails.
 */
package com.tordavio.fantasy.ui.salary_cap.team

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.GameModel
import com.tordavio.fantasy.domain.models.enums.CompetitionType
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel
import com.tordavio.fantasy.ui.common.viewmodel.TabItem
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel
import com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.TeamButtons
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.ui.salary_cap.team.component.ScTeamHeaderView
import com.tordavio.fantasy.utils.DateTimeUtils
import java.util.concurrent.FutureTask
import javax.inject.Inject
import unnamed.FieldRefreshListener
import unnamed.PlayerClickListener
import unnamed.ScTeamFragmentChildView
import unnamed.ScTeamPresenter
import unnamed.ScTeamSharedView
import unnamed.StringProvider
import unnamed.TabPagerAdapter
import unnamed.ThemeProvider

class ScTeamSharedFragment : Fragment(), ScTeamSharedView {

    @Inject
    @JvmField
    var translationManager: StringProvider? = null

    @Inject
    @JvmField
    var themeProvider: ThemeProvider? = null

    /**
     * Attached in onCreateView, then detached and cleared in onDestroyView.
     */
    @Inject
    @JvmField
    var sharedPresenter: ScTeamPresenter? = null

    private var playerClickListener: PlayerClickListener? = null
    private var retryListener: FieldRefreshListener? = null
    private var tabSwitchListener : TeamButtons.ActionSelectionListener? = null
    private var teamId: String? = null
    /**
     * True until the first successful showTeam; passed to both child tabs.
     */
    private var firstLoad: Boolean = true
    private var currentPage: Int = 0
    private var tabsAdapter: TabPagerAdapter? = null
    private var unbinder: Unbinder? = null
    /**
     * Set while a player card is being launched. It is cleared by onResume, showTeam and
     * showError.
     */
    private var cardOpening = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sc_team_shared, container, false)
        setHasOptionsMenu(true)
        // Attaching here, before onActivityCreated, means the view exists when the presenter
        // receives listeners and the load request.
        sharedPresenter!!.attachView(this)

        return view
    }

    /**
     * Detaches from the presenter first so its callbacks stop before the listeners and injected
     * references are dropped.
     */
    override fun onDestroyView() {
        sharedPresenter?.detachView()
        sharedPresenter = null
        unbinder?.unbind()
        playerClickListener = null
        retryListener = null
        tabSwitchListener = null
        translationManager = null
        themeProvider = null
        sharedPresenter = null
        super.onDestroyView()
    }

    /**
     * Injection needs the host activity, which is available here. The listeners are built here so
     * they are non-null when onActivityCreated passes them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        readArguments()
        initializeListeners()
    }

    private fun readArguments() {
        // Without arguments, teamId stays null and loadTeam is called with null.
        if (arguments == null) return
        teamId = arguments!!.getString("extra_team_id_key")
    }

    private fun initializeListeners() {
        // Both the info tap and the row tap open the same player card.
        playerClickListener = object : PlayerClickListener {
            override fun onPlayerInfoClicked(model: PlayerModel) {
                openPlayerCard(model)
            }

            override fun onPlayerClicked(model: PlayerModel) {
                openPlayerCard(model)
            }
        }
        // Retry reloads the same team id that was read from the arguments.
        retryListener = object: FieldRefreshListener {
            override fun onRefresh() {
                loadTeam(teamId)
            }
        }
        tabSwitchListener = object : TeamButtons.ActionSelectionListener {
            override fun onActionSelected(position: Int) {
                selectPage(position)
            }
        }
    }

    /**
     * Button position 0 shows pager page 1, and position 1 shows page 0. Any other position leaves
     * the pager unchanged.
     */
    private fun selectPage(position : Int) {
        val pager = view?.findViewById<ViewPager>(R.id.viewPager)
        when (position) {
            0 -> {
                pager!!.currentItem = 1
            }
            1 -> {
                pager!!.currentItem = 0
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires the three listeners built in onCreate; the load is started only after they are
        // bound.
        sharedPresenter!!.bindListeners(playerClickListener!!, retryListener!!, tabSwitchListener!!)
        loadTeam(teamId)
    }

    private fun loadTeam(id: String?) {
        sharedPresenter!!.loadTeam(id)
    }

    /**
     * Returns without launching when the model or its player is null, or when a card is already
     * opening. Setting the flag before startActivity turns a quick double tap into a single
     * launch.
     */
    private fun openPlayerCard(playerModel: PlayerModel?) {
        if (playerModel == null || playerModel.player == null) {
            return
        }
        if (cardOpening) return
        cardOpening = true
        val intent = Intent(activity, PlayerCardActivity::class.java)
        intent.putExtra("extra_player_key", playerModel.player)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the player card allows another one to open.
        cardOpening = false
    }

    private fun injectDependencies() {
        val application = activity!!.application as TordaVioApplication
        application.appComponent.inject(this)
    }

    /**
     * Page 0 is reported under the field-view name, and any other page under the table-view name.
     * The same name is used for screen tracking and for the interstitial. This runs on every page
     * selection and every showTeam.
     */
    private fun trackScreenView() {
        val pager = view?.findViewById<ViewPager>(R.id.viewPager)!!
        val screenName = if (pager.currentItem == 0) translationManager!!.getString("analytics_screen_team_shared_field_view") else translationManager!!.getString("analytics_screen_team_shared_table_view")
        (activity as BaseActivity).trackScreen(screenName)
        (activity as BaseActivity).showInterstitial(screenName)
    }

    /**
     * When the fragment is detached, activity is null and the runnable is not run.
     */
    override fun runOnUi(runnable: FutureTask<Void>) {
        val activity = activity
        if (activity != null) activity.runOnUiThread(runnable)
    }

    /**
     * Creates the adapter that showTeam later reads with !!, so this must run first.
     */
    override fun showTabs(tabs: List<TabItem>) {
        tabsAdapter = TabPagerAdapter(childFragmentManager, tabs)
        val pager = view?.findViewById<ViewPager>(R.id.viewPager)!!
        pager.adapter = tabsAdapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPage = position
                trackScreenView()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun showTeam(model: TeamDataModel?) {
        // Any missing part of the model means nothing is shown or changed.
        if (model == null || model.team == null || model.players == null) return
        // The competition is set on the theme provider before bindTeam reads its partner settings.
        themeProvider?.setCompetition(model.team!!.competitionId, CompetitionType.SALARY_CAP_LEAGUE)
        bindTeam(model)
        val teamHeader = view?.findViewById<ScTeamHeaderView>(R.id.scTeamSharedHeader)!!
        teamHeader.showRoundState(model.team!!, translationManager!!)
        teamHeader.visibility = View.VISIBLE
        // The guard is cleared, then both tabs receive the same offset and model. firstLoad is
        // passed as true only the first time.
        cardOpening = false
        (tabsAdapter!!.getItem(0) as ScTeamFragmentChildView).setTopOffset(84)
        (tabsAdapter!!.getItem(1) as ScTeamFragmentChildView).setTopOffset(84)
        (tabsAdapter!!.getItem(0) as ScTeamFragmentChildView).loadData(model, firstLoad, false, false)
        (tabsAdapter!!.getItem(1) as ScTeamFragmentChildView).loadData(model, firstLoad, false, false)
        trackScreenView()
        // Flipped after both children are loaded, so later reloads pass false.
        firstLoad = false

        val button : RfButton = view?.findViewById<RfButton>(R.id.createTeamButton)!!
        val buttonText = translationManager!!.getString("sc_team_share_create_team_label")
        // Opens the join flow for the shown team's competition, using the salary cap game model
        // and the slug "sc".
        button.setupButton(buttonText, null, object: RfButton.OnClickAction {
            override fun onClick() {
                val intent = Intent(activity, JoinCompetitionActivity::class.java)
                intent.putExtra("extra_season_id_key", model.team!!.competitionId)
                intent.putExtra("extra_game_model_key", GameModel.SALARY_CAP)
                intent.putExtra("extra_season_slug_key", "sc")
                startActivity(intent)
            }
        })
        button.visibility = View.VISIBLE
    }

    private fun bindTeam(model: TeamDataModel) {
        refreshActivity()
        val pattern = translationManager!!.getString("android_sc_team_share_date_label")
        // The translated pattern receives the snapshot time as formatted by DateTimeUtils.
        val subtitle = String.format(pattern, DateTimeUtils.getInstance().formatDayMonthTime(model.team!!.snapshotTimestamp))
        // The team name and photo URL are required; a null in either throws here.
        val teamName = model.team?.name!!
        val teamImageUrl = model.team?.photoUrl!!
        updateActivityHeader(teamName, subtitle, teamImageUrl)

        val partnerBar : PartnerBarView? = view?.findViewById(R.id.partner_layout)
        // Passes the partner settings and the bar view, either of which may be null.
        PartnerBarBinder.bind(themeProvider?.getPartnerSettings(), partnerBar)
    }

    private fun refreshActivity() {
        val activity = activity
        // Only an ScTeamSharedActivity host gets these updates; other hosts are skipped.
        if (activity is ScTeamSharedActivity) {
            activity.setStatusBarTransparent()
        }
    }

    private fun updateActivityHeader(title: String, subtitle: String, imageUrl: String) {
        val activity = activity
        if (activity is ScTeamSharedActivity) {
            activity.showTeamHeader(title, subtitle, imageUrl)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        (activity as BaseActivity).setLoading(isLoading)
    }

    /**
     * A SNACKBAR_RETRY error shows a snackbar whose action reloads the team. Every other error
     * goes to the activity's general error display.
     */
    override fun showError(error: RfError) {
        cardOpening = false
        if (error.action() === ErrorAction.SNACKBAR_RETRY) {
            val errorListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    loadTeam(teamId)
                }
            }
            (activity as BaseActivity).showSnackbar(view?.findViewById<CoordinatorLayout>(R.id.cl_league), error.message(), errorListener)
        } else {
            (activity as BaseActivity).showError(error, null, translationManager)
        }
    }

    override fun navigateTo(activityClass: Class<*>) {

    }

    /**
     * Stores the id under the same key that readArguments reads.
     */
    class ScTeamSharedFragmentBuilder {

        private val arguments = Bundle()

        /**
         * A null id is stored as null, which leaves teamId null in the fragment.
         */
        fun withTeamId(id: String?) = apply {
            arguments.putString("extra_team_id_key", id)
        }

        fun build(): ScTeamSharedFragment {
            val fragment = ScTeamSharedFragment()
            fragment.arguments = arguments
            return fragment
        }

    }

}
