/*
 * Hands the teams repository, executor, string provider, team manager, second repository and
 * AdConfig to ScTransfersModule.providePresenter in the same order, and throws on a null
 * presenter.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScTransfersPresenterProvider {

  public static ScTransfersPresenter provide(ScTransfersModule instance,
      ScTeamsRepository repository, BackgroundExecutor executor, StringProvider provider,
      SalaryCapTeamManager manager, BaseScRepository repository2, AdConfig preferences) {
    ScTransfersPresenter provided = instance.providePresenter(repository, executor, provider, manager, repository2, preferences);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
