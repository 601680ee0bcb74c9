/*
 * Lets a presenter hand the joinable competitions to the screen as view models, while loading and
 * errors come from BaseView.
 */
package unnamed;

import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;

import java.util.List;

/**
 * A screen listing the competitions the user can join.
 */
public interface AvailableLeaguesView extends BaseView {

    void showAvailableLeagues(List<AvailableLeagueModel> leagues);
}
