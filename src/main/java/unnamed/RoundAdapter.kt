/*
 * Supplies rows for a list of rounds to an AdapterView, each row showing one round's number inside
 * a header string from the StringProvider. The list can be swapped with setRounds. Each row is
 * inflated once and reused through a holder kept in the view's tag, and item ids are just
 * positions.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.salary_cap.Round

class RoundAdapter(
    items: MutableList<Round>,
    private val context: Context,
    private val manager: StringProvider
) : BaseAdapter() {

    private var rounds: MutableList<Round> = items

    /**
     * Only replaces the backing list; nothing here notifies observers, so the caller must trigger
     * a refresh.
     */
    fun setRounds(rounds: MutableList<Round>) {
        this.rounds = rounds
    }

    override fun getCount(): Int = rounds.size

    override fun getItem(position: Int): Any = rounds[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: RoundAdapter.ViewHolder
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.gameweek_list_item, parent, false)
            holder = RoundAdapter.ViewHolder(view)
            view?.tag = holder
        } else {
            // A recycled view carries the holder stored in its tag when it was first inflated.
            holder = view.tag as RoundAdapter.ViewHolder
        }
        val round = getItem(position) as Round
        // The fetched string serves as a format pattern with the round number as its single
        // argument.
        holder.gameweek?.text = String.format(manager.getString("android_team_points_round_header_label"), round.number)
        return view as View
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ViewHolder(view: View?) {
        /**
         * Null when there is no view or no matching child, which makes the text update a no-op.
         */
        val gameweek: TextView? = view?.findViewById(R.id.gameweek)
    }
}
