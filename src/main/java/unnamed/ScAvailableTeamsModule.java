/*
 * Builds, on each call, the available-teams presenter from a background executor and a teams
 * repository. It also builds the repository from the teams and leagues APIs plus a string
 * provider.
 */
package unnamed;

/**
 * Provides the available-teams presenter and the teams repository.
 */
public class ScAvailableTeamsModule {

    public ScAvailableTeamsPresenter provideScAvailableTeamsPresenter(BackgroundExecutor backgroundExecutor, ScTeamsRepository scTeamsRepository) {
        return new ScAvailableTeamsPresenter(backgroundExecutor, scTeamsRepository);
    }

    public ScTeamsRepository provideScTeamsRepository(TeamsApi teamsApi, LeaguesApi leaguesApi, StringProvider stringProvider) {
        return new ScTeamsRepository(teamsApi, leaguesApi, stringProvider);
    }
}
