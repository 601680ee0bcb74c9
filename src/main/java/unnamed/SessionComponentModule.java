/*
 * Builds the root activity's presenter by passing all twelve dependencies straight to the
 * ActivityPresenter constructor in the same order. Each call makes a new presenter, so a caller
 * that needs a single one must keep it.
 */
package unnamed;

/**
 * Provides the root screen's presenter: navigation, session, profile and deep links.
 */
public class SessionComponentModule {

    public ActivityPresenter createSessionComponent(NavigationView navigationView, ResourcesProvider resourcesProvider, UserProcess userProcess, ProfileProcess profileProcess, StringProvider stringProvider, ThemeProvider themeProvider, DeepLinkHandler2 deepLinkHandler2, DeepLinkHandler deepLinkHandler, BackgroundExecutor executor, ConfigProvider configProvider, AppPreferences appPreferences, SubscriptionService subscriptionService) {
        return new ActivityPresenter(navigationView, resourcesProvider, userProcess, profileProcess, stringProvider, themeProvider, deepLinkHandler2, deepLinkHandler, executor, configProvider, appPreferences, subscriptionService);
    }
}
