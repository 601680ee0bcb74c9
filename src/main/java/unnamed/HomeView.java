/*
 * Sends root-screen requests from the presenter to the attached view. Most go through
 * onSoccerRootView, which runs a request only when that view is a SoccerRootView. The drawer, team
 * list, competition, toolbar, bottom navigation and content fragment are each driven by one
 * method. Navigation to activities and errors go through the inherited NavigationView methods.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.HomeTeams;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.TitledContent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The root presenter's handle on the root screen with the teams drawer and bottom navigation;
 * like NavigationView, every request reaches the attached screen on the main thread.
 */
public class HomeView extends NavigationView {

    /**
     * The type check runs inside the task on the main thread, so it sees whatever view is attached
     * when the task runs. With no view, or another screen type, the request is dropped without
     * notice.
     */
    private void onSoccerRootView(SoccerRootAction action) {
        runOnMainThread(new FutureTask<Void>((Callable<Void>) () -> {
            if (view instanceof SoccerRootView) {
                action.run((SoccerRootView) view);
            }
            return null;
        }));
    }

    /**
     * The "more" entry of the bottom bar opens the list of the remaining game sections.
     */
    public void openDrawer() {
        onSoccerRootView(SoccerRootView::showMoreOptions);
    }

    public void startActivity(Class<?> activityClass) {
        navigateToActivity(activityClass, null);
    }

    public void showError(String message) {
        // A bare message becomes an RfError with the SNACKBAR_RETRY action before it reaches the
        // inherited error handling.
        showError(new RfError(message, ErrorAction.SNACKBAR_RETRY));
    }

    public void setHomeTeams(HomeTeams homeTeams, UserTeam userTeam) {
        onSoccerRootView(root -> root.showHomeTeams(homeTeams, userTeam));
    }

    public void setCompetitionId(String competitionId) {
        onSoccerRootView(root -> root.onCompetitionSelected(competitionId));
    }

    public void setTeamFragment(Fragment fragment) {
        // Unlike addFragment, this goes straight to replaceFragment, with no SoccerRootView check
        // and no toolbar update.
        replaceFragment(fragment);
    }

    /**
     * Shows the fragment in the content area; a fragment with a title also updates the toolbar.
     */
    public void addFragment(Fragment fragment) {
        onSoccerRootView(root -> {
            root.replaceFragment(fragment);
            if (fragment instanceof TitledContent) {
                root.updateToolbarForFragment((TitledContent) fragment);
            }
        });
    }

    public void setBottomNavTag(BottomNavTag tag, UserTeam userTeam) {
        // Without a team there is no competition type to show, so nothing is sent and the bar
        // stays as it was.
        if (userTeam == null) {
            return;
        }
        onSoccerRootView(root -> root.showBottomNavigation(tag, userTeam.getCompetitionType()));
    }

    public void updateNavigation() {
        onSoccerRootView(SoccerRootView::refreshToolbar);
    }

    /**
     * With no team the drawer falls back to its placeholder items.
     */
    public void showNoTeams() {
        onSoccerRootView(SoccerRootView::resetDrawerTeams);
    }

    private interface SoccerRootAction {
        void run(SoccerRootView root);
    }
}
