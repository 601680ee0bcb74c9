/*
 * Static helper that hands the PublicLeaguesView, the salary-cap league repository and the
 * executor to ServiceFactories.providePublicLeaguesPresenter, rejecting a null result with
 * NullPointerException.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PublicLeaguesPresenterFactory {
   public static PublicLeaguesPresenter providePublicLeaguesPresenter(ServiceFactories module, PublicLeaguesView leagueService, SalaryCapLeagueRepository repository, BackgroundExecutor executor) {
      PublicLeaguesPresenter result = module.providePublicLeaguesPresenter(leagueService, repository, executor);
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (PublicLeaguesPresenter)result;
   }
}
