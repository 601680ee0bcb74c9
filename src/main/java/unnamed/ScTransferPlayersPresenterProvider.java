/*
 * Forwards the team manager, repository, executor and string provider unchanged and in order to
 * PlayersModule.providePresenter, then refuses a null presenter through checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScTransferPlayersPresenterProvider {

  public static ScTransferPlayersPresenter provide(PlayersModule instance,
      SalaryCapTeamManager repository, BaseScRepository repository2, BackgroundExecutor executor,
      StringProvider provider) {
    ScTransferPlayersPresenter provided = instance.providePresenter(repository, repository2, executor, provider);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
