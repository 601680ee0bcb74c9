/*
 * Shows the navigation drawer's profile header and a list of the user's teams, grouped into salary
 * cap, draft and derby challenge sections. onCreate injects the providers, and onViewCreated seeds
 * the list with placeholder rows. The host then calls attachDrawer and bindHomeTeams, which
 * rebuilds the list with section headers and team rows. Row taps come back through the adapter
 * listener into onUserTeamSelected, which either shows a locked dialog or highlights the team,
 * notifies DrawerCallbacks and closes the drawer. Expanding or collapsing a section flips row type
 * numbers in place and saves the flag in AppPreferences.
 */
package com.tordavio.fantasy.ui.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.domain.models.HomeTeams
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.competitions.UserTeam
import com.tordavio.fantasy.domain.models.enums.CompetitionType
import com.tordavio.fantasy.domain.models.enums.SalaryCapState
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.base.RootActivity
import com.tordavio.fantasy.ui.component.RfDialog
import com.tordavio.fantasy.ui.component.RfDrawerLayout
import com.tordavio.fantasy.ui.drawer.viewmodel.GameModelSection
import com.tordavio.fantasy.ui.drawer.viewmodel.UserTeamsModel
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.DrawerCallbacks
import unnamed.StringProvider
import unnamed.ThemeProvider
import unnamed.UserTeamsAdapter

class SoccerDrawerFragment : Fragment(), UserTeamsAdapter.UserTeamsAdapterListener {

    /**
     * Set by injectDependencies in onCreate and set back to null in onDestroy; most uses below
     * assert them with !!.
     */
    @JvmField @Inject var localizationManager: StringProvider? = null
    @JvmField @Inject var userManager: AppPreferences? = null
    @JvmField @Inject var teamDataProvider: ThemeProvider? = null

    /**
     * Set only by setDrawerListener; while null, a selection still highlights the team and closes
     * the drawer but notifies no one.
     */
    private var drawerListener: DrawerCallbacks? = null
    private var userTeamsAdapter: UserTeamsAdapter? = null
    /**
     * Both lateinit fields are assigned only in attachDrawer, so a selection that closes the
     * drawer before attachDrawer has run throws UninitializedPropertyAccessException.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var containerView: View

    /**
     * Called when a user team is selected.
     * @param position Position in the array of user teams the adapter has.
     */
    private fun onUserTeamSelected(position: Int) {
        // A position the adapter returns no item for is ignored.
        userTeamsAdapter?.getItem(position)?.let { item ->
            val userTeam = item.userTeam
            when {
                userTeam is ScUserTeam -> {
                    // A locked salary cap team only opens the premium dialog: the highlight is
                    // unchanged, no callback fires and the drawer stays open.
                    if (userTeam.state == SalaryCapState.LOCKED) {
                        showTeamLockedDialog()
                    } else {
                        // Ensure the selected user team is set as selected.
                        userTeamsAdapter?.setSelectedTeamId(UserTeam.getId(userTeam))

                        drawerListener?.onUserTeamSelected(item)
                        // Close the drawer.
                        drawerLayout.closeDrawer(containerView)
                    }
                }
                else -> {
                    // Covers every non-salary-cap item, including one with a null userTeam; such
                    // an item skips the highlight but still notifies the listener and closes the
                    // drawer.
                    userTeam?.let {
                        // Ensure the selected user team is set as selected.
                        userTeamsAdapter?.setSelectedTeamId(UserTeam.getId(it))
                    }

                    drawerListener?.onUserTeamSelected(item)
                    // Close the drawer.
                    drawerLayout.closeDrawer(containerView)
                }
            }
        }
    }

    /**
     * Perform dependency injection on this fragment.
     */
    private fun injectDependencies() {
        (requireActivity().application as TordaVioApplication).appComponent.inject(this)
    }

