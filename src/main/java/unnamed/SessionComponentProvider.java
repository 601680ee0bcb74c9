/*
 * Static provider method that forwards its twelve dependencies, in the same order, to
 * SessionComponentModule.createSessionComponent and returns the resulting ActivityPresenter.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionComponentProvider {
  public static ActivityPresenter provideSessionComponent(SessionComponentModule instance, NavigationView navigationView, ResourcesProvider tourCache, UserProcess mediaCache, ProfileProcess mediaRepository, StringProvider mediaDomainModelMapper, ThemeProvider config, DeepLinkHandler2 mediaRequestHandler, DeepLinkHandler adsService, BackgroundExecutor mediaService, ConfigProvider config2, AppPreferences config3, SubscriptionService mediaResponseCallback) {
    // The module does all the construction; this method only forwards the arguments and throws
    // NullPointerException if the module returns null.
    ActivityPresenter result = instance.createSessionComponent(navigationView, tourCache, mediaCache, mediaRepository, mediaDomainModelMapper, config, mediaRequestHandler, adsService, mediaService, config2, config3, mediaResponseCallback);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
