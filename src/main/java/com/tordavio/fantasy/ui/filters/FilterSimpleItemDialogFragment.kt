/*
 * Full-screen dialog that lists up to three kinds of filter choices (teams, positions and owners),
 * each in its own RecyclerView, and reports the tapped entry to the host activity. newInstance
 * packs the filter models into the arguments and shows the dialog. onCreate injects the string
 * provider and reads the filters back, then onViewCreated builds each list in turn. A filter
 * passed as null hides its list; otherwise the entry matching the filter's current selection is
 * preselected. A tap forwards the item through OnFilterListener and dismisses the dialog, so the
 * host activity must implement that interface.
 */
package com.tordavio.fantasy.ui.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.domain.models.Team
import com.tordavio.fantasy.domain.models.filters.SimpleItem
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel
import javax.inject.Inject
import unnamed.ItemClickListener
import unnamed.SimpleItemAdapter
import unnamed.StringProvider
import unnamed.TeamAdapter

class FilterSimpleItemDialogFragment : DialogFragment() {

    // region Injected properties

    @Inject
    @JvmField
    var localizer: StringProvider? = null

    // endregion

    // region Member properties

    private var teamAdapter: TeamAdapter? = null
    /**
     * Each adapter is created on the first setup call for its list; later calls reuse it and only
     * replace its items and selected index.
     */
    private var positionAdapter: SimpleItemAdapter? = null
    private var ownerAdapter: SimpleItemAdapter? = null

    /**
     * Read from the arguments in onCreate. A null filter hides its list, so that filter's
     * selected-index getter is never reached.
     */
    private var teamFilter: TeamFilterModel? = null
    private var positionFilter: SimpleItemFilterModel? = null
    private var ownerFilter: SimpleItemFilterModel? = null

    /**
     * Host activity, cast in onAttach and cleared in onDetach. It receives the single chosen item
     * just before the dialog dismisses itself.
     */
    private var listener: OnFilterListener? = null

    // endregion

