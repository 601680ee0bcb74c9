/*
 * Loads the form data on the executor, then hands it to the base presenter's saveTeamSetup. Until
 * then loading stays on; a cancel in between suppresses the delivery. The league built from the
 * competition's salary-cap settings goes into the shared team state as the first step, and the
 * form's details follow when createTeam is called. The team state is what the squad step reads.
 * Call order: loadData, then isFormValid as a guard, then createTeam.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AppLinks;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeague;
import com.tordavio.fantasy.domain.models.salary_cap.ScSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The first create-team step (name, acronym, favourite club, country, partner consents). The form
 * lists come from the competition and the local countries table; the details are kept in the
 * team state for the squad step, which opens next.
 */
public class CreateTeamPresenter extends CreateTeamPresenter2 {

    private final Executor executor;
    private final SalaryCapTeamManager teamManager;
    private final TeamStateStore teamState;
    private final AppPreferences preferences;

    /**
     * Written on the calling thread and read on the executor thread; volatile makes the change
     * visible there.
     */
    private volatile boolean cancelled;

    public CreateTeamPresenter(Executor executor, SalaryCapTeamManager teamManager, TeamStateStore teamState,
                               AppPreferences preferences) {
        this.executor = executor;
        this.teamManager = teamManager;
        this.teamState = teamState;
        this.preferences = preferences;
    }

    /**
     * The country of residence the competition knows for the user is picked by default, -1 when
     * it is not in the list.
     */
    private static int findCountryIndex(List<Country> countries, String countryCode) {
        if (countryCode == null) {
            return -1;
        }
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            // Either code field may match, ignoring case, so "ES" matches an alpha2 of "es". The
            // first match in list order wins.
            if (countryCode.equalsIgnoreCase(country.getAlpha2()) || countryCode.equalsIgnoreCase(country.getCountryCode())) {
                return i;
            }
        }
        return -1;
    }

    public void loadData(AvailableCompetition competition, String leagueToken) {
        // Reset here so that a load started after an earlier cancel delivers again.
        cancelled = false;
        setLoading(true);
        executor.execute(() -> {
            ScSettings.Settings settings = competition.getSalaryCapSettings().getSettings();
            ScLeague league = new ScLeague(settings.getId(), competition.getName(), settings.getRules());
            league.setRealTeams(settings.getRealTeams());
            // This runs before the cancel check, so a cancelled load still replaces the league
            // held in the team state.
            teamState.setLeague(league);
            List<Team> teams = settings.getRealTeams();
            List<Country> countries = teamManager.getCountries();
            int countryIndex = findCountryIndex(countries, competition.getUserCountryResidenceCode());
            if (cancelled) {
                return;
            }
            // Loading is only switched off when not cancelled; after a cancel the view is already
            // detached.
            setLoading(false);
            // A competition without real teams gives an empty club list rather than null.
            saveTeamSetup(teams != null ? teams : new ArrayList<>(), countries,
                    competition.getUserPartnerSettingsConfigs(), countryIndex, competition.getName());
        });
    }

    /**
     * A team needs a favourite club, a country, a name and an acronym.
     */
    public boolean isFormValid(int teamIndex, int countryIndex, String name, String acronym) {
        // Both indices use -1 for "nothing picked", as findCountryIndex does. Whitespace-only text
        // fails: "  " trims to empty.
        return teamIndex >= 0 && countryIndex >= 0
                && name != null && !name.trim().isEmpty()
                && acronym != null && !acronym.trim().isEmpty();
    }

    /**
     * Keeps the details for the squad step and opens it; the team is created there, once the
     * squad is complete.
     */
    public void createTeam(String name, String acronym, String favouriteClubId, String countryCode,
                           boolean declinesPromotions, boolean declinesThirdPartyPromotions,
                           boolean acceptsPartnerTerms) {
        // name and acronym are trimmed without a null check, so a null throws here; isFormValid is
        // the guard to call first.
        teamState.saveTeamDetails(name.trim(), acronym.trim(), favouriteClubId, countryCode,
                declinesPromotions, declinesThirdPartyPromotions, acceptsPartnerTerms);
        // The trimmed name is also stored on its own, apart from the saved details.
        teamState.setTeamName(name.trim());
        openSelectPlayers();
    }

    public String getTermsUrl() {
        AppLinks links = preferences.getAppLinks();
        // Null when no app links are stored in the preferences.
        return links != null ? links.getTermsAndConditions() : null;
    }

    /**
     * The user left the form: a load still running delivers nothing, and the view is let go.
     */
    public void cancel() {
        // The flag is set before the view is detached, so a load that checks afterwards returns
        // without calling into the view.
        cancelled = true;
        detachView();
    }
}
