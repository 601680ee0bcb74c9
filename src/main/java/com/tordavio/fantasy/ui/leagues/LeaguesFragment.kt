/*
 * Shows available leagues in a two-column grid and opens either a league's onboarding screen or
 * the token entry screen. Once the view is created, the fragment binds its views, attaches itself
 * to the injected presenter and starts it; the presenter then reports back through the LeaguesView
 * methods showLeagues, onError, setProgressVisible and postToUiThread. The first showLeagues
 * builds the adapter and wires the scroll behaviour, and later calls only swap the data. A
 * navigating flag, cleared in onResume, blocks a second activity launch until the user returns.
 * onDestroy detaches the presenter and drops the injected references.
 */
package com.tordavio.fantasy.ui.leagues

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.ui.base.TitledContent
import com.tordavio.fantasy.ui.component.SpacingItemDecoration
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity
import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel
import com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivity
import java.util.concurrent.FutureTask
import javax.inject.Inject
import kotlinx.android.synthetic.main.league_selection_fragment.*
import unnamed.LeagueSelectionAdapter
import unnamed.LeaguesPresenter
import unnamed.LeaguesView
import unnamed.StringProvider
import unnamed.ThemeProvider

/**
 * [LeaguesView] implementation.
 * Shows leagues. Contains the following elements:
 *
 * [RecyclerView] containing available leagues.
 */
class LeaguesFragment : Fragment(), TitledContent, LeaguesView {

    /**
     * Provider of localized strings.
     */
    @Inject
    @JvmField
    var stringProvider: StringProvider? = null

    @Inject
    @JvmField
    var analytics: ThemeProvider? = null


    /**
     * openLeague and openInsertToken set this before starting an activity, and onResume clears it,
     * so repeated quick taps start at most one activity per visit.
     */
    private var navigating: Boolean = false

    /**
     * Leagues presenter.
     */
    @Inject
    @JvmField
    var presenter: LeaguesPresenter? = null

    private var optionsMenu: Menu? = null
    /**
     * Null until the first showLeagues call, so its null check chooses between building the list
     * and refreshing it.
     */
    private var adapter: LeagueSelectionAdapter? = null

    /**
     * Dependency injection.
     */
    private fun injectDependencies() {
        (requireActivity().application as TordaVioApplication)
                .appComponent
                .inject(this)
    }

    private fun openInsertToken() {
        if (navigating) {
            return
        }
        navigating = true
        startActivity(Intent(requireActivity(), InsertTokenActivity::class.java))
    }

    private fun openLeague(leagueModel: AvailableLeagueModel) {
        if (navigating) {
            return
        }
        navigating = true

        // Passes the competition id with null as the second argument; the call is skipped if
        // analytics is null.
        analytics?.trackLeague(leagueModel.competition.id, null)

        var intent = Intent(requireActivity(), OnboardingGameModelsPagerActivity::class.java)
        // putExtra accepts the model only through its Serializable or Parcelable overload, so
        // AvailableLeagueModel must implement one of these.
        intent.putExtra("extra_league_key", leagueModel)
        startActivity(intent)
    }

    private fun setupViews() {
        // stringProvider is set by onCreate before onViewCreated calls this, and onDestroy clears
        // it only afterwards.
        leagues_section_title.text = stringProvider!!.getString("leagues_chooser_title_label")
        leagues_scroll_text.text = stringProvider!!.getString("leagues_chooser_scroll_label")

        // setupViews runs on each onViewCreated, so a recreated view gets its own layout manager
        // and a single spacing decoration.
        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        mRecyclerView.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.league_selection_cards_padding))

    }
