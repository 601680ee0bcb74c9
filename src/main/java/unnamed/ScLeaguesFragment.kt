/*
 * Shows a tabbed lobby-and-leagues screen for one salary-cap user team, created through Builder,
 * which stores the tag, title and team in the fragment arguments. onCreate injects dependencies
 * and reads the team back. onViewCreated attaches the presenter, and onActivityCreated, which runs
 * after it, asks the presenter to set up tabs for that team. setTabs then wires the pager, its
 * page-refresh listener and the theme colours. The options menu opens a bottom sheet that launches
 * the create or join private-league screens with the team id. showAd either records the leagues
 * index interaction right away or shows a loading state until an interstitial fails or closes.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.DfpSettings
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.competitions.UserTeam
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.base.TitledContent
import com.tordavio.fantasy.ui.common.viewmodel.TabItem
import com.tordavio.fantasy.ui.component.DfpAdController
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.salary_cap.leagues.create.ScCreatePrivateLeagueActivity
import com.tordavio.fantasy.ui.salary_cap.leagues.join.ScPrivateLeagueJoinActivity
import com.tordavio.fantasy.utils.DfpAds
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_sc_leagues.*
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask
import javax.inject.Inject

class ScLeaguesFragment : Fragment(), AdContract, TitledContent {

    /**
     * These fields are filled by injectDependencies in onCreate and set back to null in onDestroy,
     * so the !! uses are valid only between those two calls.
     */
    @Inject @JvmField var strings: StringProvider? = null
    @Inject @JvmField var adConfig: AppPreferences? = null
    @Inject @JvmField var presenter: LobbyPresenter? = null
    @Inject @JvmField var partnerRepository: ThemeProvider? = null

    private var userTeam: ScUserTeam? = null
    private var disposable: Disposable? = null

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Updated on every page selection. Nothing else in this fragment reads it.
     */
    private var currentPage: Int = 0
    /**
     * Holds the interstitial built in showAd until dismissInterstitial clears it after the ad
     * fails or closes, or in onDestroy.
     */
    private var interstitialAd: DfpAdController? = null

    /**
     * Collects arguments in its own Bundle and hands that same Bundle to the fragment in build().
     */
    class Builder {
        private val arguments = Bundle()

        fun build(): ScLeaguesFragment {
            val fragment = ScLeaguesFragment()
            fragment.arguments = arguments
            return fragment
        }

        fun withTag(tag: String): Builder {
            arguments.putString(EXTRA_TAG_KEY, tag)
            return this
        }

        fun withTitle(title: String): Builder {
            arguments.putString(EXTRA_TITLE_KEY, title)
            return this
        }

        /**
         * onCreate casts this value to ScUserTeam, so the team passed here must be an ScUserTeam.
         */
        fun withUserTeam(userTeam: UserTeam): Builder {
            arguments.putSerializable(EXTRA_USER_TEAM_KEY, userTeam)
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because every later lifecycle step dereferences the injected
        // fields.
        injectDependencies()

        userTeam = if (arguments != null) {
            arguments!!.getSerializable(EXTRA_USER_TEAM_KEY)
        } else {
            null
        } as ScUserTeam
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated has attached the presenter, and needs the team read in
        // onCreate.
        presenter!!.setupTabs(userTeam!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sc_leagues, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sc_leagues, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_private_league -> showAddLeagueSheet()
        }
        // The superclass result is returned even when the add-league item was handled here.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("InflateParams")
    private fun showAddLeagueSheet() {
        // The sheet is built again on each menu tap, with its labels taken from the string
        // provider by key.
        val dialog = BottomSheetDialog(context!!)
        val sheetView = View.inflate(context, R.layout.layout_bottom_sheet_leaderboards, null)

        (sheetView.findViewById<View>(R.id.header_private_leagues_label) as TextView).text =
                strings!!.getString("team_leader_boards_private_leagues_section_header_label")

        (sheetView.findViewById<View>(R.id.text_create_private_league) as TextView).text =
                strings!!.getString("team_leader_boards_create_league_fab_label")

        (sheetView.findViewById<View>(R.id.text_join_private_league) as TextView).text =
                strings!!.getString("team_leader_boards_join_league_fab_label")

        // Each button starts its activity first and then dismisses the sheet.
        sheetView.findViewById<View>(R.id.button_create_private_league)!!.setOnClickListener {
            openCreatePrivateLeague()
            dialog.dismiss()
        }

        sheetView.findViewById<View>(R.id.button_join_private_league)!!.setOnClickListener {
            openJoinPrivateLeague()
            dialog.dismiss()
        }

        dialog.setContentView(sheetView)
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the add-league action never
        // appears.
        setHasOptionsMenu(true)
        applyPartnerBar()
        presenter!!.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The presenter is detached before the references are dropped, and the interstitial is
     * released before the disposable is disposed.
     */
    override fun onDestroy() {
        presenter?.detachView()
        presenter = null
        partnerRepository = null
        dismissInterstitial()
        disposable?.dispose()
        strings = null
        adConfig = null
        super.onDestroy()
    }

    override fun getImageUrl(): String? {
        return null
    }

    override fun getTitle(): String? {
        return if (arguments != null) arguments!!.getString(EXTRA_TITLE_KEY) else null
    }

    override fun getSubtitle(): String? {
        return null
    }

    /**
     * Calling this when no controller exists only reassigns null, so both ad callbacks and
     * onDestroy can call it freely.
     */
    fun dismissInterstitial() {
        if (interstitialAd != null) {
            interstitialAd!!.clearReferences()
        }
        interstitialAd = null
    }

    private fun injectDependencies() {
        (activity!!.application as TordaVioApplication).appComponent.inject(this)
    }

    private fun openCreatePrivateLeague() {
        val intent = Intent(activity, ScCreatePrivateLeagueActivity::class.java)
        // The create screen gets the team id under "extra_team_id_key", while the join screen gets
        // it under "extra_team_key".
        intent.putExtra("extra_team_id_key", userTeam!!.getId())
        intent.putExtra(
                "extra_private_league_mode_key",
                ScCreatePrivateLeagueActivity.MODE.CREATE_FROM_LOBBY_LEAGUES
        )
        startActivity(intent)
    }

    private fun openJoinPrivateLeague() {
        val intent = Intent(activity, ScPrivateLeagueJoinActivity::class.java)
        intent.putExtra("extra_team_key", userTeam!!.getId())
        startActivity(intent)
    }

    /**
     * Builds a new adapter from the given tabs and binds it to the pager and the tab layout.
     * Selecting page 1 casts its fragment to ScTeamLeaguesView and refreshes it, page 0 does the
     * same for ScLobbyView, and any other index only updates currentPage.
     */
    override fun setTabs(tabs: List<TabItem>) {
        pagerAdapter = TabPagerAdapter(childFragmentManager, tabs)
        leaguesViewPager.adapter = pagerAdapter
        leaguesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPage = position

                when (position) {
                    POSITION_LOBBY -> (pagerAdapter?.getItem(position) as ScLobbyView).refresh()
                    POSITION_LEAGUES -> (pagerAdapter?.getItem(position) as ScTeamLeaguesView).refresh()
                }
            }
        })
        // The theme colours are strings parsed by Color.parseColor, which throws
        // IllegalArgumentException for an unrecognised format. The tab background uses
        // partnerColor, and the indicator and selected text use partnerTextColor.
        leaguesTabLayout.background =
                ColorDrawable(Color.parseColor(partnerRepository!!.getTheme().partnerColor))
        leaguesTabLayout
                .setSelectedTabIndicatorColor(Color.parseColor(partnerRepository!!.getTheme().partnerTextColor))
        leaguesTabLayout.setTabTextColors(resources.getColor(R.color.tab_unselected),
                Color.parseColor(partnerRepository!!.getTheme().partnerTextColor))
        leaguesTabLayout.setupWithViewPager(leaguesViewPager)
    }

    /**
     * If no interstitial is available for the LEAGUE_INDEX slot, the interaction is recorded at
     * once. Otherwise the loading state is shown and recording waits for the ad to fail or close.
     */
    override fun showAd(dfpSettings: DfpSettings) {
        val helper = DfpAds.Companion

        if (!helper.isInterstitialAvailable(dfpSettings, adConfig, DfpAds.InterstitialSlot.LEAGUE_INDEX)) {
            navigateToLeaguesTab()
            return
        }
        showInterstitial(true)

        // The controller gets the activity only through a weak reference, so it does not keep the
        // activity reachable.
        val activityWeakReference = WeakReference<Activity>(this@ScLeaguesFragment.activity)
        val builder = DfpAdController.Builder(activityWeakReference, dfpSettings, adConfig!!)
        builder.setInterstitialUnitId(helper.getInterstitialAdUnitId(dfpSettings, DfpAds.InterstitialSlot.LEAGUE_INDEX))
        builder.setInterstitialListener(object : DfpAdController.InterstitialListener {
            override fun onAdLoaded() {
                // Ignore.
            }

            // Failure and close take the same path: hide the loading state, release the
            // controller, then record the interaction.
            override fun onAdFailed() {
                showInterstitial(false)
                dismissInterstitial()
                navigateToLeaguesTab()
            }

            override fun onAdClosed() {
                showInterstitial(false)
                dismissInterstitial()
                navigateToLeaguesTab()
            }
        })
        interstitialAd = builder.build()
    }

    /**
     * The loading state is keyed by "interstitial", so showing and hiding it here targets only
     * that entry. It does nothing when the fragment is detached.
     */
    private fun showInterstitial(visible: Boolean) {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).setLoadingFor(visible, "interstitial")
        }
    }

    private fun navigateToLeaguesTab() {
        // Only records the SC_LEAGUES_INDEX interaction on the host activity, and skips it when
        // detached.
        val activity = activity as BaseActivity?
        if (activity != null) {
            activity.trackInteraction(ScreenKey.SC_LEAGUES_INDEX)
        }
    }

    override fun onLaunchActivity(activityClass: Class<*>) {
    }

    override fun onError(error: RfError) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so settings are applied again after returning
        // from the create or join screens.
        presenter!!.applySettings()
    }

    /**
     * When the fragment has no activity, the task is dropped and never runs.
     */
    override fun runOnUiThread(runnable: FutureTask<Void>) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread(runnable)
        }
    }

    /**
     * Assumes the host is a BaseActivity. Unlike showInterstitial, there is no null check here.
     */
    override fun setProgressVisible(visible: Boolean) {
        (activity as BaseActivity).setLoading(visible)
    }

    /**
     * Binds the partner bar view to the current theme from the injected theme provider.
     */
    private fun applyPartnerBar() {
        val theme = partnerRepository!!.getTheme()
        PartnerBarBinder.bind(theme, partnerBarView)
    }

    companion object {
        /**
         * Argument keys shared by Builder, onCreate and getTitle. The tag key is written but not
         * read in this class.
         */
        private const val EXTRA_TITLE_KEY = "extra_title_key"
        private const val EXTRA_TAG_KEY = "extra_tag_key"
        private const val EXTRA_USER_TEAM_KEY = "extra_user_team_key"

        /**
         * Page indexes compared in onPageSelected to decide which fragment type to refresh.
         */
        private const val POSITION_LOBBY = 0
        private const val POSITION_LEAGUES = 1
    }
}
