/*
 * Static provider that builds a LeagueUpdatePresenter through
 * ServiceFactories.provideLeagueUpdatePresenter from three dependencies, throwing
 * NullPointerException if the factory returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionCoreProvider {
  public static LeagueUpdatePresenter provideSessionCore(ServiceFactories instance, ClaimRepository mediaRepository, LeagueSettingsPresenter adsService, BackgroundExecutor mediaService) {
    LeagueUpdatePresenter result = instance.provideLeagueUpdatePresenter(mediaRepository, adsService, mediaService);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
