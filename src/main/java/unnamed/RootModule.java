/*
 * Every provider builds new objects on each call. Each root presenter gets a new view, its own
 * UserProcess and ProfileProcess, and a DeepLinkHandler built with a second, separate UserProcess
 * instance. provideAvatarManager returns a DrawerItemsBuilder and provideRootMenuRepository
 * returns a DrawerNavigationBuilder.
 */
package unnamed;

/**
 * Provides the root presenters and the drawer builders.
 */
public class RootModule {

    public DrawerItemsBuilder provideAvatarManager(StringProvider stringProvider, AppPreferences appPreferences) {
        return new DrawerItemsBuilder(stringProvider, appPreferences);
    }

    public DrawerNavigationBuilder provideRootMenuRepository(StringProvider stringProvider) {
        return new DrawerNavigationBuilder(stringProvider);
    }

    public ActivityPresenter provideRootPresenter(StringProvider stringProvider, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, ThemeProvider themeProvider, DeepLinkHandler2 deepLinkHandler2, BackgroundExecutor backgroundExecutor, ConfigProvider configProvider, SubscriptionService subscriptionService) {
        // The argument order matters: ActivityPresenter takes stringProvider in two positions,
        // before the UserProcess and again after the ProfileProcess.
        return new ActivityPresenter(new NavigationView(), stringProvider, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), new ProfileProcess(competitionRepository, appPreferences), stringProvider, themeProvider, deepLinkHandler2, new DeepLinkHandler(appPreferences, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), backgroundExecutor), backgroundExecutor, configProvider, appPreferences, subscriptionService);
    }

    public SoccerRootPresenter provideSoccerRootPresenter(StringProvider stringProvider, ThemeProvider themeProvider, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, DeepLinkHandler2 deepLinkHandler2, BackgroundExecutor backgroundExecutor, ConfigProvider configProvider, SubscriptionService subscriptionService) {
        // Wired like the root presenter, with a HomeView in place of the NavigationView and an
        // added FragmentFactory built from the string and theme providers.
        return new SoccerRootPresenter(new HomeView(), new FragmentFactory(stringProvider, themeProvider), stringProvider, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), new ProfileProcess(competitionRepository, appPreferences), stringProvider, themeProvider, deepLinkHandler2, new DeepLinkHandler(appPreferences, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), backgroundExecutor), backgroundExecutor, configProvider, appPreferences, subscriptionService);
    }
}
