/*
 * Binds a team header row in a RecyclerView by passing button state, strings and an optional
 * listener to a ControlsTeamHeader looked up once at construction. The cast fails if that id
 * resolves to another view type.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.ControlsTeamHeader
import com.tordavio.fantasy.ui.component.TeamButtons

class TeamHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val controlsTeamHeader = view.findViewById<View>(R.id.controlsTeamHeader) as ControlsTeamHeader

    fun bind(
        teamButtons: TeamButtons,
        manager: StringProvider,
        actionListener: TeamButtons.ActionSelectionListener?
    ) {
        controlsTeamHeader.updateButtons(teamButtons, manager, actionListener)
    }
}