// Overrides

    override fun showLeagues(leagues: List<AvailableLeagueModel>) {
        if (adapter == null) {
            // Card taps go through openLeague and so share the navigating guard.
            adapter = LeagueSelectionAdapter(leagues, this.stringProvider!!, object : LeagueSelectionAdapter.OnLeagueClickListener {
                override fun onLeagueSelected(league: AvailableLeagueModel) {
                    openLeague(league)
                }
            })
            // The title and info layout become visible only once leagues first arrive.
            leagues_section_title.visibility = View.VISIBLE
            leagues_info_layout.visibility = View.VISIBLE
            mRecyclerView.adapter = adapter

            // Keeps the info layout in place while the content scrolls
            leagues_scroll_view.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                leagues_info_layout.translationY = scrollY.toFloat()
            }
            // Tapping the info layout smooth-scrolls from the top to the offset given by
            // getMaxScrollAmount.
            leagues_info_layout.setOnClickListener {
                leagues_scroll_view.smoothScrollTo(0, leagues_scroll_view.getMaxScrollAmount())
            }

        } else {
            // Later calls reuse the adapter and its listener; notifyDataSetChanged redraws every
            // item because no finer change set is computed.
            adapter?.setLeagues(leagues)
            adapter?.notifyDataSetChanged()
        }

    }

    override fun postToUiThread(runnable: FutureTask<Void>) {
        // If the fragment is detached, activity is null and the task is dropped without running.
        activity?.runOnUiThread(runnable)
    }

    /**
     * Returns null for the TitledContent title; the subtitle and image URL below are null as well.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getImageUrl(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads stringProvider and presenter.
        injectDependencies()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        // Inflates with the activity's menu inflater rather than the one passed in, and keeps the
        // menu for onDestroy.
        activity?.menuInflater?.inflate(R.menu.league_selection_item, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.league_selection_fragment, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        optionsMenu?.findItem(R.menu.league_selection_item)?.isVisible = false
        stringProvider = null
        analytics = null
        // The presenter is detached before the references are dropped, so it stops calling into
        // this view.
        presenter?.detach()
        presenter = null

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the insert-token action is handled here; every item still reaches super.
            R.id.action_insert_token -> openInsertToken()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reports the screen name through the hosting BaseActivity; the cast throws if the host is a
     * different activity.
     */
    override fun onResume() {
        super.onResume()

        (activity as com.tordavio.fantasy.ui.base.BaseActivity).trackScreen(
                stringProvider!!.getString("analytics_screen_league_select")
        )

        // Cleared on each return so the league and token screens can be opened again.
        navigating = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupViews()
        // Makes the framework call onCreateOptionsMenu and onOptionsItemSelected on this fragment.
        setHasOptionsMenu(true)
        // attachView must come before start so anything start reports has a view to reach.
        presenter!!.attachView(this)
        presenter!!.start()
    }


    /**
     * Errors are shown by the host BaseActivity, which is given stringProvider along with them.
     */
    override fun onError(error: RfError) {
        (activity as com.tordavio.fantasy.ui.base.BaseActivity).showError(error, null, this.stringProvider)
    }

    /**
     * The loading indicator belongs to the activity, not to this fragment.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        (activity as com.tordavio.fantasy.ui.base.BaseActivity).setLoading(isVisible)
    }

    override fun onNavigate(activityClass: Class<*>) {
    }

    /**
     * [LeaguesFragment] instance builder.
     */
    class LeaguesFragmentBuilder {

        /**
         * [LeaguesFragment] arguments.
         */
        private val args: Bundle = Bundle()

        /**
         * Creates a new [LeaguesFragment] instance.
         *
         * @return New [LeaguesFragment] instance.
         */
        fun build(): LeaguesFragment {
            // Each build returns a new fragment that shares this builder's args Bundle, set before
            // the fragment is added.
            return LeaguesFragment().apply {
                arguments = args
            }
        }

        /**
         * Sets a custom title for this Fragment.
         *
         * @param title Custom title.
         * @return This builder instance.
         */
        fun withTitle(title: String?): LeaguesFragmentBuilder {
            // Returns this so calls can chain; a null title is stored as null.
            args.putString("extra_title_key", title)
            return this
        }
    }

}