    // region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wrapping the cast makes the failure name the activity and the interface it must
        // implement, instead of reporting a bare cast error.
        try {
            listener = activity as OnFilterListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnFilterListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, because the setup methods read localizer with
        // !!.
        injectDependencies()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TordaVio_Transparent)
        // Any of the three values may be null, because newInstance stores whatever nulls it is
        // given; the nullable casts keep them as null.
        if (arguments != null) {
            teamFilter = arguments!!.getSerializable(EXTRA_TEAM_FILTER_KEY) as TeamFilterModel?
            positionFilter = arguments!!.getSerializable(EXTRA_POSITION_FILTER_KEY) as SimpleItemFilterModel?
            ownerFilter = arguments!!.getSerializable(EXTRA_OWNER_FILTER_KEY) as SimpleItemFilterModel?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_dialog_filter_simple_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three setups write to the same title TextView, so the label left showing belongs to
        // the last non-null filter in the order owner, position, team.
        setupTeamFilter()
        setupPositionFilter()
        setupOwnerFilter()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretching the window to MATCH_PARENT in both directions makes the dialog fill the
        // screen instead of wrapping its content.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the injected provider; a new onCreate injects it again before any view is built.
        localizer = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // endregion

    // region Actions

    private fun setupOwnerFilter() {

        // With no owner filter the list is hidden and the method returns early, so the shared
        // title keeps whatever an earlier setup wrote.
        if (ownerFilter == null) {
            val ownersRecyclerView = requireView().findViewById<RecyclerView>(R.id.ownerParamRecyclerView)!!
            ownersRecyclerView.visibility = View.GONE
            return
        }

        var textView = requireView().findViewById<TextView>(R.id.titleExpandableLayoutTextView)!!
        textView.text = localizer!!.getString("draft_transfers_filter_owner_title_label")
        var ownersRecyclerView = requireView().findViewById<RecyclerView>(R.id.ownerParamRecyclerView)!!
        ownersRecyclerView.visibility = View.VISIBLE

        // The first call builds the adapter and wires the RecyclerView; a later call only pushes
        // the current items and selection into the existing adapter.
        if (ownerAdapter == null) {

            val itemsList = (ownerFilter as SimpleItemFilterModel).items
            val selectedIndex = ownerSelectedIndex
            val clickListener: ItemClickListener = object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // A null item is ignored and the dialog stays open; otherwise the owner goes
                    // to the host and the dialog closes.
                    val selectedItem = ownerAdapter!!.getItem(position)
                    if (selectedItem != null) {
                        listener!!.onOwnerSelected(selectedItem)
                        dismiss()
                    }
                }
            }

            // The selected index is computed once here, when the adapter is built.
            ownerAdapter = SimpleItemAdapter(itemsList, selectedIndex, clickListener)
            ownersRecyclerView = requireView()
                .findViewById(R.id.ownerParamRecyclerView)!!
            ownersRecyclerView.layoutManager = LinearLayoutManager(context)
            ownersRecyclerView = requireView().findViewById(R.id.ownerParamRecyclerView)!!
            ownersRecyclerView.adapter = ownerAdapter

        } else {

            // Every row is refreshed because the selected index may have moved along with the
            // items.
            ownerAdapter!!.setItems((ownerFilter as SimpleItemFilterModel).items, ownerSelectedIndex)
            ownerAdapter!!.notifyDataSetChanged()

        }

    }

    private fun setupPositionFilter() {

        // Same early exit as the owner list: with no position filter the list is hidden and the
        // title is left untouched.
        if (positionFilter == null) {
            val positionsRecyclerView =
                requireView().findViewById<RecyclerView>(R.id.positionsParamRecyclerView)!!
            positionsRecyclerView.visibility = View.GONE
            return
        }

        var textView = requireView().findViewById<TextView>(R.id.titleExpandableLayoutTextView)!!
        textView.text = localizer!!.getString("draft_transfers_filter_position_title_label")
        var positionsRecyclerView =
            requireView().findViewById<RecyclerView>(R.id.positionsParamRecyclerView)!!
        positionsRecyclerView.visibility = View.VISIBLE

        // Builds the adapter on the first call; a later call reattaches the existing adapter
        // before updating its data.
        if (positionAdapter == null) {

            val itemsList = (positionFilter as SimpleItemFilterModel).items
            val selectedIndex = positionSelectedIndex
            val clickListener: ItemClickListener = object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val selectedItem = positionAdapter!!.getItem(position)
                    if (selectedItem != null) {
                        listener?.onPositionSelected(selectedItem)
                        dismiss()
                    }
                }
            }

            positionAdapter = SimpleItemAdapter(itemsList, selectedIndex, clickListener)
            positionsRecyclerView =
                requireView().findViewById(R.id.positionsParamRecyclerView)!!
            positionsRecyclerView.layoutManager = LinearLayoutManager(context)
            positionsRecyclerView =
                requireView().findViewById(R.id.positionsParamRecyclerView)!!
            positionsRecyclerView.adapter = positionAdapter
        } else {
            // Reattaching the stored adapter to the RecyclerView found now keeps the list bound to
            // this view before the items are replaced.
            positionsRecyclerView =
                requireView().findViewById(R.id.positionsParamRecyclerView)!!
            positionsRecyclerView.adapter = positionAdapter
            positionAdapter!!.setItems((positionFilter as SimpleItemFilterModel).items, positionSelectedIndex)
        }

    }

    private fun setupTeamFilter() {

        // With no team filter the teams list is hidden and nothing else is set.
        if (teamFilter == null) {
            val teamsRecyclerView = requireView().findViewById<RecyclerView>(R.id.teamsParamRecyclerView)!!
            teamsRecyclerView.visibility = View.GONE
            return
        }

        var textView = requireView().findViewById<TextView>(R.id.titleExpandableLayoutTextView)!!
        textView.text = localizer!!.getString("draft_transfers_filter_team_title_label")
        var teamsRecyclerView = requireView().findViewById<RecyclerView>(R.id.teamsParamRecyclerView)!!
        teamsRecyclerView.visibility = View.VISIBLE

        if (teamAdapter == null) {

            val itemsList = (teamFilter as TeamFilterModel).teams
            val selectedIndex = teamSelectedIndex
            val clickListener: ItemClickListener = object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Taps resolving to a null team are ignored; otherwise the team goes to the
                    // host and the dialog closes.
                    val selectedTeam = teamAdapter!!.getItem(position)
                    if (selectedTeam != null) {
                        listener?.onTeamSelected(selectedTeam)
                        dismiss()
                    }
                }
            }

            teamAdapter = TeamAdapter(itemsList, selectedIndex, clickListener)
            teamsRecyclerView = requireView().findViewById(R.id.teamsParamRecyclerView)!!
            teamsRecyclerView.layoutManager = LinearLayoutManager(context)
            teamsRecyclerView = requireView().findViewById(R.id.teamsParamRecyclerView)!!
            teamsRecyclerView.adapter = teamAdapter

        } else {

            // Replaces the teams and selected index, then redraws every row.
            teamAdapter!!.setItems((teamFilter as TeamFilterModel).teams, teamSelectedIndex)
            teamAdapter!!.notifyDataSetChanged()

        }

    }

    /**
     * Finds the position of the owner entry whose key equals the filter's selectedItem, where a
     * null key matches a null selection. For example, with keys [null, A, B], a selection of null
     * gives 0, a selection of B gives 2, and an unmatched selection falls back to 0.
     */
    private val ownerSelectedIndex: Int
        private get() {

            // Only reached while ownerFilter is non-null, because setupOwnerFilter returns early
            // otherwise.
            for ((index, item) in ownerFilter!!.items.withIndex()) {
                if (item.key == null && ownerFilter!!.selectedItem == null) {
                    // As null is equals to null.
                    return index
                } else if (item.key != null && item.key == ownerFilter!!.selectedItem) {
                    return index
                }
            }

            return 0
        }

    /**
     * Matches position keys case-insensitively. For example, a selection of "gk" finds the key
     * "GK". With no match the first item, index 0, is preselected.
     */
    private val positionSelectedIndex: Int
        private get() {

            for ((index, item) in positionFilter!!.items.withIndex()) {
                if (item.key.equals(positionFilter!!.selectedItem, ignoreCase = true)) {
                    return index
                }
            }

            return 0
        }

    /**
     * Finds the team whose id equals selectedTeamId, ignoring case, and falls back to index 0 when
     * no id matches.
     */
    private val teamSelectedIndex: Int
        private get() {

            for ((index, item) in teamFilter!!.teams.withIndex()) {
                if (item.id.equals(teamFilter!!.selectedTeamId, ignoreCase = true)) {
                    return index
                }
            }

            return 0
        }

    /**
     * Pulls the component from the hosting activity's application, so the fragment must already be
     * attached; that holds from onCreate onwards.
     */
    private fun injectDependencies() {
        val application = activity!!
            .application as TordaVioApplication
        application.appComponent.inject(this)
    }

    // endregion

    // region Interfaces

    interface OnFilterListener {
        /**
         * Called for a tap in the team, position or owner list; the dialog dismisses itself right
         * after the call.
         */
        fun onTeamSelected(team: Team)
        fun onPositionSelected(item: SimpleItem)
        fun onOwnerSelected(item: SimpleItem)
    }

    // endregion

    companion object {
        /**
         * Argument keys written by newInstance and read back in onCreate.
         */
        private const val EXTRA_TEAM_FILTER_KEY = "extra_team_filter_key"
        private const val EXTRA_POSITION_FILTER_KEY = "extra_position_filter_key"
        private const val EXTRA_OWNER_FILTER_KEY = "extra_owner_filter_key"
        /**
         * Builds the fragment, stores the filters in its arguments and shows it right away under a
         * fixed tag, so callers get a dialog that is already showing. Omitted filters are stored
         * as null, which hides their lists.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            teamFilter: TeamFilterModel? = null,
            positionFilter: SimpleItemFilterModel? = null,
            ownerFilter: SimpleItemFilterModel? = null
        ): FilterSimpleItemDialogFragment {
            val fragment = FilterSimpleItemDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TEAM_FILTER_KEY, teamFilter)
            bundle.putSerializable(EXTRA_POSITION_FILTER_KEY, positionFilter)
            bundle.putSerializable(EXTRA_OWNER_FILTER_KEY, ownerFilter)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "FilterSimpleItemDialogFragment")
            return fragment
        }
    }
}
