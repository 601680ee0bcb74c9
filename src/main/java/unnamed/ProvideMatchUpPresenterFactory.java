/*
 * Supplies an IMatchUpPresenter only through the static helper, which forwards its four
 * dependencies to CoreStoreModule and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideMatchUpPresenterFactory implements Provider {
  @Override
  public IMatchUpPresenter get() {
    // get always throws, so the presenter must come from provideMatchUpPresenter.
    throw new UnsupportedOperationException();
  }

  public static IMatchUpPresenter provideMatchUpPresenter(CoreStoreModule instance,
      DraftLeaguesRepository teamsLeaguesService, JobsProvider provider, BackgroundExecutor executor,
      MatchUpDataSource dataSource) {
    IMatchUpPresenter presenter = instance.provideMatchUpPresenter(teamsLeaguesService, provider, executor, dataSource);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
