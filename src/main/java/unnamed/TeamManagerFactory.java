/*
 * Provider that builds a TeamManager per get() call from the module and the repository its
 * provider supplies at that moment. A null result is rejected with NullPointerException.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TeamManagerFactory implements Provider {
    private final TeamModule module;
    private final Provider<TeamRepository> teamRepositoryProvider;

    public TeamManagerFactory(TeamModule module, Provider<TeamRepository> teamRepositoryProvider) {
        this.module = module;
        this.teamRepositoryProvider = teamRepositoryProvider;
    }

    public static TeamManagerFactory create(TeamModule module, Provider<TeamRepository> teamRepositoryProvider) {
        return new TeamManagerFactory(module, teamRepositoryProvider);
    }

    @Override
    public TeamManager get() {
        // The repository provider is queried on each call.
        TeamManager teamManager = this.module.provideTeamManager(this.teamRepositoryProvider.get());
        Preconditions.checkNotNull(teamManager, "Cannot return null from a non-@Nullable @Provides method");
        return teamManager;
    }
}
