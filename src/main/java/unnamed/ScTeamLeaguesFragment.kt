/*
 * Shows the leagues a salary-cap user team belongs to, as a RecyclerView list fed by an injected
 * presenter through the ScTeamLeaguesView callbacks. The team arrives in the fragment arguments
 * set by newInstance. onResume attaches the view and asks the presenter to load leagues for that
 * team id. showLeagues builds the adapter on the first delivery and replaces its items on later
 * ones, inserting ad banner rows when banners are enabled. Taps on league rows open either an
 * exclusive-league validation screen or the team scoreboard, and a navigating flag blocks repeat
 * taps until the fragment resumes.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.enums.ExclusiveLeagueState
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoardSection
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.base.RootActivity
import com.tordavio.fantasy.ui.base.TitledContent
import com.tordavio.fantasy.ui.component.DfpAdController
import unnamed.LeaderBoardItem as ScTeamLeaguesModel
import com.tordavio.fantasy.ui.salary_cap.leagues.validation.ScTeamLeagueValidationActivity
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity
import com.tordavio.fantasy.utils.DfpAds
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask
import javax.inject.Inject

class ScTeamLeaguesFragment : Fragment(), TitledContent, ScTeamLeaguesView {

    /**
     * Text source for labels, analytics names and the adapter; many calls dereference it with !!,
     * so injection in onCreate must come before them, and onDestroy clears it.
     */
    @JvmField
    @Inject
    var manager: StringProvider? = null

    @JvmField
    @Inject
    var settingsProvider: ThemeProvider? = null

    @JvmField
    @Inject
    var adManager: AppPreferences? = null

    @JvmField
    @Inject
    var presenter: PublicLeaguesPresenter? = null

    /**
     * Built by setLastUpdate and handed to the toolbar through getSubtitle; null until the
     * presenter reports an update time.
     */
    private var lastUpdateText: String? = null

    /**
     * Read from the arguments in onCreate; loading, joining and navigation all use its id, and
     * most of those calls require both the team and its id to be non-null.
     */
    private var userTeam: ScUserTeam? = null

    /**
     * Set to true by openLeague just before it starts another screen and reset only in onResume,
     * so extra taps made before the user comes back are ignored.
     */
    private var navigating = false

    /**
     * Null until the first showLeagues; after that it is reused and only its items are replaced.
     */
    private var adapter: ScTeamLeaguesAdapter? = null

    /**
     * Holds only the most recently built ad controller, so onDestroy clears references on that one
     * alone.
     */
    private var adView: DfpAdController? = null

    /**
     * Injection needs an attached activity, because injectDependencies reaches the application
     * through activity!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        setHasOptionsMenu(true)
        // The non-null cast fails when the argument is absent, so the fragment has to be created
        // through newInstance.
        userTeam = arguments?.getSerializable("extra_user_team_key") as ScUserTeam
    }

    /**
     * No menu is inflated here; the items are changed only if they are already in the menu, and
     * findItem with ?. skips any that are missing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(R.id.action_search_league)?.isVisible = false
        menu.findItem(R.id.action_add_private_league)?.isVisible = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sc_team_leagues, container, false)
    }

    /**
     * The view is detached before the presenter reference is dropped, so a late presenter callback
     * does not reach a torn-down fragment.
     */
    override fun onDestroy() {
        presenter?.detachView()
        presenter = null

        adView?.clearReferences()
        adView = null

        adapter?.release()

        manager = null
        adManager = null
        settingsProvider = null

        super.onDestroy()
    }

    /**
     * Attaches the view and reloads the leagues each time the fragment returns to the foreground,
     * for example after closing a scoreboard.
     */
    override fun onResume() {
        super.onResume()
        presenter!!.attachView(this)
        presenter!!.loadTeamLeagues(userTeam!!.id!!)

        navigating = false

        // Without an activity, the method returns here and skips screen tracking and the
        // interstitial; the same analytics name is used for both.
        val context = (activity ?: return) as BaseActivity

        context.trackScreen(manager!!.getString("analytics_screen_leaderboards_leagues"))
        context.showInterstitial(manager!!.getString("analytics_screen_leaderboards_leagues"))
    }

    /**
     * The adapter may still be null at this point; showLeagues sets it on the recycler view later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        presenter!!.attachView(this)
    }

    /**
     * Updates the row first, then, for any exclusive league, opens validation without checking its
     * state, whereas openLeague skips validation for VERIFIED leagues.
     */
    override fun onLeaderboardClicked(leaderBoard: LeaderBoard, position: Int) {
        adapter?.updateItem(leaderBoard, position)

        if (leaderBoard.isExclusive) {
            val intentExclusive = Intent(activity, ScTeamLeagueValidationActivity::class.java)
            intentExclusive.putExtra("extra_validation_league_id", leaderBoard.id)
            intentExclusive.putExtra("extra_validation_league_team_id", userTeam!!.id)
            intentExclusive.putExtra("extra_validation_exclusive_partner_settings", leaderBoard.exclusivePartnerSettings)
            startActivity(intentExclusive)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        (activity as BaseActivity).setLoading(isLoading)
    }

    /**
     * Does nothing when the activity is gone or finishing. A SNACKBAR_RETRY error shows a snackbar
     * whose action reloads the leagues, and every other action goes to the activity's generic
     * error display.
     */
    override fun showError(error: RfError) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            val context = activity as BaseActivity

            context.showSnackbar(view?.findViewById<FrameLayout>(R.id.afl_fragment_snackbar_container),
                    error.message(), View.OnClickListener { presenter!!.loadTeamLeagues(userTeam!!.id!!) })
            return
        }

        (activity as BaseActivity).showError(error, null, manager)
    }

    /**
     * The row is removed even when no message is given; the warning dialog appears only for a
     * non-null message.
     */
    override fun showRemoveError(index: Int, message: String?) {
        adapter?.removeItem(index)
        message?.let {
            (activity as BaseActivity).showAlertDialog(
                    manager?.getString("dialog_warning_title"),
                    message,
                    manager?.getString("dialog_ok_button"),
                    R.color.full_black,
                    null)
        }
    }

    /**
     * Presenter work is posted to the activity's UI thread and is dropped if the fragment is
     * detached.
     */
    override fun runOnUiThread(runnable: FutureTask<Void>) {
        activity?.runOnUiThread(runnable)
    }

    override fun showLeagues(leagues: List<ScTeamLeaguesModel>?) {
        if (leagues == null) return

        // On the first delivery, creates the adapter with the ad-augmented list and attaches it to
        // the recycler view, since setupRecyclerView may have run with a null adapter.
        if (adapter == null) {
            adapter = ScTeamLeaguesAdapter(manager!!, buildListWithAds(leagues) as ArrayList<ScTeamLeaguesModel>, object : LeaderBoardItemEvents.LeaderBoardClickListener {
                override fun onLeagueClick(position: Int) {
                    openLeague(position)
                }

                override fun onJoinLeagueClick(position: Int) {
                    // The position counts banner rows because the adapter holds the augmented
                    // list; the row's league token must be non-null.
                    val item = adapter!!.getItem(position)
                    presenter?.joinLeague2(userTeam!!.id!!, item.leaderBoard?.token!!, position)
                }
            })

            val recyclerView = requireView().findViewById<RecyclerView>(R.id.fzl_fragment_recycler_view)!!
            recyclerView.adapter = adapter
        } else {
            // Later deliveries rebuild the list, including fresh ad controllers, and refresh every
            // row.
            adapter!!.updateItems(buildListWithAds(leagues))
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityResolved(activityClass: Class<*>) {

    }

    override fun refreshLeagues() {
        presenter!!.loadTeamLeagues(userTeam!!.id!!)
    }

    /**
     * Fills the label's format placeholder with the given time; a label such as "Updated %s" with
     * "10:00" gives "Updated 10:00". It then asks RootActivity to re-read the title and subtitle
     * through the TitledContent getters.
     */
    override fun setLastUpdate(lastUpdate: String) {
        lastUpdateText = String.format(manager!!.getString("android_league_leader_boards_last_update_scores_label"), lastUpdate)
        (activity as RootActivity).updateToolbarForFragment(this)
    }

    override fun getTitle(): String? {
        return manager?.getString("toolbar_root_sc_leaderboards_label")
    }

    override fun getSubtitle(): String? {
        return lastUpdateText
    }

    override fun getImageUrl(): String? {
        return null
    }

    private fun injectDependencies() {
        (activity!!.application as TordaVioApplication).appComponent
                .inject(this)
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.fzl_fragment_recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    /**
     * Ignores taps while navigating, taps on null items, and taps on rows that are not public,
     * private or sponsored leagues, such as AD_BANNER_TYPE rows.
     */
    private fun openLeague(position: Int) {
        if (navigating) return
        val item = adapter!!.getItem(position)
        if (item == null || !(item.type == ScTeamLeaguesModel.LeaderBoardItemType.PUBLIC_LEAGUE_TYPE
                        || item.type == ScTeamLeaguesModel.LeaderBoardItemType.PRIVATE_LEAGUE_TYPE
                        || item.type == ScTeamLeaguesModel.LeaderBoardItemType.SPONSORED_LEAGUE_TYPE)) return

        navigating = true

        // An exclusive league that is not VERIFIED goes to validation; verified and non-exclusive
        // leagues fall through to the scoreboard.
        if (item.leaderBoard?.isExclusive!!) {
            if (item.leaderBoard?.exclusivePartnerSettings!!.state != ExclusiveLeagueState.VERIFIED) {
                val intent = Intent(activity, ScTeamLeagueValidationActivity::class.java)
                intent.putExtra("extra_validation_league_id", item.leaderBoard!!.id)
                intent.putExtra("extra_validation_league_team_id", userTeam!!.id)
                intent.putExtra("extra_validation_exclusive_partner_settings", item.leaderBoard!!.exclusivePartnerSettings)
                startActivity(intent)
                return
            }
        }

        // The scoreboard receives the team id and the league's id, name and image URL.
        val intent = Intent(activity, ScTeamScoreboardActivity::class.java)

        intent.putExtra("extra_user_team_id_key", userTeam?.id)
        intent.putExtra("extra_league_key", item.leaderBoard?.id)
        intent.putExtra("extra_league_name_key", item.leaderBoard?.name)
        intent.putExtra("extra_league_image_url__key", item.leaderBoard?.imageUrl)

        startActivity(intent)
    }

    // Inserts ad banners before or after the items the presenter marks, when banners are enabled
    private fun buildListWithAds(list: List<ScTeamLeaguesModel>): List<ScTeamLeaguesModel> {
        // When the banner slot is unavailable, the presenter's list is returned as is.
        val userDate = settingsProvider!!.dfpSettings

        if (!DfpAds.isBannerAvailable(userDate, adManager, DfpAds.BannerSlot.LEAGUE_INDEX)) {
            return list
        }

        val newList: ArrayList<ScTeamLeaguesModel> = ArrayList()

        var index: Int
        val size = list.size
        index = 0
        while (index < size) {
            val item = list[index]

            // A banner goes after the item the presenter marks as the first public league and
            // before each item it marks as private. If it marks P1 and P2 private and U1 the first
            // public league in [P1, P2, U1, U2], the result is [ad, P1, ad, P2, U1, ad, U2].
            if (presenter!!.isFirstPublicLeague(item, index, list.indexOfFirst { it.section?.type == LeaderBoardSection.TYPE.PUBLIC_LEAGUE })) {
                newList.add(item)
                newList.add(ScTeamLeaguesModel(createAdView()!!, ScTeamLeaguesModel.LeaderBoardItemType.AD_BANNER_TYPE))
            } else if (presenter!!.isPrivateLeague(item)) {
                newList.add(ScTeamLeaguesModel(createAdView()!!, ScTeamLeaguesModel.LeaderBoardItemType.AD_BANNER_TYPE))
                newList.add(item)
            } else {
                newList.add(item)
            }

            index++
        }

        return newList
    }

    /**
     * Builds a separate 250-size LEAGUE_INDEX controller for each banner, holding the activity
     * only weakly, and overwrites adView with the newest one.
     */
    private fun createAdView(): DfpAdController? {
        val dfpSettings = settingsProvider!!.dfpSettings
        val adRfBuilder = DfpAdController.Builder(WeakReference(activity), dfpSettings, adManager!!)
        adRfBuilder.setTextManager(manager!!)
        adRfBuilder.setAdUnitId(DfpAds.getBannerAdUnitId(dfpSettings, DfpAds.BannerSlot.LEAGUE_INDEX))
        adRfBuilder.setSpot(DfpAds.BannerSlot.LEAGUE_INDEX)
        adRfBuilder.setAdRfSize(DfpAdController.AdRfSize.AD_SIZE_250)
        adView = adRfBuilder.build()
        return adView
    }

    companion object {

        /**
         * Stores the team under the key that onCreate reads back.
         */
        fun newInstance(userTeam: ScUserTeam): ScTeamLeaguesFragment {
            val fragment = ScTeamLeaguesFragment()
            val args = Bundle()
            args.putSerializable("extra_user_team_key", userTeam)
            fragment.arguments = args
            return fragment
        }
    }
}
