package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Static factory for the session core, delegating to the module.
 */
public final class SessionCoreProvider implements Provider {
  public static SessionCore provideSessionCore(SessionCoreModule instance, SalaryCapLeagueRepository mediaRepository, LeagueSettingsPresenter adsService, BackgroundExecutor mediaService) {
    SessionCore result = instance.createSessionCore(mediaRepository, adsService, mediaService);
    // A null session core from the module throws instead of being injected.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
