/*
 * Builds an expandable scoreboard panel that states the round a team was created in and lists its
 * discarded rounds with their points in a grid. bindModel fills the header text and shows or hides
 * the grid depending on whether any discarded rounds exist. updateRounds builds the nested adapter
 * on its first call and attaches it to the grid; later calls only swap the list and notify. Text
 * color is gold or light depending on the user's highlighted flag.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards.component

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.salary_cap.DiscardedRounds
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel
import com.tordavio.fantasy.utils.SpanUtils
import net.cachapa.expandablelayout.ExpandableLayout
import unnamed.ContextColors
import unnamed.StringProvider

class DiscardedRoundsExpandableLayout constructor(
    context: Context,
    attr: AttributeSet?
) :
    ExpandableLayout(context, attr) {
    /**
     * Null until the first updateRounds call; once set, it marks that the grid is already bound,
     * so later calls refresh it instead of rebuilding it.
     */
    var adapter: DiscardedRoundsAdapter? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added, so it becomes this layout's
        // child content.
        addView(inflater.inflate(R.layout.layout_expandable_discarded_rounds, this, false))
    }

    fun bindModel(model: ScoreboardModel, stringProvider: StringProvider) {
        val strCreatedRound = stringProvider.getString("android_team_points_round_header_label")
        // The round number is formatted into the round label, and that result is then formatted
        // into the team-created sentence.
        val createdRound = String.format(strCreatedRound, model.team.roundCreatedNumber)
        val teamCreatedString = stringProvider.getString("android_league_leader_boards_discarded_gameweeks_team_created_label")
        val formattedTeamCreatedString = String.format(teamCreatedString, createdRound)
        val spannableTeamCreatedOn = SpannableString(formattedTeamCreatedString)
        val teamCreatedOnTextView = findViewById<TextView>(R.id.teamCreatedOnTextView)!!
        // SpanUtils.bold receives both the full sentence and the round text it contains, so that
        // part can be styled within the sentence.
        SpanUtils.bold(spannableTeamCreatedOn, createdRound)
        // A space separator resource is appended after the spanned sentence, and the spans are
        // kept.
        teamCreatedOnTextView.text = TextUtils.concat(spannableTeamCreatedOn, resources.getString(R.string.space_separator))

        // The rounds grid is shown only when there are discarded rounds
        if (model.discardedRounds != null && model.discardedRounds.isNotEmpty()) {
            findViewById<TextView>(R.id.discardedRoundsTextView)!!.text = stringProvider.getString("league_leader_boards_discarded_gameweeks_round_label")
            findViewById<ExpandableHeightGridView>(R.id.gridViewRounds)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.discardedRoundsTextView)!!.text = stringProvider.getString("league_leader_boards_no_discarded_gameweeks_round_label")
            findViewById<ExpandableHeightGridView>(R.id.gridViewRounds)!!.visibility = View.GONE
        }

        // The same highlighted flag drives the cell colors in the adapter.
        if(model.team.user.highlighted) {
            teamCreatedOnTextView.setTextColor(ContextColors.getColor(context, R.color.golden_premium))
        } else {
            teamCreatedOnTextView.setTextColor(ContextColors.getColor(context, R.color.primary_light))
        }
    }

    fun updateRounds(model: ScoreboardModel, stringProvider: StringProvider) {
        // The adapter captures the highlighted flag and the string provider only at this point.
        if (adapter == null) {
            adapter = DiscardedRoundsAdapter(model.discardedRounds, model.team.user.highlighted, stringProvider)
            findViewById<ExpandableHeightGridView>(R.id.gridViewRounds)!!.apply {
                // Inside apply, a bare adapter would mean the grid's own property, so the
                // qualifier reads this layout's field.
                adapter = this@DiscardedRoundsExpandableLayout.adapter
                expanded = true
            }
        } else {
            // Later calls replace only the rounds; a changed highlighted flag is not picked up.
            adapter?.run {
                setRounds(model.discardedRounds)
                notifyDataSetChanged()
            }
        }
        // The grid is made visible on every call, whatever the list size, overriding the GONE that
        // bindModel may have set.
        findViewById<ExpandableHeightGridView>(R.id.gridViewRounds)!!.visibility = View.VISIBLE
    }

    class DiscardedRoundsAdapter(private var rounds: List<DiscardedRounds>, private var highlighted: Boolean, private var stringProvider: StringProvider) :
        BaseAdapter() {

        fun setRounds(list: List<DiscardedRounds>) {
            rounds = list
        }

        /**
         * A null view means a new cell must be inflated; otherwise the recycled view and its
         * holder are reused. The parent must be non-null for inflation and for the color lookups.
         */
        override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {

            val holder: ViewHolder
            val returnView : View

            if (view == null) {
                val layoutInflater = viewGroup!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                returnView = layoutInflater.inflate(R.layout.layout_round_eliminated, viewGroup, false)
                holder = ViewHolder(returnView)

                // The holder is stored on the view so a recycled cell can skip the findViewById
                // lookups.
                returnView.tag = holder

            } else {
                returnView = view
                holder = view.tag as ViewHolder
            }

            // getItem returns Any, so the cast restores the round type.
            val elem = getItem(position) as DiscardedRounds
            holder.getRoundText()?.text = String.format(stringProvider.getString("android_league_leader_boards_discarded_gameweeks_label"), elem.round_number)

            if (highlighted) {
                holder.getRoundText()?.setTextColor(ContextColors.getColor(viewGroup!!.context, R.color.golden_premium))
            } else {
                holder.getRoundText()?.setTextColor(ContextColors.getColor(viewGroup!!.context, R.color.primary_light))
            }

            holder.getPointsText()?.text = String.format(stringProvider.getString("android_competition_user_teams_sc_info_points_label"), elem.points)

            return returnView
        }

        /**
         * Ids equal positions, so they change whenever the list is replaced.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItem(position: Int): Any {
            return rounds[position]
        }

        override fun getCount(): Int {
            return rounds.size
        }

        /**
         * Both lookups run once, when the holder is built; each field is null if the view is null
         * or lacks the id, which is why callers use safe calls.
         */
        private class ViewHolder internal constructor(view: View?) {
            private val roundText: TextView? = view?.findViewById(R.id.roundTextView)
            private val pointsText: TextView? = view?.findViewById(R.id.roundPointsTextView)

            fun getPointsText(): TextView? {
                return pointsText
            }

            fun getRoundText(): TextView? {
                return roundText
            }
        }

    }
}
