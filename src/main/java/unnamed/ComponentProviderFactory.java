/*
 * Calls ServiceFactories.providePrivateLeaguePresenter with the three given dependencies and
 * rejects a null result with a NullPointerException carrying the provision message.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProviderFactory {

  public static PrivateLeaguePresenter provide(ServiceFactories module,
      ScPrivateLeagueJoinPresenter leagueRepository, SalaryCapLeagueRepository leagueManager,
      BackgroundExecutor sessionManager) {
    PrivateLeaguePresenter presenter = module.providePrivateLeaguePresenter(leagueRepository, leagueManager, sessionManager);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

}
