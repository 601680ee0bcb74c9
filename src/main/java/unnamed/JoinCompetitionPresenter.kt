/*
 * Forwards selecting a competition, opening a competition activity, showing the join-error dialog
 * and closing to the attached view, cast to JoinCompetitionView. Each call throws unless the view
 * is a JoinCompetitionView.
 */
package unnamed

import com.tordavio.fantasy.domain.models.AvailableCompetition

class JoinCompetitionPresenter : BasePresenter2() {

    fun onCompetitionSelected(competition: AvailableCompetition) {
        (view as JoinCompetitionView).showSelectedCompetition(competition)
    }

    fun openCompetitionActivity(activity: Class<*>, competition: AvailableCompetition) {
        (view as JoinCompetitionView).openActivity(activity, competition)
    }

    fun showNoCompetition() {
        (view as JoinCompetitionView).showJoinErrorDialog()
    }

    fun dismissView() {
        (view as JoinCompetitionView).close()
    }
}
