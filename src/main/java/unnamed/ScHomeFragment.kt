/*
 * Shows the salary-cap home screen as a list of rows for one user team, taken from the fragment
 * arguments. In onCreate the fragment injects its dependencies, reads the team and attaches itself
 * to the presenter, which then loads the competition. The presenter reports back through
 * onModelsLoaded, setHomeModels, appendHomeModels, showProgress and showError. Row clicks and
 * callbacks from ScHomeAdapter go either to other activities through intents or to a bottom-nav
 * tab on the host activity. The nested Builder fills the argument bundle that the getters and
 * readUserTeamArgument read.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.BasePlayer
import com.tordavio.fantasy.domain.models.ExclusivePartnerSettings
import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.enums.BottomNavTag
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.enums.ExclusiveLeagueState
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.base.TitledContent
import com.tordavio.fantasy.ui.component.DfpAdController
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel
import com.tordavio.fantasy.ui.salary_cap.leagues.validation.ScTeamLeagueValidationActivity
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.utils.DfpAds
import com.tordavio.fantasy.utils.WebUtils
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask
import javax.inject.Inject

class ScHomeFragment :
    Fragment(),
    TitledContent,
    SalaryCapHomeView,
    ScHomeCallbacks {
    /**
     * Filled by injectDependencies in onCreate and set to null in onDestroy after detachView, so
     * calls made with ?. after that point do nothing.
     */
    @JvmField
    @Inject
    var presenter: HomeScPresenter? = null

    @JvmField
    @Inject
    var appConfig: ThemeProvider? = null

    @JvmField
    @Inject
    var adManager: StringProvider? = null

    private var adapter: ScHomeAdapter? = null

    private var adView: DfpAdController? = null

    /**
     * Set by readUserTeamArgument in onCreate before the first loadCompetition call; reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var scUserTeam: ScUserTeam

    /**
     * The order matters: injection must come first because presenter is injected, the team must be
     * read before loadCompetition uses it, and attachView must come before loading so the
     * presenter has a view to call back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        readUserTeamArgument()
        presenter?.attachView(this)
        presenter?.loadCompetition(scUserTeam)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The partner bar gets null settings if appConfig was not injected.
        val partnerBarView = requireView().findViewById<PartnerBarView>(ResourceIds.partnerBarView)
        PartnerBarBinder.bind(appConfig?.getPartnerBarSettings(), partnerBarView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.sc_home_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears the ad controller's references and detaches the presenter before dropping it, so the
     * injected objects and the activity held for the ad are not kept by this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        appConfig = null
        adManager = null
        adView?.clearReferences()
        adView = null
        presenter?.detachView()
        presenter = null
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host throws ClassCastException.
     */
    override fun showProgress(show: Boolean) {
        (getActivity() as BaseActivity).setLoading(show)
    }

    override fun onActivityResolved(activityClass: Class<*>) {
    }

    /**
     * The first call creates the adapter and attaches it with a vertical LinearLayoutManager, and
     * later calls only pass the new list to updateModels. When the HOME_NEWS banner is available
     * for the current session, an ad row of type 8 is added to this same list after it has been
     * handed to the adapter.
     */
    override fun onModelsLoaded(models: ArrayList<ScHomeModel>) {
        if (adapter == null) {
            adapter = ScHomeAdapter(models, adManager!!, this)

            val layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(ResourceIds.homeRecyclerView)!!.layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(ResourceIds.homeRecyclerView)!!.adapter = adapter
        } else {
            adapter?.updateModels(models)
        }

        if (DfpAds.isBannerAvailable(
                appConfig!!.getDfpSettings(),
                presenter!!.getSession(),
                DfpAds.BannerSlot.HOME_NEWS,
            )
        ) {
            // 8 is the ad row type
            val model = ScHomeModel(8, buildAdView()!!)
            models.add(model)
        }
    }

    override fun setHomeModels(models: ArrayList<ScHomeModel>) {
        adapter!!.setModels(models)
    }

    override fun appendHomeModels(models: ArrayList<ScHomeModel>) {
        adapter!!.appendModels(models)
    }

    /**
     * Checks the row in a fixed order: a player opens the player card, otherwise a section of type
     * 2 selects the leaderboards tab and type 9 the media tab, other section types do nothing, and
     * a row without player or section but with type 7 opens premium. For example, a row with both
     * a player and a section opens only the player card.
     */
    override fun onItemClicked(
        view: View?,
        position: Int,
    ) {
        adapter?.getItem(position)?.let { model ->
            if (model.player != null) {
                openPlayerCard(model.player)
            } else if (model.section != null) {
                when (model.section!!.type) {
                    2 ->
                        (activity as SoccerRootActivity?)?.selectBottomNavTag(
                            BottomNavTag.SC_LEADERBOARDS,
                        )
                    9 ->
                        (activity as SoccerRootActivity?)?.selectBottomNavTag(
                            BottomNavTag.SC_MEDIA,
                        )
                }
            } else if (model.type == 7) {
                (activity as BaseActivity?)?.openPremium()
            }
        }
    }

    /**
     * Opens a web view only when the row's news has a URL, and flags it as video when the news
     * type is VIDEO.
     */
    override fun openNews(position: Int) {
        val model = adapter?.getItem(position)
        val news = model?.news
        val url = news?.url

        if (url != null) {
            val mNews = adapter!!.getItem(position)!!.news!!
            WebUtils.openWebView(url, mNews.type == News.Type.VIDEO, context, adManager)
        }
    }

    /**
     * Switches the host activity to the salary-cap team screen for the row's team; rows without a
     * team are ignored.
     */
    override fun openTeam(position: Int) {
        val model = adapter?.getItem(position)
        val userTeam = model?.scUserTeam

        if (userTeam != null) {
            val activity = getActivity() as SoccerRootActivity
            activity.selectSalaryCapTeam(userTeam.id)
        }
    }

    /**
     * The player must be an ScPlayer, because the cast throws for other BasePlayer types; the card
     * opens with mode -1.
     */
    override fun openPlayerCard(player: BasePlayer?) {
        if (player != null) {
            val intent = Intent(getActivity(), PlayerCardActivity::class.java)
            intent.putExtra("extra_player_key", player as ScPlayer)
            intent.putExtra("extra_player_card_mode", -1)
            startActivity(intent)
        }
    }

    /**
     * When the leaderboard has exactly one team, that team's exclusive partner state decides the
     * route. A state other than VERIFIED opens league validation and returns without the
     * scoreboard, and VERIFIED adds the team id to the scoreboard intent. With zero or several
     * teams the scoreboard opens with only the league id, name and image URL.
     */
    override fun openLeaderboardScoreboard(position: Int) {
        adapter?.getItem(position)?.let { model ->
            val intent = Intent(getActivity(), ScTeamScoreboardActivity::class.java)
            model.leaderBoard?.let { leaderBoard ->

                val userTeam = getSingleTeam(leaderBoard)
                if (userTeam != null) {
                    val settings = userTeam.exclusivePartnerSettings

                    if (settings?.state!! != ExclusiveLeagueState.VERIFIED) {
                        openLeagueValidation(leaderBoard.id, userTeam.id, userTeam.exclusivePartnerSettings!!)
                        return
                    } else {
                        intent.putExtra(
                            "extra_user_team_id_key",
                            userTeam.id,
                        )
                    }
                }

                intent.putExtra("extra_league_key", leaderBoard.id)
                intent.putExtra("extra_league_name_key", leaderBoard.name)
                intent.putExtra("extra_league_image_url__key", leaderBoard.imageUrl)

                startActivity(intent)
            }
        }
    }

    /**
     * Clears the leaderboard's requesting flag, passes its token under "data" to
     * InsertTokenActivity, then asks the adapter to redraw that row with the changed leaderboard.
     */
    override fun openInsertToken(position: Int) {
        adapter?.getItem(position)?.let { model ->
            model.leaderBoard?.let {
                it.requesting = false
                val intent = Intent(getActivity(), InsertTokenActivity::class.java)
                intent.putExtra("data", it.token)
                startActivity(intent)

                adapter?.updateLeaderBoard(it, position)
            }
        }
    }

    /**
     * When the fragment has no activity the task is dropped and never runs.
     */
    override fun postToUiThread(runnable: FutureTask<Void?>) {
        getActivity()?.runOnUiThread(runnable)
    }

    override fun onNewsTypeSelected(newsType: News.Type?) {
    }

    /**
     * Only SNACKBAR_RETRY errors are shown; every other action is ignored here. The retry button
     * reloads the same user team's competition.
     */
    override fun showError(error: RfError) {
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            (getActivity() as SoccerRootActivity).showAnchoredSnackbar(
                view?.findViewById<CoordinatorLayout>(ResourceIds.coordinatorLayout),
                view?.findViewById<CoordinatorLayout>(ResourceIds.coordinatorLayout),
                error.message(),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter?.loadCompetition(scUserTeam)
                    }
                },
            )
        }
    }

    /**
     * The from-home flag tells the validation screen that it was opened from this fragment.
     */
    private fun openLeagueValidation(
        leagueId: String?,
        leagueTeamId: String,
        exclusivePartnerSettings: ExclusivePartnerSettings,
    ) {
        val intent = Intent(getActivity(), ScTeamLeagueValidationActivity::class.java)
        intent.putExtra("extra_validation_league_id", leagueId)
        intent.putExtra("extra_validation_league_team_id", leagueTeamId)
        intent.putExtra("extra_validation_exclusive_partner_settings", exclusivePartnerSettings)
        intent.putExtra("extra_validation_from_home", true)
        startActivity(intent)
    }

    /**
     * Keeps the controller in adView so that onDestroy can clear it. The activity is held only
     * through a WeakReference, the ad unit id is taken for the HOME_NEWS slot while the spot is
     * set to LEAGUE_INDEX, and the size is AD_SIZE_250.
     */
    private fun buildAdView(): DfpAdController? {
        val settings = appConfig!!.getDfpSettings()
        adView =
            DfpAdController.Builder(WeakReference(activity), settings, presenter!!.getSession()!!)
                .setTextManager(adManager!!)
                .setAdUnitId(DfpAds.getBannerAdUnitId(settings, DfpAds.BannerSlot.HOME_NEWS))
                .setSpot(DfpAds.BannerSlot.LEAGUE_INDEX)
                .setAdRfSize(DfpAdController.AdRfSize.AD_SIZE_250)
                .build()

        return adView
    }

    private fun injectDependencies() {
        (requireActivity().application as TordaVioApplication).appComponent.inject(this)
    }

    /**
     * Reads the value stored by Builder.withTitle and returns null when there are no arguments.
     */
    override fun getTitle(): String? {
        return arguments?.getString("extra_title_key")
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getImageUrl(): String? {
        return arguments?.getString("extra_competition_image_url_key")
    }

    /**
     * Its keys match the ones read by getTitle, getImageUrl and readUserTeamArgument. withUserTeam
     * is required, because onCreate fails without the team.
     */
    class Builder {
        private val args: Bundle = Bundle()

        /**
         * Despite the parameter name, the value is stored as the competition image URL that
         * getImageUrl returns.
         */
        fun withCompetitionImageUrl(title: String): Builder {
            this.args.putString("extra_competition_image_url_key", title)
            return this
        }

        fun withUserTeam(scUserTeam: ScUserTeam): Builder {
            this.args.putSerializable("extra_user_team_key", scUserTeam)
            return this
        }

        fun withTitle(title: String?): Builder {
            this.args.putString("extra_title_key", title)
            return this
        }

        fun build(): ScHomeFragment {
            val fragment = ScHomeFragment()
            fragment.arguments = this.args
            return fragment
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments, and a missing team turns into a
     * null that fails the non-null cast, so the fragment must be built through
     * Builder.withUserTeam.
     */
    private fun readUserTeamArgument() {
        scUserTeam = requireArguments().getSerializable("extra_user_team_key") as ScUserTeam
    }

    /**
     * Returns the team only when the list holds exactly one entry; a null list, an empty list or a
     * list of two or more teams all give null.
     */
    private fun getSingleTeam(leaderBoard: LeaderBoard): ScUserTeam? {
        if (leaderBoard.teams != null && leaderBoard.teams!!.size == 1) {
            return leaderBoard.teams!![0]
        }
        return null
    }
}
