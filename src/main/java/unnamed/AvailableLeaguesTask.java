/*
 * Turns a list of available competitions into league view models inside a FutureTask handed to the
 * inherited execute method. It then passes the finished list to the view, cast to
 * AvailableLeaguesView.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.draft.DraftSettings;
import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Turns available competitions into league models and passes them to the view.
 */
public class AvailableLeaguesTask extends BasePresenter2 {

    public void loadAvailableLeagues(final List<AvailableCompetition> availableCompetition) {
        execute(new FutureTask<>(() -> buildLeagueModels(availableCompetition)));
    }

    private Void buildLeagueModels(final List<AvailableCompetition> availableCompetitions) throws Exception {
        final List<AvailableLeagueModel> availableLeagueModels = new ArrayList<>();
        for (final AvailableCompetition competition : availableCompetitions) {
            final DraftSettings draftSettings = competition.getDraftSettings();
            // A competition offers drafts only when it has draft settings and they report
            // available. Null settings give false rather than an exception, and the salary cap
            // flag follows the same rule.
            final boolean isDraftAvailable = draftSettings != null && competition.getDraftSettings().isAvailable();
            final boolean isSalaryCapAvailable = competition.getSalaryCapSettings() != null &&
                    competition.getSalaryCapSettings().isAvailable();
            availableLeagueModels.add(new AvailableLeagueModel(competition, isDraftAvailable, isSalaryCapAvailable));
        }
        ((AvailableLeaguesView) view).showAvailableLeagues(availableLeagueModels);
        // The Callable must yield Void, so it returns null; the real result is the view call
        // above.
        return null;
    }
}
