/*
 * Builds the app's shared services from the Application and from one another. Each provider method
 * constructs one service from the dependencies passed in, so a dependency graph can call them in
 * dependency order: the DraftEventListener from provideHttpClientFactory feeds provideModelHolder,
 * and the Gson from provideGson feeds provideStringProvider and its AppConfig-backed strings. The
 * only state held is the Application, which also serves as the Context given to services. Most
 * providers are marked @Singleton, but the last four are not, and each call to those constructs a
 * new object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.tordavio.fantasy.utils.AppLifecycleObserver;

import javax.inject.Singleton;

public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    public Context provideContext() {
        // Returns the Application itself, so every Context-taking provider here receives the
        // application-level context rather than an activity's, and nothing built here keeps a
        // screen alive.
        return application;
    }

    @Singleton
    DeepLinkHandler provideDeepLinkHandler(AppPreferences appPreferences, UserProcess logger, BackgroundExecutor backgroundExecutor) {
        return new DeepLinkHandler(appPreferences, logger, backgroundExecutor);
    }

    @Singleton
    NetworkInfo provideNetworkInfo(Context context) {
        return new NetworkInfo(context);
    }

    @Singleton
    AppLifecycleObserver provideLifecycleObserver(AppPreferences appPreferences) {
        return new AppLifecycleObserver(appPreferences);
    }

    @Singleton
    DateTimeSelection provideDateTimeSelection() {
        return new DateTimeSelection();
    }

    @Singleton
    DeepLinkHandlerRegistry provideDeepLinkHandlerRegistry() {
        return new DeepLinkHandlerRegistry();
    }

    @Singleton
    NoOpLogger provideNoOpLogger(Context context, ConfigProvider configProvider) {
        return new NoOpLogger(context, configProvider);
    }

    /**
     * Yields a DraftEventListener built from the Context. provideModelHolder takes that type as
     * its parameter, so the holder receives whatever instance this method supplies.
     */
    @Singleton
    DraftEventListener provideHttpClientFactory(Context context) {
        return new DraftEventListener(context);
    }

    @Singleton
    ModelHolder provideModelHolder(DraftEventListener httpClientFactory) {
        return new ModelHolder(httpClientFactory);
    }

    @Singleton
    BackgroundExecutor provideBackgroundExecutor() {
        return new BackgroundExecutor();
    }

    @Singleton
    SessionController provideSessionController(AppPreferences appPreferences, StringProvider stringProvider) {
        return new SessionController(appPreferences, stringProvider);
    }

    @Singleton
    ThemeProvider provideThemeProvider(AppPreferences appPreferences, Context context) {
        return new ThemeProvider(appPreferences, context);
    }

    /**
     * Gson comes from the serialization setup (ClientFactory's API variant) rather than new Gson(),
     * so shared type adapters and settings are applied.
     */
    @Singleton
    public Gson provideGson(SerializationConfig gsonFactory) {
        return gsonFactory.getGson();
    }

    @Singleton
    StringProvider provideStringProvider(Context context, Gson gson, AppConfig appConfig) {
        return new StringProvider(context, gson, appConfig);
    }

    @Singleton
    DeepLinkHandler2 provideDeepLinkHandler2(Context context, ConfigProvider configProvider, AuthService authService, ConfigStore configStore, DeepLinkHandlerRegistry requestFactory) {
        return new DeepLinkHandler2(context, configProvider, authService, configStore, requestFactory);
    }

    @Singleton
    ConfigStore provideConfigStore() {
        return new ConfigStore();
    }

    @Singleton
    AnalyticsStore provideAnalyticsStore() {
        return new AnalyticsStore();
    }

    @Singleton
    VelocidiAnalytics provideVelocidiAnalytics(Context context, ConfigProvider configProvider) {
        return new VelocidiAnalytics(context, configProvider);
    }

    public Analytics provideAnalyticsTracker(Context context) {
        return new Analytics(context);
    }

    public Tracker provideConnectivityChecker(Context context, ConfigProvider configProvider) {
        return new Tracker(context);
    }

    public AdsManager provideAdsManager(ThemeProvider themeProvider, AppPreferences appPreferences) {
        return new AdsManager(themeProvider, appPreferences);
    }

    public FileManager provideFileManager() {
        // Uses the stored Application rather than a Context parameter, so the FileManager is
        // always bound to the application context.
        return new FileManager(application);
    }
}
