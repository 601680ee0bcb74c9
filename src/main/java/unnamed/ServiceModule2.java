/*
 * Provider methods for the app's top-level presenters and their collaborators: two @Singleton
 * builders, an unscoped CacheProvider, two views and two large presenters. ActivityPresenter and
 * SoccerRootPresenter take almost the same dependencies. They differ in their view, NavigationView
 * for one and HomeView for the other, and in the FragmentFactory that only SoccerRootPresenter
 * receives.
 */
package unnamed;

import javax.inject.Singleton;

public class ServiceModule2 {

    @Singleton
    DrawerItemsBuilder provideAuthService(StringProvider stringProvider, AppPreferences sessionStore) {
        return new DrawerItemsBuilder(stringProvider, sessionStore);
    }

    /**
     * Returns the FragmentFactory that provideSoccerRootPresenter receives, made once per scope.
     */
    @Singleton
    FragmentFactory provideSessionService(StringProvider stringProvider, ThemeProvider themeProvider) {
        return new FragmentFactory(stringProvider, themeProvider);
    }

    /**
     * Unscoped, so each call makes a new CacheProvider; both presenters below take this type as
     * their configProvider.
     */
    CacheProvider provideCacheService(StringProvider stringProvider) {
        return new CacheProvider(stringProvider);
    }

    /**
     * Passes all twelve arguments to the ActivityPresenter constructor in the order they are
     * declared.
     */
    ActivityPresenter provideCompositeService(NavigationView contentView, AuthService authService, Logger3 logger, ProfileProcess sdk,
                                              StringProvider stringProvider, ThemeProvider themeProvider,
                                              DeepLinkHandler2 deepLinkHandler2,
                                              DeepLinkHandler deepLinkHandler, BackgroundExecutor backgroundExecutor,
                                              CacheProvider configProvider, AppPreferences sessionStore, SubscriptionService subscriptionService) {
        return new ActivityPresenter(contentView, authService, logger, sdk, stringProvider, themeProvider, deepLinkHandler2, deepLinkHandler,
                backgroundExecutor, configProvider, sessionStore, subscriptionService);
    }

    NavigationView provideNavigationView() {
        return new NavigationView();
    }

    HomeView provideHomeView() {
        return new HomeView();
    }

    /**
     * Same arguments as provideCompositeService, except that HomeView replaces NavigationView and
     * a FragmentFactory follows it.
     */
    SoccerRootPresenter provideSoccerRootPresenter(HomeView homeView, FragmentFactory fragmentFactory, AuthService authService,
                                                   Logger3 logger, ProfileProcess sdk,
                                                   StringProvider stringProvider, ThemeProvider themeProvider,
                                                   DeepLinkHandler2 deepLinkHandler2,
                                                   DeepLinkHandler deepLinkHandler, BackgroundExecutor backgroundExecutor,
                                                   CacheProvider configProvider, AppPreferences sessionStore, SubscriptionService subscriptionService) {
        return new SoccerRootPresenter(homeView, fragmentFactory, authService, logger, sdk,
                stringProvider, themeProvider, deepLinkHandler2, deepLinkHandler, backgroundExecutor,
                configProvider, sessionStore, subscriptionService);
    }


}
