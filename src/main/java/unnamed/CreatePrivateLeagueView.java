/*
 * The view of the private-league creation screen, with BaseView navigation routed to its own
 * method.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScCreatePrivateLeagueData;

/**
 * The create-private-league screen: it hears when the league was created (to share it) and which
 * screen to open next.
 */
public interface CreatePrivateLeagueView extends BaseView {

    void onLeagueCreated(ScCreatePrivateLeagueData data);

    void openActivityClass(Class<?> activityClass);

    /**
     * Implementers only write openActivityClass; navigation requests from BaseView reach it
     * through this method.
     */
    @Override
    default void onNavigate(Class<?> activityClass) {
        openActivityClass(activityClass);
    }
}
