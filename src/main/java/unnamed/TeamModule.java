/*
 * Holds the AppPreferences it was given at construction and passes them, with the repository
 * supplied on each call, to a new TeamManager. Every call builds a fresh manager.
 */
package unnamed;

/**
 * Provides the team manager over the team repository and the preferences the module is built with.
 */
public class TeamModule {
    private final AppPreferences preferences;

    public TeamModule(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public TeamManager provideTeamManager(TeamRepository teamRepository) {
        return new TeamManager(teamRepository, preferences);
    }
}
