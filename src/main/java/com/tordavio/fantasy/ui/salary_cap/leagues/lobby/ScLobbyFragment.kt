/*
 * Shows a paged, searchable list of salary-cap leagues for one team and passes user actions to an
 * injected presenter, which answers through the ScLobbyView methods. Dependencies are injected in
 * onCreate, the presenter is attached in onViewCreated and leagues are reloaded on every onResume,
 * so that order of callbacks matters. Presenter results either replace the list
 * (showLeaderBoards), append a page (updateLeaderBoards) or patch one row. The adapter and
 * endless-scroll listener live per view and are rebuilt after onDestroyView, while search
 * submissions are debounced through a Handler and a weakly held presenter.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.lobby

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.enums.ExclusiveLeagueState
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.salary_cap.leagues.validation.ScTeamLeagueValidationActivity
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity

import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_sc_lobby.*

import unnamed.LeaderBoardAdapter
import unnamed.LeaderBoardItemEvents
import unnamed.ScLobbyPresenter
import unnamed.ScLobbyView
import com.tordavio.fantasy.domain.models.salary_cap.ScLobbyLeaguesData
import unnamed.RecyclerEndlessOnScrollListener
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScLobbyFragment : Fragment(), ScLobbyView {

    companion object Factory {

        /**
         * Packs the team, its id and the create-team flag into the argument bundle that onCreate
         * reads back under the same three keys; teamId has no default and must be passed.
         */
        fun newInstance(team: ScUserTeam? = null, teamId: String, fromCreateTeam: Boolean = false): ScLobbyFragment {
            val fragment = ScLobbyFragment()
            val args = Bundle()
            args.putSerializable("extra_user_team_key", team)
            args.putString("extra_team_id_key", teamId)
            args.putBoolean("extra_from_create_team_key", fromCreateTeam)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * JvmField exposes a plain public field so the injector set up in injectDependencies can
     * assign it; it stays null until onCreate has run.
     */
    @JvmField
    @Inject
    var presenter: ScLobbyPresenter? = null

    @JvmField
    @Inject
    var stringProvider: StringProvider? = null

    @JvmField
    @Inject
    var partnerSettingsProvider: ThemeProvider? = null

    private lateinit var teamId: String
    private var userTeam: ScUserTeam? = null
    private var fromCreateTeam: Boolean = false
    private var adapter: LeaderBoardAdapter? = null
    private var endlessScrollListener: RecyclerEndlessOnScrollListener? = null
    private var searchView: SearchView? = null
    /**
     * Built when the fragment is constructed, so it posts to that thread's looper; onDestroy
     * clears its queue and nulls it, which turns later posts into no-ops.
     */
    private var handler: Handler? = Handler()

    /**
     * Requires an attached activity whose application is TordaVioApplication, otherwise the !! or
     * the cast throws.
     */
    private fun injectDependencies() {
        (activity!!.application as TordaVioApplication).getAppComponent().inject(this)
    }

    override fun onNavigate(activityClass: Class<*>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        setHasOptionsMenu(true)

        // teamId is lateinit and is only assigned here; the key must be present, because the !!
        // throws on a missing id and onResume reads teamId right away.
        val args = this.arguments
        if (args != null) {
            userTeam = args.getSerializable("extra_user_team_key") as ScUserTeam?
            teamId = args.getString("extra_team_id_key")!!
            fromCreateTeam = args.getBoolean("extra_from_create_team_key")
        }
    }


    //region Menu options
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The add-league item is optional and is only shown when the menu has it, but the search
        // item is required by the !! below.
        val menuItem = menu.findItem(R.id.action_add_private_league)
        if (menuItem != null) {
            menuItem.isVisible = true
        }

        val searchItem = menu.findItem(R.id.action_search_league)!!
        searchItem.isVisible = true

        searchView = searchItem.actionView as SearchView
        // Restyle the search text and the close button; failures are ignored
        try {
            val searchText = searchView!!.findViewById<View>(R.id.search_src_text) as TextView
            searchText.setTextColor(Color.parseColor(partnerSettingsProvider!!.getPartnerSettings().partnerTextColor))

            // Looks up the private SearchView field named h by reflection and treats it as an
            // ImageView; a missing field or a failed cast throws into the empty catch, leaving the
            // default icon.
            val mCloseButtonField = SearchView::class.java.getDeclaredField("h")
            mCloseButtonField.isAccessible = true
            val mCloseButton = mCloseButtonField.get(this.searchView) as ImageView
            mCloseButton.setImageDrawable(resources.getDrawable(R.drawable.ic_close_white))

            val searchQueryField = SearchView::class.java.getDeclaredField("q")
            searchQueryField.isAccessible = true
        } catch (e: Exception) {
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Debounce the search request
                handler?.removeCallbacksAndMessages(null)
                // Example: submitting "ab" and then "abc" within 800 ms removes the first post, so
                // only "abc" is searched; returning false lets the SearchView keep its default
                // submit handling.
                handler?.postDelayed(SearchRunnable(presenter!!, query, teamId), 800)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })

        MenuItemCompat.setOnActionExpandListener(searchItem, object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing drops any pending debounced search and posts an empty query at once,
                // which resets the list to the unfiltered leagues.
                handler?.removeCallbacksAndMessages(null)
                handler?.post(SearchRunnable(presenter!!, "", teamId))
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

        })
    }

    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sc_lobby, container, false)
    }

    /**
     * The host activity must be a BaseActivity; any other host makes this cast throw.
     */
    override fun showProgress(show: Boolean) {
        (activity as BaseActivity).setLoading(show)
    }

    override fun showError(error: RfError) {
        // Errors arriving after the activity is gone or finishing are dropped, since the snackbar
        // and dialog both need a live activity.
        if (activity == null || activity!!.isFinishing) return

        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            (activity as BaseActivity).showSnackbar(contentLayout, error.message()) {
                // The retry reloads with the fragment's team id.
                presenter!!.loadLeagues(teamId)
            }
        } else {
            (activity as BaseActivity).showError(error, null, stringProvider)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these makes the next showLeaderBoards on a new view build a fresh adapter and
        // scroll listener instead of reusing ones bound to the destroyed RecyclerView.
        adapter = null
        endlessScrollListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Detaching before dropping the reference stops the presenter from calling back into a
        // destroyed fragment; any SearchRunnable still queued finds its weak reference the only
        // link left.
        presenter?.detachView()
        presenter = null
        stringProvider = null
        endlessScrollListener = null
        adapter = null
        partnerSettingsProvider = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here, after injection in onCreate and before onResume loads data, means the
        // first results always find a view to render into.
        presenter!!.attachView(this)
        lobbyRecyclerView.setHasFixedSize(true)
        lobbyRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a league screen reloads the first page and
        // routes through showLeaderBoards, which replaces the current list.
        presenter?.loadLeagues(teamId)
        (activity as BaseActivity?)?.trackScreen(stringProvider?.getString("analytics_screen_lobby"))
    }

    override fun refreshLeagues() {
        presenter?.loadLeagues(teamId)
    }

    override fun runOnUiThread(task: FutureTask<Void>) {
        // Returns without running the task when the fragment is detached, since activity is null
        // then.
        activity?.runOnUiThread(task)
    }

    override fun updateLeaderBoards(vm: ScLobbyLeaguesData) {
        // Appends a further page to the existing rows; if no adapter exists yet, because
        // showLeaderBoards has not run on this view, the page is ignored.
        adapter?.appendLeaderBoards(vm.leaderBoards!!)
        adapter?.notifyDataSetChanged()
    }

    override fun updateLeaderBoardItem(leaderBoard: LeaderBoard, position: Int) {
        adapter?.updateLeaderBoard(leaderBoard, position)
    }

    /**
     * Swaps the list for the empty-state message; showLeaderBoards reverses both visibilities.
     */
    override fun showNoLeagues() {
        infoMessageTextView.visibility = View.VISIBLE
        infoMessageTextView.text = stringProvider?.getString("sc_lobby_no_leagues_to_show_label")
        lobbyRecyclerView.visibility = View.GONE
    }

    override fun showLeaderBoards(vm: ScLobbyLeaguesData) {
        lobbyRecyclerView.visibility = View.VISIBLE
        infoMessageTextView.visibility = View.GONE

        // The adapter is created once per view, with the first list. Later calls replace its data
        // in place, so the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = LeaderBoardAdapter(stringProvider!!, vm.leaderBoards as ArrayList<LeaderBoard>, object : LeaderBoardItemEvents.LeaderBoardClickListener {
                override fun onLeagueClick(position: Int) {
                    launchLeague(position)
                }

                override fun onJoinLeagueClick(position: Int) {
                    // The league must carry a token (asserted with !!); the row position is passed
                    // on so results for this join can target the same row, as in
                    // showWarningDialog.
                    adapter!!.getLeaderBoard(position).let { leagueBoard ->
                        presenter?.joinLeague(teamId, leagueBoard.token!!, position)
                    }
                }
            })
            // The adapter is kept in a nullable field, so updates that arrive while it is null are
            // skipped by the safe calls elsewhere.
            lobbyRecyclerView!!.adapter = adapter
        } else {
            adapter!!.replaceLeaderBoards(vm.leaderBoards!!)
            adapter!!.notifyDataSetChanged()
        }

        if (endlessScrollListener == null) {
            // The scroll listener is created once per view from the first page's size and the total count.
            // Later calls refresh both numbers through update. Loading more asks for the
            // listener's currentPage(), not the nextPage argument.
            endlessScrollListener = object : RecyclerEndlessOnScrollListener(vm.leaderBoards!!.size, vm.totalCount) {
                override fun onLoadMore(nextPage: Int) {
                    presenter?.loadMoreLeagues(teamId, endlessScrollListener!!.currentPage())
                }
            }
            lobbyRecyclerView.addOnScrollListener(endlessScrollListener as RecyclerEndlessOnScrollListener)
        } else {
            endlessScrollListener!!.update(vm.leaderBoards!!.size, vm.totalCount)
        }
    }

    private fun launchLeague(position: Int) {
        // Opened from team creation, league rows are not navigable; taps do nothing, while the
        // join button still works.
        if (fromCreateTeam) return

        val leaderBoard = adapter!!.getLeaderBoard(position)
        // Example: an exclusive league with settings whose state is not VERIFIED goes to
        // validation; an exclusive league with null settings, or a non-exclusive one, goes to the
        // scoreboard.
        if (leaderBoard.isExclusive && leaderBoard.exclusivePartnerSettings != null
                && leaderBoard.exclusivePartnerSettings!!.state != ExclusiveLeagueState.VERIFIED) {
            val intent = Intent(activity, ScTeamLeagueValidationActivity::class.java)
            intent.putExtra("extra_validation_league_id", leaderBoard.id)
            // Uses userTeam's id when set, else the fragment's team id. The scoreboard branch
            // tolerates a null team and passes a null id.
            intent.putExtra("extra_validation_league_team_id", userTeam?.id ?: teamId)
            intent.putExtra("extra_validation_exclusive_partner_settings", leaderBoard.exclusivePartnerSettings)
            startActivity(intent)
        } else {
            val intent = Intent(activity, ScTeamScoreboardActivity::class.java)
            intent.putExtra("extra_user_team_id_key", userTeam?.id)
            intent.putExtra("extra_league_key", leaderBoard.id)
            intent.putExtra("extra_league_name_key", leaderBoard.name)
            intent.putExtra("extra_league_image_url__key", leaderBoard.imageUrl)
            startActivity(intent)
        }
    }

    /**
     * Holds the presenter weakly, so a delayed post does not keep it reachable. If that
     * reference has been cleared by run time, the search is skipped.
     */
    private class SearchRunnable : Runnable {
        private val interactorRef: WeakReference<ScLobbyPresenter>
        private val query: String
        /**
         * teamId and query are captured when the runnable is posted, so a delayed search uses the
         * values current at submit time.
         */
        private var teamId: String

        constructor(interactor: ScLobbyPresenter, query: String, teamId: String) {
            this.teamId = teamId
            this.interactorRef = WeakReference(interactor)
            this.query = query
        }

        override fun run() {
            // If the presenter was already collected the search is silently skipped; onDestroy
            // also removes queued runnables before that can happen.
            interactorRef.get()?.let { interactor ->
                interactor.searchLeagues(teamId, query)
            }
        }
    }

    override fun showWarningDialog(position: Int, message: String?) {
        // The row's requesting state is cleared even when message is null, in which case no dialog
        // is shown.
        adapter?.clearRequesting(position)
        message?.let {
            (activity as BaseActivity).showAlertDialog(
                    stringProvider?.getString("dialog_warning_title"), it,
                    stringProvider?.getString("dialog_ok_button"), R.color.full_black, null)
        }
    }
}
