/*
 * Static helper that builds a ResultPresenter from PresenterModule using the executor, task and
 * profile process, throwing NullPointerException on a null result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResultPresenterFactory {
   public static ResultPresenter provideResultPresenter(PresenterModule module, BackgroundExecutor executor, AvailableLeaguesTask task, ProfileProcess config) {
      ResultPresenter result = module.provideResultPresenter(executor, task, config);
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (ResultPresenter)result;
   }
}