    /**
     * Binds user's profile details on this drawer fragment's views.
     */
    private fun bindUserProfile() {
        // With no stored user, nothing is bound and the previous texts stay.
        userManager?.user?.let {
            // The name tolerates a null profile, but the avatar load below asserts the profile
            // with !!.
            view!!.findViewById<TextView>(R.id.usernameTextView).text = it.profile?.name
            view!!.findViewById<TextView>(R.id.emailTextView).text = it.email

            val picasso = Picasso.get()
            // The avatar URL is first adjusted for screen density, and fit() scales the image to
            // the view's measured bounds.
            picasso
                    .load(DisplayUtils.resolveDensityUrl(
                            view!!.findViewById<CircleImageView>(R.id.userImageView).context,
                            it.profile!!.avatarUrl))
                    .fit()
                    .into(view!!.findViewById<CircleImageView>(R.id.userImageView))
        }
    }

    /**
     * Setup the user teams list.
     */
    private fun setupUserTeamsList() {
        // Initial placeholder items passed to the adapter.
        val mockList: ArrayList<UserTeamsModel> = arrayListOf()
        // These two placeholder rows show before bindHomeTeams supplies real teams; no team is
        // selected yet.
        mockList.add(UserTeamsModel(1))
        mockList.add(UserTeamsModel(2))

        val layoutManager = LinearLayoutManager(context)
        userTeamsAdapter = UserTeamsAdapter(mockList, null, this@SoccerDrawerFragment,
            teamDataProvider!!, localizationManager!!)
        view!!.findViewById<RecyclerView>(R.id.userTeamsRecyclerView).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.userTeamsRecyclerView).adapter = userTeamsAdapter
        view!!.findViewById<RecyclerView>(R.id.userTeamsRecyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // The top gradient appears once the first visible position is above 0; at
                    // position 0 it is hidden again.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Show / hide shadow view.
                        if (layoutManager.findFirstVisibleItemPosition() > 0) {
                            view!!.findViewById<View>(R.id.gradientTopView).visibility = View.VISIBLE
                        } else {
                            view!!.findViewById<View>(R.id.gradientTopView).visibility = View.INVISIBLE
                        }
                    }
                })
    }

    private fun setupClickListeners() {
        // Assumes the host activity is a RootActivity; any other host throws ClassCastException on
        // tap.
        view!!.findViewById<ConstraintLayout>(R.id.clProfile)
            .setOnClickListener {
                (activity as RootActivity).openProfile()
            }
    }

    private fun showTeamLockedDialog() {
        // All texts come from the StringProvider, so localizationManager must not yet be cleared
        // by onDestroy.
        val builder = RfDialog.Builder(requireContext()).apply {
            setTitle(localizationManager!!.getString("dialog_premium_team_locked_title_label"))
            setMessage(localizationManager!!.getString("dialog_premium_team_locked_text_label"))
            setBackgroundImage(R.drawable.dialog_background_premium)
            setTeamLockedImage(R.drawable.teams_locked)
            setPositiveText(localizationManager!!.getString("dialog_premium_team_locked_button_ok_label"))
            setNegativeText(localizationManager!!.getString("dialog_cancel_button"))
            // OK dismisses and opens the premium flow through the host, which must be a
            // BaseActivity.
            setPositiveListener { dialog, _ ->
                dialog?.dismiss()
                (activity as BaseActivity).openPremium()
            }
            setNegativeListener { dialog, _ ->
                dialog?.dismiss()
            }
        }

        builder.show()
    }

    /**
     * Reset the user teams list to its placeholder items.
     */
    fun resetUserTeams() {
        // Unlike setupUserTeamsList, the reset list holds three placeholder types (10, 1, 2) and
        // clears the selection.
        val mockList: ArrayList<UserTeamsModel> = arrayListOf()
        mockList.add(UserTeamsModel(10))
        mockList.add(UserTeamsModel(1))
        mockList.add(UserTeamsModel(2))
        // Requires setupUserTeamsList to have created the adapter, so it must run after
        // onViewCreated.
        userTeamsAdapter!!.updateItems(mockList, null)
    }

    /**
     * Searches for a User Team by its Id in the list of drawer teams.
     * @param teamId Id of the User Team to look for.
     * @return The [UserTeam] of the first matching item.
     */
    fun findUserTeamById(teamId: String, competitionType: CompetitionType): UserTeam? {
        // SALARY_CAP_LEAGUE matches ScUserTeam.id; any other competition type searches only
        // DraftUserTeam entries by teamId.
        val teamsModel: List<UserTeamsModel>? = if (competitionType == CompetitionType.SALARY_CAP_LEAGUE) {
            userTeamsAdapter?.items?.filter { it.userTeam is ScUserTeam && (it.userTeam as ScUserTeam).id == teamId }
        } else {
            userTeamsAdapter?.items?.filter { it.userTeam is DraftUserTeam && (it.userTeam as DraftUserTeam).teamId == teamId }
        }

        // first() throws NoSuchElementException when nothing matches, and a missing adapter throws
        // on !!; null comes back only when the matched item's userTeam is null.
        return teamsModel!!.first().userTeam
    }

    /**
     * Sets an instance of [DrawerCallbacks] on this fragment.
     * @param drawerListener Instance of [DrawerCallbacks] to set on this fragment.
     */
    fun setDrawerListener(drawerListener: DrawerCallbacks) {
        this.drawerListener = drawerListener
    }

    /**
     * Callback for when a user team is selected from the list of user teams.
     * @param position Position of the [UserTeam] the user selected.
     */
    override fun onPositionClicked(position: Int) {
        // Taps and long presses both go through onUserTeamSelected, so they behave the same.
        onUserTeamSelected(position)
    }

    /**
     * Attaches this drawer to the received parameters.
     * @param fragmentId Id of the layout this drawer will be contained in.
     * @param drawerLayout Instance of the [RfDrawerLayout] where this drawer should be synced.
     * @param actionBarDrawerToggle Instance of the [ActionBarDrawerToggle] of this drawer.
     */
    fun attachDrawer(fragmentId: Int, drawerLayout: RfDrawerLayout, actionBarDrawerToggle: ActionBarDrawerToggle) {
        // fragmentId is looked up in the activity layout, so that layout must already be set; this
        // view is the drawer that closeDrawer targets.
        containerView = requireActivity().findViewById<View>(fragmentId)!!
        this.drawerLayout = drawerLayout
        drawerLayout.setDrawerListener(actionBarDrawerToggle)
        // syncState is posted so it runs after the pending layout pass, letting the toggle icon
        // match the drawer's actual open state.
        drawerLayout.post { actionBarDrawerToggle.syncState() }
    }

    /**
     * Receives data objects containing various types of teams the user owns.
     */
    fun bindHomeTeams(
        homeTeams: HomeTeams,
        selectedTeam: String,
        salaryCapTeamsExpanded: Boolean,
        draftTeamsExpanded: Boolean,
        derbyTeamsExpanded: Boolean) {
        // The list always starts with the two placeholder rows. Each non-empty section then adds a
        // type 3 header, followed by one row per team typed by its expanded flag. For example, two
        // expanded salary cap teams, no draft leagues and one collapsed derby team give types 1,
        // 2, 3, 4, 4, 3, 9, which is seven rows.
        val finalList: ArrayList<UserTeamsModel> = arrayListOf()
        finalList.add(UserTeamsModel(1))
        finalList.add(UserTeamsModel(2))

        // Salary Cap Teams
        homeTeams.salaryCapTeams!!.let {
            // The team list is asserted with !!, so a null list throws, while an empty one just
            // omits the section.
            if (it.isNotEmpty()) {
                // The second argument (4, 6 or 8) is the same number onSelectionChanged switches
                // on for this section.
                val sudrLabel = GameModelSection(
                        R.drawable.ic_classic,
                        4,
                        localizationManager!!.getString("drawer_game_model_classic_label"),
                        it.size,
                        homeTeams.salaryCapMaxTeams,
                        salaryCapTeamsExpanded)
                finalList.add(UserTeamsModel(3, sudrLabel))
                it.forEach { item ->
                    if (salaryCapTeamsExpanded) {
                        // Expanded and collapsed rows use paired types, 4/5 here, 6/7 for draft
                        // and 8/9 for derby, which onSelectionChanged swaps between.
                        finalList.add(UserTeamsModel(4 ,item))
                    } else {
                        finalList.add(UserTeamsModel(5 ,item))
                    }
                }
            }
        }

        // Draft Teams
        homeTeams.draftLeagues!!.let {
            if (it.isNotEmpty()) {
                val sudrLabel = GameModelSection(
                        R.drawable.ic_draft,
                        6,
                        localizationManager!!.getString("drawer_game_model_draft_label"),
                        it.size,
                        homeTeams.draftMaxTeams,
                        draftTeamsExpanded)
                finalList.add(UserTeamsModel(3, sudrLabel))
                it.forEach { item ->
                    if (draftTeamsExpanded) {
                        finalList.add(UserTeamsModel(6 ,item))
                    } else {
                        finalList.add(UserTeamsModel(7 ,item))
                    }
                }
            }
        }

        // Derby Challenges
        homeTeams.derbyChallengeTeams!!.let {
            if (it.isNotEmpty()) {
                val sudrLabel = GameModelSection(
                        R.drawable.ic_derby_challenge,
                        8,
                        localizationManager!!.getString("drawer_game_model_derby_label"),
                        it.size,
                        homeTeams.derbyChallengesMaxTeams,
                        derbyTeamsExpanded)
                finalList.add(UserTeamsModel(3, sudrLabel))
                it.forEach { item ->
                    if (derbyTeamsExpanded) {
                        finalList.add(UserTeamsModel(8 ,item))
                    } else {
                        finalList.add(UserTeamsModel(9 ,item))
                    }
                }
            }
        }

        // Build the adapter with the list of teams.
        userTeamsAdapter?.let {
            // After onViewCreated the adapter normally exists, so only its items and selected team
            // are replaced; the run branch covers a missing adapter.
            it.updateItems(finalList, selectedTeam)
        } ?: run {
            userTeamsAdapter = UserTeamsAdapter(finalList, selectedTeam, this@SoccerDrawerFragment,
                    teamDataProvider!!, localizationManager!!)
            view!!.findViewById<RecyclerView>(R.id.userTeamsRecyclerView).layoutManager =
                LinearLayoutManager(requireContext())
            view!!.findViewById<RecyclerView>(R.id.userTeamsRecyclerView).adapter = userTeamsAdapter
        }
    }

    /**
     * Toggling a section saves the new flag, then retypes that section's rows in place. For
     * example, collapsing draft turns every type 6 row into 7. Headers (type 3) are not retyped,
     * and an unknown teamType changes nothing.
     */
    override fun onSelectionChanged(expanded: Boolean, teamType: Int) {
        userTeamsAdapter?.items?.let {
            when (teamType) {
                4 -> {
                    userManager!!.setScTeamsExpanded(expanded)
                    if (expanded) {
                        it.filter { model -> model.type == 5 }.forEach { item -> item.type = 4 }
                    } else {
                        it.filter { model -> model.type == 4 }.forEach { item -> item.type = 5 }
                    }
                }
                6 -> {
                    userManager!!.setDraftTeamsExpanded(expanded)
                    if (expanded) {
                        it.filter { model -> model.type == 7 }.forEach { item -> item.type = 6 }
                    } else {
                        it.filter { model -> model.type == 6 }.forEach { item -> item.type = 7 }
                    }
                }
                8 -> {
                    userManager!!.setDcTeamsExpanded(expanded)
                    if (expanded) {
                        it.filter { model -> model.type == 9 }.forEach { item -> item.type = 8 }
                    } else {
                        it.filter { model -> model.type == 8 }.forEach { item -> item.type = 9 }
                    }
                }
            }
        }
        // A full refresh is needed because changing a row's type number can change how the adapter
        // displays it; without an adapter, this line throws.
        userTeamsAdapter!!.notifyDataSetChanged()
    }

    override fun onPositionLongClicked(position: Int) {
        onUserTeamSelected(position)
    }

    /**
     * Callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen here, before onViewCreated, because setupUserTeamsList passes the
        // providers with !!.
        injectDependencies()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = inflater.inflate(R.layout.soccer_drawer_fragment, container, false)

    override fun onDestroy() {
        super.onDestroy()

        // Does nothing when the view is already gone by this point.
        view?.findViewById<RecyclerView>(R.id.userTeamsRecyclerView)?.clearOnScrollListeners()

        // After these are cleared, any method that asserts them with !! throws, so calls must stop
        // once the fragment is destroyed.
        localizationManager = null
        userManager = null
        drawerListener = null
        teamDataProvider = null
    }

    override fun onResume() {
        super.onResume()

        // Load user's profile details.
        bindUserProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list setup needs the inflated view, which is why it runs here rather than in
        // onCreate.
        setupClickListeners()
        setupUserTeamsList()
    }
}
