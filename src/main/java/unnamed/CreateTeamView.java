/*
 * The view of the first create-team step; its default methods map the shared BaseView callbacks
 * and form events onto its own methods.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.UserPartnerSettingsConfigs;

import java.util.List;

/**
 * The first create-team step: the form's lists (favourite clubs, countries), the partner's terms
 * and consents, and the way on to the squad selection.
 */
public interface CreateTeamView extends BaseView {

    void showTeams(List<Team> teams);

    /**
     * defaultCountryIndex is -1 when the user's country is not in the list.
     */
    void showCountries(List<Country> countries, int defaultCountryIndex);

    void showPartnerSettings(UserPartnerSettingsConfigs configs);

    /**
     * Everything the form needs has arrived.
     */
    void onDataLoaded(String message);

    /**
     * Opens the next step of the creation with what the form has collected.
     */
    void openNextScreen(Class nextActivity);

    /**
     * Just forwards to showPartnerSettings.
     */
    default void applyPartnerSettings(UserPartnerSettingsConfigs configs) {
        showPartnerSettings(configs);
    }

    /**
     * The suggested team name comes with the rest of the form data, so it marks the data loaded.
     */
    default void showTeamName(String teamName) {
        onDataLoaded(teamName);
    }

    /**
     * BaseView's selection callback becomes a move to the next creation step.
     */
    @Override
    default void onActivityClassSelected(Class<?> activityClass) {
        openNextScreen(activityClass);
    }
}
