/*
 * Builds a HomeScPresenter by passing eight dependencies, in declared order, to
 * HomeScModule.provideHomeScPresenter.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CompositeProviderFactory {

  public static HomeScPresenter provide(HomeScModule module, ScHomeRepository homeRepository,
      UserSessionManager sessionManager, StringProvider resources,
      SalaryCapTeamManager teamManager, LeagueManager leagueManager, RoundManager roundManager,
      FixtureManager fixtureManager, AppPreferences preferences) {
    HomeScPresenter presenter = module.provideHomeScPresenter(homeRepository, sessionManager, resources,
        teamManager, leagueManager, roundManager, fixtureManager, preferences);
    // A null here means the module method broke its non-null contract; it throws
    // NullPointerException instead of being returned.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

}
