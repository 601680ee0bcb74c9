/*
 * Builds the application's Dagger object graph and fills the fields of activities, fragments and
 * other objects passed to its inject methods. The private constructor runs initialize and then
 * initialize2. Together they wrap most shared objects in DoubleCheck providers, so each is created
 * on its first get() and then reused for the life of the component, and they copy the module
 * instances from the Builder into fields. The private presenter and repository methods call module
 * provide methods on every call, so each injection gets freshly built presenters that still share
 * the provider-held objects: the session, preferences, remote config, HTTP clients and API entry
 * points. Each public inject method forwards to a private helper that writes dependencies into the
 * target, either through injector classes or by assigning fields directly. Builder.build refuses
 * to run without an AppModule and supplies a default for every other module before constructing
 * the component.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.auth.OAuthTokenUtils;
import com.tordavio.fantasy.data.api.auth.RFAuthenticatorHandler;
import com.tordavio.fantasy.data.api.configs.ApiConfig;
import com.tordavio.fantasy.data.api.configs.AuthConfig;
import com.tordavio.fantasy.data.api.configs.InitialConfig;
import com.tordavio.fantasy.data.api.configs.PgConfig;
import com.tordavio.fantasy.ui.about.AboutActivity;
import com.tordavio.fantasy.ui.account.AccountActivity;
import com.tordavio.fantasy.ui.account.AccountSelectableListActivity;
import com.tordavio.fantasy.ui.base.RootActivity;
import com.tordavio.fantasy.ui.common.LinkActivity;
import com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity;
import com.tordavio.fantasy.ui.deeplink.DeepLinkDispatchActivity;
import com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftCreateLeagueDataActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftLeagueSummaryFragment;
import com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesFilterActivity;
import com.tordavio.fantasy.ui.draft.market.DraftMarketActivity;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpActivity;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpFragment;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpTeamFragment;
import com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundFragment;
import com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivity;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFieldFragment;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFragment;
import com.tordavio.fantasy.ui.draft.team.DraftTeamTableFragment;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferConfirmationActivity;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversActiveFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversOrderFragment;
import com.tordavio.fantasy.ui.drawer.SoccerDrawerFragment;
import com.tordavio.fantasy.ui.filters.FiltersActivity;
import com.tordavio.fantasy.ui.filters.FilterSimpleItemDialogFragment;
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity;
import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.leagues.LeaguesFragment;
import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity;
import com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivity;
import com.tordavio.fantasy.ui.phone_validation.PhoneValidationActivity;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity;
import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.premium.VideoPlayerActivity;
import com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivity;
import com.tordavio.fantasy.ui.profile.ProfileActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamScMarketPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamTableFragment;
import com.tordavio.fantasy.ui.salary_cap.leagues.create.ScCreatePrivateLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.join.ScPrivateLeagueJoinActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.lobby.ScLobbyActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.lobby.ScLobbyFragment;
import com.tordavio.fantasy.ui.salary_cap.leagues.settings.ScLeagueSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.validation.ScTeamLeagueValidationActivity;
import com.tordavio.fantasy.ui.salary_cap.market.ScAllPlayersMarketActivity;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity;
import com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamDetailActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransferPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersTableFragment;
import com.tordavio.fantasy.ui.settings.SettingsActivity;
import com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;
import com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;
import com.tordavio.fantasy.ui.wizard.WizardClassicModelFragment;
import com.tordavio.fantasy.ui.wizard.WizardDraftModelFragment;
import com.tordavio.fantasy.ui.wizard.WizardGameModelsFragment;
import com.tordavio.fantasy.ui.wizard.WizardSelectGameModelFragment;
import com.tordavio.fantasy.utils.AppLifecycleObserver;
import com.tordavio.fantasy.utils.receivers.InstallReferrer;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Every field below is assigned during construction, before any inject method can run, because the
 * constructor is private and only Builder.build calls it. The fields come in three kinds.
 * DoubleCheck providers cache one instance each. Bare factories such as authRepositoryFactory or
 * teamRulesFactory cache nothing in this class. Module fields are read by the private provide
 * methods.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * One instance is shared by the Gson provider, the initial Retrofit provider and the main
     * Retrofit provider. All three serialize against the same config object.
     */
    private Provider<SerializationConfig> serializationConfigProvider;
    /**
     * Typed as TeamStateStore. This single instance reaches the create-team presenters,
     * scMarketRepository and the SalaryCapTeamManager builders. It is therefore the place where
     * state shared across those separately built objects can live.
     */
    private Provider<TeamStateStore> marketControllerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Typed as ScDataStore and built from playerCacheProvider alone. The team subs bench
     * presenter, TeamPlayersController, the ScHome repository and the SalaryCapTeamManager
     * builders all receive this same instance.
     */
    private Provider<ScDataStore> playerControllerProvider;
    /**
     * The most widely injected dependency after userSessionProvider. Every base activity receives
     * it through injectUserManager, and many presenters and repositories receive it as well.
     */
    private Provider<AppPreferences> appPreferencesProvider;
    /**
     * Typed as StatsController and built from the draft service module and the session. It goes to
     * the salary-cap team manager, the subs bench presenter and TeamPlayersController.
     */
    private Provider<StatsController> lineupControllerProvider;
    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    private Provider<Analytics> analyticsTrackerProvider;
    /**
     * Built with the same dependency list as marketControllerProvider but held as a separate
     * singleton. scTransferMarketRepository passes this instance where scMarketRepository passes
     * the market controller.
     */
    private Provider<TransferStateStore> transferControllerProvider;
    /**
     * Typed as ConfigProvider and returned by getRemoteConfig. The connectivity checker, deep link
     * handler, RF authenticator handler, several config sources and a number of presenters share
     * this same instance.
     */
    private Provider<ConfigProvider> remoteConfigProvider;
    private Provider<ApiClient> playerApiEntryPointProvider;
    /**
     * Typed as Tracker. Each base activity receives it through BaseActivityInjector.injectTracker.
     */
    private Provider<Tracker> connectivityCheckerProvider;
    private Provider<DraftEventListener> draftEventListenerProvider;
    private Provider<AdsManager> adsManagerProvider;
    private Provider<DraftApi> draftApiEntryPointProvider;
    /**
     * Typed as ThemeProvider, although the field is named appConfig. Base activities receive it
     * through injectSession, and most screen-specific injectors hand it on under names such as
     * presenter, imageLoader or themeProvider.
     */
    private Provider<ThemeProvider> appConfigProvider;
    private Provider<DraftStorage> draftClockProvider;
    /**
     * Typed as ScNavigationTarget. Both the plain and the authenticated HTTP client providers take
     * this provider.
     */
    private Provider<ScNavigationTarget> networkSetupProvider;
    private Provider<NewsApi> newsApiEntryPointProvider;
    /**
     * The plain client, built without an authenticator. The auth, initial and pg client config
     * sources and the token API are built on it.
     */
    private Provider<RetrofitClient> httpClientProvider;
    private Provider<LeaguesApi> leaguesApiEntryPointProvider;
    /**
     * Feeds authConfigProvider together with remote config. This source fetches over the plain
     * client.
     */
    private Provider<AuthConfigSource> authClientConfigProvider;
    private Provider<TeamsApi> teamsApiEntryPointProvider;
    /**
     * Merges remote config with authClientConfigProvider and feeds the auth client used by
     * authApiEntryPointProvider.
     */
    private Provider<AuthConfig> authConfigProvider;
    private Provider<RoundsApi> draftMarketApiEntryPointProvider;
    private Provider<AuthClient> authRetrofitProvider;
    /**
     * Built from the data API module alone. Only authApiEntryPointProvider takes it.
     */
    private Provider<OAuthTokenUtils> oAuthTokenUtilsProvider;
    private Provider<DraftService> draftLeaguesApiEntryPointProvider;
    /**
     * Typed as TokenService. The RF authenticator handler receives it alongside the separate token
     * API entry point.
     */
    private Provider<TokenService> authApiEntryPointProvider;
    /**
     * The first link of the storage chain. dataStoreProvider wraps it, and the session is built on
     * top of the data store.
     */
    private Provider<DatabaseHelper> storageHelperProvider;
    /**
     * Typed as AppConfig. The session, many draft and salary-cap repositories, the logs repository
     * and injectNetworkSetup all read this same instance.
     */
    private Provider<AppConfig> dataStoreProvider;
    /**
     * Typed as StringProvider and built from context, Gson and the data store. Nearly every screen
     * receives it, under names such as strings, translations, localizer or manager.
     */
    private Provider<StringProvider> userSessionProvider;
    /**
     * Kept as a bare factory rather than a DoubleCheck provider. The deep link handler is handed
     * the factory, so this class caches no AuthService for it. authRepository() reaches the same
     * static provide method directly on each call.
     */
    private ProvideAuthRepositoryFactory authRepositoryFactory;
    /**
     * Created from the app module alone. The deep link handler is its only consumer here.
     */
    private Provider<ConfigStore> linkParserProvider;
    /**
     * Created from the app module alone. Like the link parser, it is passed only to the deep link
     * handler.
     */
    private Provider<DeepLinkHandlerRegistry> linkResolverProvider;
    /**
     * Typed as DeepLinkHandler2. It reaches every base activity through injectAppSettings. The
     * splash, link and deep link dispatch activities, the install referrer and the premium lounge
     * fragment also receive it.
     */
    private Provider<DeepLinkHandler2> deepLinkHandlerProvider;
    private Provider<InitialConfigSource> initialClientConfigProvider;
    /**
     * Merges remote config with initialClientConfigProvider and feeds the initial Retrofit
     * provider.
     */
    private Provider<InitialConfig> initialConfigProvider;
    /**
     * Module fields such as this one are copied from the Builder in initialize or initialize2 and
     * never reassigned afterwards. The private provide methods read them at injection time.
     */
    private SplashModule splashModule;
    /**
     * Typed as InitialServiceRegistry and built from the initial config plus the shared
     * serialization config.
     */
    private Provider<InitialServiceRegistry> initialRetrofitProvider;
    /**
     * Typed as NoOpLogger. DraftEventListener receives this provider itself rather than an
     * instance.
     */
    private Provider<NoOpLogger> draftEventDispatcherProvider;
    private SignInModule signInModule;
    /**
     * Typed as ConfigSource and built on the initial Retrofit provider. The splash chain is its
     * only consumer: initialConfigRepository and the ApiClientFactory call in splashPresenter.
     */
    private Provider<ConfigSource> initialApiEntryPointProvider;
    /**
     * Built from the account module and the session. AccountActivity receives it as its account
     * state.
     */
    private Provider<GenderOptionsProvider> genderOptionsProvider;
    private AccountModule accountModule;
    /**
     * Typed as AuthApi and built on the plain client. Both authRepositoryFactory and the RF
     * authenticator handler take it.
     */
    private Provider<AuthApi> tokenApiEntryPointProvider;
    /**
     * Typed as DrawerItemsBuilder and assigned in initialize2. profilePresenter receives it as the
     * avatar manager.
     */
    private Provider<DrawerItemsBuilder> avatarManagerProvider;
    private CompetitionModule competitionModule;
    /**
     * Typed as BackgroundExecutor. Almost every presenter takes this one instance.
     */
    private Provider<BackgroundExecutor> appSchedulersProvider;
    private RootModule rootModule;
    /**
     * Singleton built from context, remote config, preferences and both token-related APIs. It is
     * consumed only through authenticatorFactory.
     */
    private Provider<RFAuthenticatorHandler> rfAuthenticatorHandlerProvider;
    private ScMarketModule scMarketModule;
    /**
     * A bare factory over the RF authenticator handler. The authenticated client provider holds
     * the factory itself, so any caching comes from that client singleton, not from this field.
     */
    private ProvideAuthenticatorFactory authenticatorFactory;
    private PlayerModule playerModule;
    /**
     * Same RetrofitClient type as httpClientProvider, but built with authenticatorFactory.
     * apiClientConfigProvider sits on it, so the main API chain follows from this client.
     */
    private Provider<RetrofitClient> authenticatedHttpClientProvider;
    private ScLeaguesModule scLeaguesModule;
    /**
     * Fetches the API client config over the authenticated client. The auth, initial and pg
     * sources use the plain client instead.
     */
    private Provider<GameConfigSource> apiClientConfigProvider;
    private DraftDataModule draftDataModule;
    /**
     * Merges remote config with apiClientConfigProvider. The main Retrofit provider is built from
     * it.
     */
    private Provider<ApiConfig> apiConfigProvider;
    private ScTeamModule scTeamModule;
    /**
     * The main Retrofit registry. Ten API entry points are built on it: user, competition, salary
     * cap, player, draft, news, leagues, teams, draft market and draft leagues.
     */
    private Provider<ApiServiceRegistry> apiRetrofitProvider;
    private OnboardingModule onboardingModule;
    /**
     * Typed as LogApi, although this provider is named the user API. Account, sign-in, root, logs,
     * phone validation and purchase code all take it.
     */
    private Provider<LogApi> userApiEntryPointProvider;
    private ScAvailableTeamsModule scAvailableTeamsModule;
    private Provider<FileManager> fileManagerProvider;
    private DraftTeamModule draftTeamModule;
    /**
     * Built on the main Retrofit provider. competitionRepository() is its only reader here.
     */
    private Provider<CompetitionApi> competitionApiEntryPointProvider;
    private DraftLeaguesModule draftLeaguesModule;
    private LeagueSelectionModule leagueSelectionModule;
    private InsertTokenModule insertTokenModule;
    /**
     * Fetches the pg client config over the plain client. pgConfigProvider merges it with remote
     * config.
     */
    private Provider<PgConfigSource> pgClientConfigProvider;
    private DraftServiceModule draftServiceModule;
    /**
     * Merges remote config with pgClientConfigProvider and feeds pgRetrofitProvider.
     */
    private Provider<PgConfig> pgConfigProvider;
    private JoinCompetitionModule joinCompetitionModule;
    /**
     * Built from pgConfigProvider. Only pgApiEntryPointProvider takes it.
     */
    private Provider<PgClient> pgRetrofitProvider;
    private AboutModule aboutModule;
    /**
     * Typed as SubscriptionService. The root, soccer root and in-app purchase presenters take it.
     */
    private Provider<SubscriptionService> pgApiEntryPointProvider;
    private LogsModule logsModule;
    /**
     * Typed as SessionController and built from preferences and the session. Root activities
     * receive it through RootActivityInjector.injectNavigator.
     */
    private Provider<SessionController> sessionObserverProvider;
    private InAppPurchasesModule inAppPurchasesModule;
    private ScTransfersModule scTransfersModule;
    /**
     * Typed as SalaryCapApi. The salary-cap leagues repository and the SalaryCapTeamManager
     * builders read it.
     */
    private Provider<SalaryCapApi> scApiEntryPointProvider;
    private PlayerDetailModule playerDetailModule;
    /**
     * A bare factory on the salary-cap market module. Both the market and the transfer controller
     * receive this factory, so each controller draws its rule object from it rather than from a
     * cached instance.
     */
    private ProvideTeamRulesFactory teamRulesFactory;
    private DraftLobbyModule draftLobbyModule;
    /**
     * Typed as Session, one instance built from the market module. The market, transfer and player
     * controllers all share it.
     */
    private Provider<Session> playerCacheProvider;
    private PhoneValidationModule phoneValidationModule;
    /**
     * A second bare factory passed to both controllers beside teamRulesFactory.
     */
    private ProvideBudgetRulesFactory budgetRulesFactory;
    /**
     * Wraps the Context that the AppModule provides. It is assigned first because the preferences,
     * remote config, analytics, storage and session chains all start from it.
     */
    private Provider<Context> contextProvider;
    /**
     * Typed as LeagueRepository and built from the market module and the session. The market and
     * transfer controllers share this one instance.
     */
    private Provider<LeagueRepository> teamCacheProvider;

    /**
     * Returns a new presenter on every call. Its competitionRepository() is also rebuilt, so the
     * join competition screen does not share a repository instance with any other presenter.
     */
    private SeasonPresenter joinCompetitionPresenter() {
        return ProvideJoinCompetitionPresenterFactory.provideJoinCompetitionPresenter(joinCompetitionModule,
                userSessionProvider.get(), competitionRepository(), appPreferencesProvider.get(), userApiEntryPointProvider.get());
    }

    /**
     * Builds a new UserRepository over the user API, preferences and session. The account,
     * sign-in, sign-in chooser and terms presenters each call this, so each gets its own
     * repository.
     */
    private UserRepository userRepository() {
        return ProvideUserRepositoryFactory.provideUserRepository(accountModule,
                userApiEntryPointProvider.get(), appPreferencesProvider.get(), userSessionProvider.get());
    }

    /**
     * The application object receives only the lifecycle observer. The first get() here also
     * creates the preferences, Gson, serialization config and context the observer depends on,
     * unless an earlier get() already created them.
     */
    @CanIgnoreReturnValue
    private TordaVioApplication injectTordaVioApplication(TordaVioApplication application) {
        com.tordavio.fantasy.ApplicationInjector.setLifecycleObserver(application,
                appLifecycleObserverProvider.get());
        return application;
    }

    /**
     * Builds a new presenter from schedulers, a fresh competition repository and preferences.
     * LeaguesFragment receives it through LeagueStateInjector.injectListener.
     */
    private ResultPresenter leagueListPresenter() {
        return ProvideLeagueListPresenterFactory.provideLeagueListPresenter(leagueSelectionModule,
                appSchedulersProvider.get(),
                competitionRepository(), appPreferencesProvider.get());
    }

    /**
     * Wires the shared providers in dependency order. Factory.create keeps the provider reference
     * it is given, so every provider handed to create must already be assigned above it; a field
     * still null at that moment would be stored as null and fail on the first get(). No dependency
     * object is built here, because DoubleCheck defers each one to its first get().
     */
    private void initialize(Builder builder) {
        contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
        // Serialization config needs only the data API module. It must exist before Gson and both
        // Retrofit providers capture it.
        serializationConfigProvider = DoubleCheck.provider(ProvideSerializationConfigFactory.create(builder.dataApiModule));
        // Gson captures serializationConfigProvider, which is why that assignment stays directly
        // above.
        gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(builder.appModule, serializationConfigProvider));
        // Preferences need context and Gson. The lifecycle observer, remote config, app config,
        // ads manager and much of the rest take this provider, so it comes early.
        appPreferencesProvider = DoubleCheck.provider(
                ProvideAppPreferencesFactory.create(builder.preferencesModule, contextProvider, gsonProvider));
        appLifecycleObserverProvider = DoubleCheck.provider(
                ProvideAppLifecycleObserverFactory.create(builder.appModule, appPreferencesProvider));
        // Analytics depends only on the context, so it could sit anywhere after contextProvider.
        analyticsTrackerProvider = DoubleCheck.provider(ProvideAnalyticsTrackerFactory.create(builder.appModule, contextProvider));
        // Remote config reads context and preferences. The connectivity checker, the auth,
        // initial, api and pg configs, the deep link handler, the RF authenticator handler and the
        // draft event dispatcher all capture it, so it must precede them.
        remoteConfigProvider = DoubleCheck.provider(
                ProvideRemoteConfigFactory.create(builder.remoteConfigModule, contextProvider, appPreferencesProvider));
        // The connectivity checker is the only provider here that takes remote config without also
        // taking preferences.
        connectivityCheckerProvider = DoubleCheck.provider(
                ProvideConnectivityCheckerFactory.create(builder.appModule, contextProvider, remoteConfigProvider));
        // Built from context alone. DraftEventListener is also the type of
        // inject(DraftEventListener), which fills a listener passed in rather than this singleton.
        draftEventListenerProvider = DoubleCheck.provider(ProvideDraftEventListenerFactory.create(builder.appModule, contextProvider));
        // App config takes preferences and context. The ads manager below captures it, as the
        // existing note says.
        appConfigProvider = DoubleCheck.provider(
                ProvideAppConfigFactory.create(builder.appModule, appPreferencesProvider, contextProvider));
        // The ads manager reads the theme and the preferences, so both must be created first.
        adsManagerProvider = DoubleCheck.provider(ProvideAdsManagerFactory.create(builder.appModule, appConfigProvider,
                appPreferencesProvider));
        // Network setup must precede both the plain client just below and the authenticated client
        // further down, since both capture it.
        networkSetupProvider = DoubleCheck.provider(ProvideNetworkSetupFactory.create(builder.dataApiModule, contextProvider));
        // The plain client must be in place before the auth, initial and pg config sources and the
        // token API, all of which capture it.
        httpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(builder.dataApiModule, networkSetupProvider));
        // Auth chain: the client config on the plain client, then AuthConfig from remote config
        // plus that source, then the auth client, then its entry point together with
        // OAuthTokenUtils. Each step captures the one before it.
        authClientConfigProvider = DoubleCheck.provider(
                ProvideAuthClientConfigFactory.create(builder.dataApiModule, httpClientProvider));
        authConfigProvider = DoubleCheck.provider(
                ProvideAuthConfigFactory.create(builder.dataApiModule, remoteConfigProvider, authClientConfigProvider));
        authRetrofitProvider = DoubleCheck.provider(AuthServiceFactory.create(builder.dataApiModule, authConfigProvider));
        oAuthTokenUtilsProvider = DoubleCheck.provider(ProvideOAuthTokenUtilsFactory.create(builder.dataApiModule));
        // The RF authenticator handler captures this provider, so this assignment must precede
        // that handler.
        authApiEntryPointProvider = DoubleCheck.provider(ProvideAuthApiEntryPointFactory.create(builder.dataApiModule,
                authRetrofitProvider, oAuthTokenUtilsProvider));
        // Storage chain: the storage helper wraps the context, and the data store wraps the
        // helper. The session needs the data store, so these two lines must stay above it.
        storageHelperProvider = DoubleCheck.provider(ProvideStorageHelperFactory.create(builder.storageModule, contextProvider));
        dataStoreProvider = DoubleCheck.provider(ProvideDataStoreFactory.create(builder.storageModule, storageHelperProvider));
        // The session is built from context, Gson and the data store. It is assigned before every
        // provider below that captures it.
        userSessionProvider = DoubleCheck.provider(ProvideUserSessionFactory.create(builder.appModule, contextProvider, gsonProvider,
                dataStoreProvider));
        // Left as a bare factory, not jq0.a. The deep link handler below receives this factory.
        // The token API runs on the plain client, so token calls do not pass through the
        // authenticator they serve. The auth repository below calls it.
        tokenApiEntryPointProvider = DoubleCheck.provider(
                ProvideTokenApiEntryPointFactory.create(builder.dataApiModule, httpClientProvider));
        // Must come after tokenApiEntryPointProvider and before deepLinkHandlerProvider, because
        // the handler captures this factory.
        authRepositoryFactory = ProvideAuthRepositoryFactory.create(builder.signInModule, tokenApiEntryPointProvider,
                userSessionProvider, remoteConfigProvider, appPreferencesProvider);
        // The link parser and resolver depend only on the app module. They exist here solely to
        // feed the deep link handler.
        linkParserProvider = DoubleCheck.provider(ProvideLinkParserFactory.create(builder.appModule));
        linkResolverProvider = DoubleCheck.provider(ProvideLinkResolverFactory.create(builder.appModule));
        // The handler captures context, remote config, the bare auth repository factory and both
        // link providers. All five are assigned above.
        deepLinkHandlerProvider = DoubleCheck.provider(ProvideDeepLinkHandlerFactory.create(builder.appModule, contextProvider,
                remoteConfigProvider, authRepositoryFactory, linkParserProvider, linkResolverProvider));
        // The splash module is read later by splashPresenter and initialConfigRepository when the
        // splash activity is injected.
        splashModule = builder.splashModule;
        // Initial chain: the client config on the plain client, then InitialConfig from remote
        // config plus that source, then the initial Retrofit with the shared serialization config,
        // then its entry point.
        initialClientConfigProvider = DoubleCheck.provider(
                ProvideInitialClientConfigFactory.create(builder.dataApiModule, httpClientProvider));
        initialConfigProvider = DoubleCheck.provider(ProvideInitialConfigFactory.create(builder.dataApiModule, remoteConfigProvider,
                initialClientConfigProvider));
        initialRetrofitProvider = DoubleCheck.provider(ProvideInitialRetrofitFactory.create(builder.dataApiModule,
                initialConfigProvider, serializationConfigProvider));
        initialApiEntryPointProvider = DoubleCheck.provider(
                ProvideInitialApiEntryPointFactory.create(builder.dataApiModule, initialRetrofitProvider));
        // Schedulers come from the app module alone. Almost every presenter method takes this one
        // instance.
        appSchedulersProvider = DoubleCheck.provider(ProvideAppSchedulersFactory.create(builder.appModule));
        signInModule = builder.signInModule;
        accountModule = builder.accountModule;
        // The handler needs both the auth API (auth client) and the token API (plain client). Both
        // chains must therefore be wired above it.
        rfAuthenticatorHandlerProvider = DoubleCheck.provider(ProvideRFAuthenticatorHandlerFactory.create(builder.dataApiModule,
                contextProvider, remoteConfigProvider, appPreferencesProvider, authApiEntryPointProvider,
                tokenApiEntryPointProvider));
        // Stays a bare factory over the handler. The authenticated client below captures the
        // factory, not a cached authenticator.
        authenticatorFactory = ProvideAuthenticatorFactory.create(builder.dataApiModule,
                rfAuthenticatorHandlerProvider);
        // Uses the same network setup as the plain client plus the authenticator factory.
        // Everything on the main API chain depends on this line.
        authenticatedHttpClientProvider = DoubleCheck.provider(ProvideAuthenticatedHttpClientFactory.create(builder.dataApiModule,
                networkSetupProvider, authenticatorFactory));
        // The API client config is fetched over the authenticated client and then merged with
        // remote config into apiConfigProvider.
        apiClientConfigProvider = DoubleCheck.provider(
                ProvideApiClientConfigFactory.create(builder.dataApiModule, authenticatedHttpClientProvider));
        apiConfigProvider = DoubleCheck.provider(
                ProvideApiConfigFactory.create(builder.dataApiModule, remoteConfigProvider, apiClientConfigProvider));
        // The main Retrofit captures apiConfigProvider and serializationConfigProvider. It must be
        // assigned before the ten API entry points that capture it.
        apiRetrofitProvider = DoubleCheck.provider(
                ProvideApiRetrofitFactory.create(builder.dataApiModule, apiConfigProvider, serializationConfigProvider));
        userApiEntryPointProvider = DoubleCheck.provider(
                ProvideUserApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        fileManagerProvider = DoubleCheck.provider(ProvideFileManagerFactory.create(builder.appModule));
        competitionModule = builder.competitionModule;
        // The competition API is built on the main Retrofit. competitionRepository() reads it on
        // every call.
        competitionApiEntryPointProvider = DoubleCheck.provider(
                ProvideCompetitionApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        rootModule = builder.rootModule;
        // Pg chain: the client config on the plain client, then PgConfig from remote config plus
        // that source, then the pg client, then the subscription service entry point.
        pgClientConfigProvider = DoubleCheck.provider(ProvidePgClientConfigFactory.create(builder.dataApiModule, httpClientProvider));
        pgConfigProvider = DoubleCheck.provider(
                ProvidePgConfigFactory.create(builder.dataApiModule, remoteConfigProvider, pgClientConfigProvider));
        pgRetrofitProvider = DoubleCheck.provider(ProvidePgRetrofitFactory.create(builder.dataApiModule, pgConfigProvider));
        pgApiEntryPointProvider = DoubleCheck.provider(SubscriptionServiceFactory.create(builder.dataApiModule, pgRetrofitProvider));
        // The session observer captures preferences and the session, both assigned earlier.
        sessionObserverProvider = DoubleCheck.provider(
                ProvideSessionObserverFactory.create(builder.appModule, appPreferencesProvider, userSessionProvider));
        scMarketModule = builder.scMarketModule;
        scApiEntryPointProvider = DoubleCheck.provider(ProvideScApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        // A bare rule factory with no dependencies beyond the module. It is passed to both
        // controllers below.
        teamRulesFactory = ProvideTeamRulesFactory.create(builder.scMarketModule);
        // The player cache is a singleton, so the market, transfer and player controllers all work
        // against one cache.
        playerCacheProvider = DoubleCheck.provider(ProvidePlayerCacheFactory.create(builder.scMarketModule));
        budgetRulesFactory = ProvideBudgetRulesFactory.create(builder.scMarketModule);
        // The team cache captures the session and is shared by the market and transfer
        // controllers.
        teamCacheProvider = DoubleCheck.provider(ProvideTeamCacheFactory.create(builder.scMarketModule, userSessionProvider));
        // The market controller captures the two rule factories, both caches, preferences and the
        // session. All six are assigned above.
        marketControllerProvider = DoubleCheck.provider(ProvideMarketControllerFactory.create(builder.scMarketModule, teamRulesFactory,
                playerCacheProvider, appPreferencesProvider, budgetRulesFactory, teamCacheProvider,
                userSessionProvider));
        // The player controller takes only the shared player cache.
        playerControllerProvider = DoubleCheck.provider(ScDataStoreFactory.create(builder.scMarketModule,
                playerCacheProvider));
        // Reads the draft service module straight from the builder, because the draftServiceModule
        // field is only assigned further down.
        lineupControllerProvider = DoubleCheck.provider(
                ProvideLineupControllerFactory.create(builder.draftServiceModule, userSessionProvider));
        // Takes the same rule factories, caches and session as the market controller, plus the
        // preferences.
        transferControllerProvider = DoubleCheck.provider(ServiceFactory2.create(builder.scMarketModule,
                teamRulesFactory, playerCacheProvider, appPreferencesProvider, budgetRulesFactory, teamCacheProvider,
                userSessionProvider));
        playerModule = builder.playerModule;
        // The player API is read by the team, market, create-team, subs bench and home code paths
        // through this one instance.
        playerApiEntryPointProvider = DoubleCheck.provider(
                ProvidePlayerApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        scLeaguesModule = builder.scLeaguesModule;
        draftDataModule = builder.draftDataModule;
        draftApiEntryPointProvider = DoubleCheck.provider(
                ProvideDraftApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        // Also reads the draft service module from the builder. The draft lobby, team and transfer
        // presenters and DraftSearchRepository share this clock instance.
        draftClockProvider = DoubleCheck.provider(ProvideDraftClockFactory.create(builder.draftServiceModule, userSessionProvider));
        newsApiEntryPointProvider = DoubleCheck.provider(
                ProvideNewsApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        scTeamModule = builder.scTeamModule;
        onboardingModule = builder.onboardingModule;
        scAvailableTeamsModule = builder.scAvailableTeamsModule;
        leaguesApiEntryPointProvider = DoubleCheck.provider(
                ProvideLeaguesApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        teamsApiEntryPointProvider = DoubleCheck.provider(
                ProvideTeamsApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        draftTeamModule = builder.draftTeamModule;
        draftMarketApiEntryPointProvider = DoubleCheck.provider(
                ProvideDraftMarketApiEntryPointFactory.create(builder.dataApiModule, apiRetrofitProvider));
        draftLeaguesModule = builder.draftLeaguesModule;
        leagueSelectionModule = builder.leagueSelectionModule;
        insertTokenModule = builder.insertTokenModule;
        draftLeaguesApiEntryPointProvider = DoubleCheck.provider(
                DraftServiceFactory.create(builder.dataApiModule, apiRetrofitProvider));
        draftServiceModule = builder.draftServiceModule;
        joinCompetitionModule = builder.joinCompetitionModule;
        // The draft event dispatcher captures context and remote config. injectDraftEventListener
        // hands the provider itself to the listener, so the dispatcher is created on the
        // listener's first get(), not at injection time.
        draftEventDispatcherProvider = DoubleCheck.provider(
                ProvideDraftEventDispatcherFactory.create(builder.appModule, contextProvider, remoteConfigProvider));
        // Gender options capture the account module and the session. AccountActivity receives this
        // as its account state.
        this.genderOptionsProvider = DoubleCheck.provider(
                ProvideGenderOptionsFactory.create(builder.accountModule, userSessionProvider));
        aboutModule = builder.aboutModule;
    }

    /**
     * All but one of the activity helpers (not DeepLinkDispatchActivity) start with these same six
     * BaseActivityInjector calls in this order: analytics, tracker, ads manager, the app config as
     * session, the deep link handler as app settings, and preferences as user manager. Each get()
     * returns the component-wide instance, creating it the first time.
     */
    @CanIgnoreReturnValue
    private RootActivity injectRootActivity(RootActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        // rootPresenter() is the only value here that is not a shared singleton. It builds a new
        // presenter from nine dependencies, including the pg API and a fresh competition
        // repository.
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectRepository(activity, rootPresenter());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectNavigator(activity, sessionObserverProvider.get());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectState(activity, remoteConfigProvider.get());
        return activity;
    }

    /**
     * Builds a new repository over the competition API, preferences and session on every call. The
     * root, soccer root, join competition, league list, sign-in, sign-in chooser, terms, insert
     * token and in-app purchase presenters each call it.
     */
    private CompetitionRepository competitionRepository() {
        return ProvideCompetitionRepositoryFactory.provideCompetitionRepository(competitionModule,
                competitionApiEntryPointProvider.get(), appPreferencesProvider.get(), userSessionProvider.get());
    }

    /**
     * Must run after initialize. The avatar manager factory captures userSessionProvider and
     * appPreferencesProvider, which initialize assigns; swapping the two calls in the constructor
     * would hand that factory null providers. The other lines copy modules that only the private
     * presenter methods read.
     */
    private void initialize2(Builder builder) {
        logsModule = builder.logsModule;
        inAppPurchasesModule = builder.inAppPurchasesModule;
        scTransfersModule = builder.scTransfersModule;
        playerDetailModule = builder.playerDetailModule;
        // Built from the builder's root module plus the session and preferences. profilePresenter
        // is where it is read.
        avatarManagerProvider = DoubleCheck.provider(
                ProvideAvatarManagerFactory.create(builder.rootModule, userSessionProvider, appPreferencesProvider));
        draftLobbyModule = builder.draftLobbyModule;
        phoneValidationModule = builder.phoneValidationModule;
    }

    /**
     * After the base six, the all-players market screen gets the session, the app config and a
     * fresh presenter. That presenter reads scTransferMarketRepository, so this market works
     * against the transfer controller rather than the create-team market controller.
     */
    @CanIgnoreReturnValue
    private ScAllPlayersMarketActivity injectScAllPlayersMarketActivity(ScAllPlayersMarketActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.market.AllPlayersMarketFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.market.AllPlayersMarketFieldInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.market.AllPlayersMarketFieldInjector.injectViewModel(activity, scAllPlayersMarketPresenter());
        return activity;
    }

    /**
     * Builds a new presenter over a fresh logsRepository. The log detail screen therefore does not
     * share a repository with the logs list.
     */
    private LogPresenter logDetailPresenter() {
        return ProvideLogDetailPresenterFactory.provideLogDetailPresenter(logsModule,
                logsRepository(), appSchedulersProvider.get());
    }

    /**
     * After the base six, the about screen gets its presenter, the session and the app config
     * again. Both session-style injections receive the same app config singleton.
     */
    @CanIgnoreReturnValue
    private AboutActivity injectAboutActivity(AboutActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.about.AboutActivityInjector.injectRepository(activity, aboutPresenter());
        com.tordavio.fantasy.ui.about.AboutActivityInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.about.AboutActivityInjector.injectSession(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The teams presenter comes from scAvailableTeamsPresenter, which builds a new
     * ScTeamsRepository over the teams and leagues APIs on each injection.
     */
    @CanIgnoreReturnValue
    private ScAvailableTeamsSelectionActivity injectScAvailableTeamsSelectionActivity(ScAvailableTeamsSelectionActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivityInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivityInjector.injectTeamsPresenter(activity, scAvailableTeamsPresenter());
        return activity;
    }

    /**
     * Copies the module field to a local before the call. The argument order here is schedulers
     * then repository, the reverse of logDetailPresenter.
     */
    private LogsPresenter2 logsPresenter() {
        LogsModule logsModule = this.logsModule;
        return ProvideLogsPresenterFactory.provideLogsPresenter(logsModule,
                appSchedulersProvider.get(), logsRepository());
    }

    /**
     * The account screen gets a fresh accountPresenter, which carries its own userRepository, plus
     * the shared gender options singleton as its account state.
     */
    @CanIgnoreReturnValue
    private AccountActivity injectAccountActivity(AccountActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.account.AccountActivityInjector.injectRepository(activity, accountPresenter());
        com.tordavio.fantasy.ui.account.AccountActivityInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.account.AccountActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.account.AccountActivityInjector.injectAccountState(activity, genderOptionsProvider.get());
        return activity;
    }

    /**
     * The presenter built here wraps a fresh scLeaguesRepository over the salary-cap API. Nothing
     * ties it to the lobby or join screens' repositories.
     */
    @CanIgnoreReturnValue
    private ScCreatePrivateLeagueActivity injectScCreatePrivateLeagueActivity(ScCreatePrivateLeagueActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.create.CreatePrivateLeagueFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.create.CreatePrivateLeagueFieldInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.create.CreatePrivateLeagueFieldInjector.injectViewModel(activity, scCreatePrivateLeaguePresenter());
        return activity;
    }

    /**
     * Builds a new repository from the data store, the user API and the session. The logs list and
     * the log detail presenters each call this separately.
     */
    private LogsRepository logsRepository() {
        return ProvideLogsRepositoryFactory.provideLogsRepository(logsModule,
                dataStoreProvider.get(), userApiEntryPointProvider.get(), userSessionProvider.get());
    }

    /**
     * The selectable-list presenter reads the data store and user API directly, with no repository
     * in between.
     */
    @CanIgnoreReturnValue
    private AccountSelectableListActivity injectAccountSelectableListActivity(AccountSelectableListActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.account.AccountSelectableListActivityInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.account.AccountSelectableListActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.account.AccountSelectableListActivityInjector.injectPresenter(activity, accountSelectableListPresenter());
        return activity;
    }

    /**
     * The create-team data presenter pairs a freshly built scTeamRepository with the shared market
     * controller. Because presenters and repositories are rebuilt on every injection, state that
     * must survive between create-team screens can only travel through singletons such as that
     * controller.
     */
    @CanIgnoreReturnValue
    private ScCreateTeamDataActivity injectScCreateTeamDataActivity(ScCreateTeamDataActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivityInjector.injectLocalizer(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivityInjector.injectPresenter(activity, scCreateTeamDataPresenter());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivityInjector.injectPartnerManager(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds a new presenter from the session, schedulers and a fresh newsRepository. Only
     * PlayerDetailFragment receives it.
     */
    private PlayerDetailPresenter playerDetailPresenter() {
        PlayerDetailModule playerDetailModule = this.playerDetailModule;
        return ProvidePlayerDetailPresenterFactory.providePlayerDetailPresenter(playerDetailModule,
                userSessionProvider.get(), appSchedulersProvider.get(), newsRepository());
    }

    /**
     * The only activity helper without the six base injections. This activity receives just the
     * deep link handler, so its other base fields stay as the class leaves them.
     */
    @CanIgnoreReturnValue
    private DeepLinkDispatchActivity injectDeepLinkDispatchActivity(DeepLinkDispatchActivity activity) {
        com.tordavio.fantasy.ui.deeplink.DeepLinkDispatchActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
        return activity;
    }

    /**
     * Fragments get no BaseActivityInjector step. This one receives only the session and
     * preferences, and no presenter.
     */
    @CanIgnoreReturnValue
    private ScCreateTeamFieldFragment injectScCreateTeamFieldFragment(ScCreateTeamFieldFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamFieldFragmentInjector.injectStringProvider(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamFieldFragmentInjector.injectFieldDataSource(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Builds a new repository over the news API and session from the player module. The player
     * detail, player card, transfers overview, draft lobby and salary-cap home presenters each
     * build their own.
     */
    private NewsRepository newsRepository() {
        return ProvideNewsRepositoryFactory.provideNewsRepository(playerModule,
                newsApiEntryPointProvider.get(), userSessionProvider.get());
    }

    /**
     * After the base six, the session and app config go in before the presenter. The presenter is
     * built over a fresh draftLeaguesRepository.
     */
    @CanIgnoreReturnValue
    private DraftCreateLeagueDataActivity injectDraftCreateLeagueDataActivity(DraftCreateLeagueDataActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftCreateLeagueDataActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftCreateLeagueDataActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftCreateLeagueDataActivity_MembersInjector.injectPresenter(activity, draftCreateLeagueDataPresenter());
        return activity;
    }

    /**
     * The presenter comes from scCreateTeamMarketPresenter. It shares the market controller
     * singleton with the other create-team screens while getting its own player API, data store
     * and Gson handles.
     */
    @CanIgnoreReturnValue
    private ScCreateTeamScMarketPlayersActivity injectScCreateTeamScMarketPlayersActivity(ScCreateTeamScMarketPlayersActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        // Session and app config go in through MarketFieldInjector, the injector of the shared
        // parent of the market player screens. Only the presenter uses the subclass injector.
        com.tordavio.fantasy.ui.salary_cap.market.MarketFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.market.MarketFieldInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamScMarketPlayersActivityInjector.injectPresenter(activity, scCreateTeamMarketPresenter());
        return activity;
    }

    /**
     * The onboarding presenter needs only preferences, so it is the cheapest presenter built in
     * this class.
     */
    private OnboardingPresenter onboardingPresenter() {
        OnboardingModule onboardingModule = this.onboardingModule;
        return ProvideOnboardingPresenterFactory.provideOnboardingPresenter(onboardingModule,
                appPreferencesProvider.get());
    }

    /**
     * The presenter built here talks to the draft leagues API directly instead of through a
     * repository.
     */
    @CanIgnoreReturnValue
    private DraftCreateTeamDataActivity injectDraftCreateTeamDataActivity(DraftCreateTeamDataActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity_MembersInjector.injectPresenter(activity, draftCreateTeamDataPresenter());
        com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The select-players presenter combines a fresh scTeamRepository with the shared market
     * controller, player API, session, data store and Gson.
     */
    @CanIgnoreReturnValue
    private ScCreateTeamSelectPlayersActivity injectScCreateTeamSelectPlayersActivity(ScCreateTeamSelectPlayersActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivityInjector.injectPresenter(activity, scCreateTeamSelectPlayersPresenter());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivityInjector.injectSessionProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Uses setter-style injector methods. The presenter is built over a fresh
     * draftMatchUpRepository.
     */
    @CanIgnoreReturnValue
    private DraftCurrentRoundFragment injectDraftCurrentRoundFragment(DraftCurrentRoundFragment fragment) {
        com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundInjector.setStringProvider(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundInjector.setPresenter(fragment, draftCurrentRoundPresenter());
        com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundInjector.setConfigProvider(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * No presenter is built here. The session goes through injectPresenter and the preferences
     * through injectAnalytics.
     */
    @CanIgnoreReturnValue
    private ScCreateTeamTableFragment injectScCreateTeamTableFragment(ScCreateTeamTableFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamTableFragmentInjector.injectPresenter(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamTableFragmentInjector.injectAnalytics(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Builds a new presenter from the session, schedulers, user API and preferences.
     */
    private PhoneValidationPresenter phoneValidationPresenter() {
        PhoneValidationModule phoneValidationModule = this.phoneValidationModule;
        return ProvidePhoneValidationPresenterFactory.providePhoneValidationPresenter(phoneValidationModule,
                userSessionProvider.get(), appSchedulersProvider.get(), userApiEntryPointProvider.get(), appPreferencesProvider.get());
    }

    /**
     * DraftHomeFragment, MediaFragment and similar names are used unqualified, so
     * they resolve from this package or an import, unlike the fully qualified fragments nearby.
     */
    @CanIgnoreReturnValue
    private DraftHomeFragment injectDraftLobbyFragment(DraftHomeFragment fragment) {
        // These fields are assigned directly, so they must remain visible to this package.
        // draftLobbyPresenter builds five repositories per call: the draft team repository with
        // its own draft market repository, the public leagues, players and news repositories.
        fragment.presenter = draftLobbyPresenter();
        fragment.configProvider = appConfigProvider.get();
        fragment.stringProvider = userSessionProvider.get();
        return fragment;
    }

    @CanIgnoreReturnValue
    private MediaFragment injectScTransfersOverviewFragment(MediaFragment fragment) {
        // Direct field writes again. The overview presenter is built over its own newsRepository.
        fragment.presenter = scTransfersOverviewPresenter();
        fragment.competitionInfo = appConfigProvider.get();
        fragment.resourceProvider = userSessionProvider.get();
        return fragment;
    }

    /**
     * Each call builds both a market repository over the market controller and a news repository,
     * then hands them to a new card presenter.
     */
    private PlayerCardPresenter playerCardPresenter() {
        PlayerModule playerModule = this.playerModule;
        return ProvidePlayerCardPresenterFactory.providePlayerCardPresenter(playerModule,
                userSessionProvider.get(), appConfigProvider.get(), scMarketRepository(), newsRepository());
    }

    /**
     * The join/create league screen gets no presenter, only the session and app config after the
     * base six.
     */
    @CanIgnoreReturnValue
    private DraftJoinCreateLeagueActivity injectDraftJoinCreateLeagueActivity(DraftJoinCreateLeagueActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The league settings presenter is built without module fields; see scLeagueSettingsPresenter.
     */
    @CanIgnoreReturnValue
    private ScLeagueSettingsActivity injectScLeagueSettingsActivity(ScLeagueSettingsActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.settings.LeagueSettingsFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.settings.LeagueSettingsFieldInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.settings.LeagueSettingsFieldInjector.injectViewModel(activity, scLeagueSettingsPresenter());
        return activity;
    }

    /**
     * Reads scMarketRepository, so player stats work against the market controller, not the
     * transfer controller.
     */
    private PlayerStatsPresenter playerStatsPresenter() {
        PlayerModule playerModule = this.playerModule;
        return ProvidePlayerStatsPresenterFactory.providePlayerStatsPresenter(playerModule,
                appSchedulersProvider.get(), scMarketRepository());
    }

    /**
     * The summary fragment receives a presenter built over its own draftLeaguesRepository,
     * separate from the one the create-league screen builds.
     */
    @CanIgnoreReturnValue
    private DraftLeagueSummaryFragment injectDraftLeagueSummaryFragment(DraftLeagueSummaryFragment fragment) {
        com.tordavio.fantasy.ui.draft.leagues.DraftLeagueSummaryFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftLeagueSummaryFragment_MembersInjector.injectAppConfig(fragment, appConfigProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftLeagueSummaryFragment_MembersInjector.injectPresenter(fragment, draftLeagueSummaryPresenter());
        return fragment;
    }

    /**
     * The injector class here is used unqualified, so it resolves from this package or an import.
     * The presenter takes only the session and app config.
     */
    @CanIgnoreReturnValue
    private ScLeaguesFragment injectScLeaguesFragment(ScLeaguesFragment fragment) {
        ScLeaguesFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        ScLeaguesFragment_MembersInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
        ScLeaguesFragment_MembersInjector.injectPresenter(fragment, scLeaguesPresenter());
        ScLeaguesFragment_MembersInjector.injectAppConfig(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * Assembles the startup config loader from the initial API, data store, player API, Gson,
     * session and preferences. splashPresenter calls it once per splash injection.
     */
    private ConfigLoader initialConfigRepository() {
        return GsonServiceFactory.provide(splashModule,
                initialApiEntryPointProvider.get(), dataStoreProvider.get(), playerApiEntryPointProvider.get(),
                gsonProvider.get(), userSessionProvider.get(), appPreferencesProvider.get());
    }

    /**
     * The draft market presenter built here holds two separately built draft market repositories;
     * see draftMarketPresenter.
     */
    @CanIgnoreReturnValue
    private DraftMarketActivity injectDraftMarketActivity(DraftMarketActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.market.DraftMarketActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.market.DraftMarketActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.draft.market.DraftMarketActivity_MembersInjector.injectPresenter(activity, draftMarketPresenter());
        return activity;
    }

    /**
     * The lobby activity gets no presenter of its own. ScLobbyFragment receives scLobbyPresenter
     * through its own helper.
     */
    @CanIgnoreReturnValue
    private ScLobbyActivity injectScLobbyActivity(ScLobbyActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.lobby.LobbyFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.lobby.LobbyFieldInjector.injectPresenter(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Calls authRepository() directly rather than going through authRepositoryFactory. The avatar
     * manager is the initialize2 singleton, which exists by the time any inject method runs.
     */
    private ProfilePresenter profilePresenter() {
        AccountModule accountModule = this.accountModule;
        return ProvideProfilePresenterFactory.provideProfilePresenter(accountModule,
                authRepository(), avatarManagerProvider.get(), appPreferencesProvider.get(), appSchedulersProvider.get());
    }

    /**
     * The match-up activity gets the session and app config only. Its match-up fragment receives
     * the presenter separately.
     */
    @CanIgnoreReturnValue
    private DraftMatchUpActivity injectDraftMatchUpActivity(DraftMatchUpActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The view model goes in before the session and app config. It is built over a fresh
     * scLeaguesRepository.
     */
    @CanIgnoreReturnValue
    private ScLobbyFragment injectScLobbyLeaguesFragment(ScLobbyFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.leagues.lobby.LobbyExtraFieldInjector.injectViewModel(fragment, scLobbyPresenter());
        com.tordavio.fantasy.ui.salary_cap.leagues.lobby.LobbyExtraFieldInjector.injectManager(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.lobby.LobbyExtraFieldInjector.injectPresenter(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * Builds a new match-up presenter over a fresh draftMatchUpRepository for each fragment
     * instance.
     */
    @CanIgnoreReturnValue
    private DraftMatchUpFragment injectDraftMatchUpFragment(DraftMatchUpFragment fragment) {
        com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpFragment_MembersInjector.injectPresenter(fragment, draftMatchUpPresenter());
        com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpFragment_MembersInjector.injectAppConfig(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * The join presenter is built without the salary-cap leagues module; see
     * scPrivateLeagueJoinPresenter.
     */
    @CanIgnoreReturnValue
    private ScPrivateLeagueJoinActivity injectScPrivateLeagueJoinActivity(ScPrivateLeagueJoinActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.join.PrivateLeagueJoinFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.join.PrivateLeagueJoinFieldInjector.injectViewModel(activity, scPrivateLeagueJoinPresenter());
        com.tordavio.fantasy.ui.salary_cap.leagues.join.PrivateLeagueJoinFieldInjector.injectPresenter(activity, appConfigProvider.get());
        return activity;
    }

    private DrawerNavigationBuilder rootMenuRepository() {
        return ProvideRootMenuRepositoryFactory.provideRootMenuRepository(rootModule,
                userSessionProvider.get());
    }

    /**
     * Only the session is injected. This fragment has no presenter.
     */
    @CanIgnoreReturnValue
    private DraftMatchUpTeamFragment injectDraftMatchUpTeamFragment(DraftMatchUpTeamFragment fragment) {
        com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpTeamFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * After the base six, only the session and app config are injected. This screen gets no
     * presenter from this class.
     */
    @CanIgnoreReturnValue
    private ScTeamDetailActivity injectScTeamDetailActivity(ScTeamDetailActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamDetailInjector.injectTranslations(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamDetailInjector.injectImageLoader(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Copies the module to a local and calls the provide method with nine dependencies. A new
     * presenter and competition repository result from each call.
     */
    private ActivityPresenter rootPresenter() {
        RootModule rootModule = this.rootModule;
        return ProvideRootPresenterFactory.provideRootPresenter(rootModule,
                userSessionProvider.get(), userApiEntryPointProvider.get(), competitionRepository(), appPreferencesProvider.get(), appConfigProvider.get(), deepLinkHandlerProvider.get(), appSchedulersProvider.get(), remoteConfigProvider.get(), pgApiEntryPointProvider.get());
    }

    /**
     * The public leagues presenter built here includes a filter process created straight from the
     * draft leagues module.
     */
    @CanIgnoreReturnValue
    private DraftPublicLeaguesActivity injectDraftPublicLeaguesActivity(DraftPublicLeaguesActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesActivity_MembersInjector.injectPresenter(activity, draftPublicLeaguesPresenter());
        com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Only the session and preferences are injected. The preferences go through injectListener.
     */
    @CanIgnoreReturnValue
    private ScTeamFieldFragment injectScTeamFieldFragment(ScTeamFieldFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamFieldFragmentInjector.injectTranslations(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamFieldFragmentInjector.injectListener(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Schedulers, the transfer-side market repository, preferences and app config go into a new
     * interactor on each call.
     */
    private PlayersMarketInteractor scAllPlayersMarketPresenter() {
        return ProvideScAllPlayersMarketPresenterFactory.provideScAllPlayersMarketPresenter(scMarketModule,
                appSchedulersProvider.get(), scTransferMarketRepository(), appPreferencesProvider.get(), appConfigProvider.get());
    }

    /**
     * The filter presenter is built over the draft leagues API directly, with no repository.
     */
    @CanIgnoreReturnValue
    private DraftPublicLeaguesFilterActivity injectDraftPublicLeaguesFilterActivity(DraftPublicLeaguesFilterActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesFilterActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesFilterActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesFilterActivity_MembersInjector.injectPresenter(activity, draftPublicLeaguesFilterPresenter());
        return activity;
    }

    /**
     * The presenter and the data source each call scTeamRepository(), so this fragment holds two
     * separately built team managers. What they share is the singleton controllers, preferences
     * and session passed to both.
     */
    @CanIgnoreReturnValue
    private ScTeamFragment injectScTeamFragment(ScTeamFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragmentInjector.injectTranslations(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment_MembersInjector.injectPresenter(fragment, scTeamPresenter());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragmentInjector.injectImageLoader(fragment, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragmentInjector.injectDataSource(fragment, scTeamRepository());
        return fragment;
    }

    /**
     * The only way to obtain a Builder, since its constructor is private. build() still needs
     * appModule to be set first.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter over a fresh ScTeamsRepository that reads both the teams and leagues
     * APIs.
     */
    private ScAvailableTeamsPresenter scAvailableTeamsPresenter() {
        return ProvideScAvailableTeamsPresenterFactory.provideScAvailableTeamsPresenter(scAvailableTeamsModule,
                appSchedulersProvider.get(), scTeamsRepository());
    }

    /**
     * The subs presenter goes in first, then the session and app config.
     */
    @CanIgnoreReturnValue
    private DraftSubsTeamBenchActivity injectDraftSubsTeamBenchActivity(DraftSubsTeamBenchActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivityInjector.injectSubsPresenter(activity, draftSubsTeamBenchPresenter());
        com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivityInjector.injectTranslations(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivityInjector.injectBenchModel(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The view model is built from a single shared ServiceFactories instance; see
     * scTeamLeagueValidationPresenter.
     */
    @CanIgnoreReturnValue
    private ScTeamLeagueValidationActivity injectScTeamLeagueValidationActivity(ScTeamLeagueValidationActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.validation.TeamLeagueValidationFieldInjector.injectViewModel(activity, scTeamLeagueValidationPresenter());
        com.tordavio.fantasy.ui.salary_cap.leagues.validation.TeamLeagueValidationFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.leagues.validation.TeamLeagueValidationFieldInjector.injectPresenter(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Takes only the module, so the about presenter has no dependencies from this graph.
     */
    private AboutPresenter aboutPresenter() {
        AboutModule aboutModule = this.aboutModule;
        return ProvideAboutPresenterFactory.provideAboutPresenter(aboutModule);
    }

    /**
     * Builds a new presenter over a fresh salary-cap leagues repository and the schedulers.
     */
    private ClaimPresenter scCreatePrivateLeaguePresenter() {
        ScLeaguesModule scLeaguesModule = this.scLeaguesModule;
        return ProvideScCreatePrivateLeaguePresenterFactory.provideScCreatePrivateLeaguePresenter(scLeaguesModule,
                scLeaguesRepository(), appSchedulersProvider.get());
    }

    /**
     * Only the session and preferences are injected, the latter as the secondary dependency.
     */
    @CanIgnoreReturnValue
    private DraftTeamFieldFragment injectDraftTeamFieldFragment(DraftTeamFieldFragment fragment) {
        com.tordavio.fantasy.ui.draft.team.DraftTeamFieldFragmentInjector.injectTranslationManager(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.team.DraftTeamFieldFragmentInjector.injectSecondaryDependency(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Direct field writes, so these fields must be accessible from this package. The presenter is
     * built through PublicLeaguesPresenterFactory, not a module field.
     */
    @CanIgnoreReturnValue
    private ScTeamLeaguesFragment injectScLeagueDetailFragment(ScTeamLeaguesFragment fragment) {
        fragment.manager = userSessionProvider.get();
        fragment.settingsProvider = appConfigProvider.get();
        fragment.adManager = appPreferencesProvider.get();
        fragment.presenter = scLeagueDetailPresenter();
        return fragment;
    }

    /**
     * Builds the account presenter over a new userRepository plus the shared preferences, session
     * and schedulers.
     */
    private AccountPresenter accountPresenter() {
        AccountModule accountModule = this.accountModule;
        return ProvideAccountPresenterFactory.provideAccountPresenter(accountModule,
                userRepository(), appPreferencesProvider.get(), userSessionProvider.get(), appSchedulersProvider.get());
    }

    /**
     * Combines a fresh scTeamRepository with the shared market controller and preferences.
     */
    private CreateTeamPresenter scCreateTeamDataPresenter() {
        ScMarketModule scMarketModule = this.scMarketModule;
        return ProvideScCreateTeamDataPresenterFactory.provideScCreateTeamDataPresenter(scMarketModule,
                appSchedulersProvider.get(), scTeamRepository(), marketControllerProvider.get(), appPreferencesProvider.get());
    }

    /**
     * The team presenter is built over fresh draft team and players repositories plus the shared
     * draft clock.
     */
    @CanIgnoreReturnValue
    private DraftTeamFragment injectDraftTeamFragment(DraftTeamFragment fragment) {
        com.tordavio.fantasy.ui.draft.team.DraftTeamFragmentInjector.injectTranslationManager(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.team.DraftTeamFragmentInjector.injectPresenter(fragment, draftTeamPresenter());
        com.tordavio.fantasy.ui.draft.team.DraftTeamFragmentInjector.injectThemeProvider(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * The view model goes in last and reads both a fresh leagues repository and the leagues API
     * directly.
     */
    @CanIgnoreReturnValue
    private ScTeamScoreboardActivity injectScTeamScoreboardActivity(ScTeamScoreboardActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.scoreboards.TeamScoreboardFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.scoreboards.TeamScoreboardFieldInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.scoreboards.TeamScoreboardFieldInjector.injectViewModel(activity, scTeamScoreboardPresenter());
        return activity;
    }

    private AccountOptionsRepository accountOptionsRepository() {
        return ProvideAccountOptionsRepositoryFactory.provideAccountOptionsRepository(accountModule,
                userApiEntryPointProvider.get(), dataStoreProvider.get(), userSessionProvider.get());
    }

    /**
     * Builds a market presenter that reads the player API, data store and Gson itself. It still
     * shares the market controller singleton with the other create-team presenters.
     */
    private ScMarketPresenter scCreateTeamMarketPresenter() {
        ScMarketModule scMarketModule = this.scMarketModule;
        return ProvideScCreateTeamMarketPresenterFactory.provideScCreateTeamMarketPresenter(scMarketModule,
                appSchedulersProvider.get(), playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get(), marketControllerProvider.get());
    }

    /**
     * Only the session is injected. No presenter is built for this table.
     */
    @CanIgnoreReturnValue
    private DraftTeamTableFragment injectDraftTeamTableFragment(DraftTeamTableFragment fragment) {
        com.tordavio.fantasy.ui.draft.team.DraftTeamTableFragmentInjector.injectTranslationManager(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * The team settings presenter is passed through injectTracker. It is built over a fresh
     * scTeamRepository.
     */
    @CanIgnoreReturnValue
    private ScTeamSettingsActivity injectScTeamSettingsActivity(ScTeamSettingsActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsInjector.injectTracker(activity, scTeamSettingsPresenter());
        com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsInjector.injectConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds the selectable-list presenter straight from the data store, user API, session and
     * schedulers.
     */
    private AccountSelectablePresenter accountSelectableListPresenter() {
        AccountModule accountModule = this.accountModule;
        return ProvideAccountSelectableListPresenterFactory.provideAccountSelectableListPresenter(accountModule,
                dataStoreProvider.get(), userApiEntryPointProvider.get(), userSessionProvider.get(), appSchedulersProvider.get());
    }

    /**
     * Eight dependencies: schedulers, a fresh team repository, the market controller, the player
     * API, session, data store and Gson.
     */
    private SelectPlayersPresenter scCreateTeamSelectPlayersPresenter() {
        ScMarketModule scMarketModule = this.scMarketModule;
        return ProvideScCreateTeamSelectPlayersPresenterFactory.provideScCreateTeamSelectPlayersPresenter(scMarketModule,
                appSchedulersProvider.get(), scTeamRepository(), marketControllerProvider.get(), playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get());
    }

    /**
     * The transfer interactor built here creates a DraftSearchRepository inline; see
     * draftTransferPresenter.
     */
    @CanIgnoreReturnValue
    private DraftTransferActivity injectDraftTransferActivity(DraftTransferActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity_MembersInjector.injectPresenter(activity, draftTransferPresenter());
        return activity;
    }

    /**
     * Like the team detail screen, the shared team screen receives only the session and app config
     * after the base six.
     */
    @CanIgnoreReturnValue
    private ScTeamSharedActivity injectScTeamSharedActivity(ScTeamSharedActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedInjector.injectTranslations(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedInjector.injectImageLoader(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds a market repository on the market controller singleton. playerCardPresenter and
     * playerStatsPresenter call this one.
     */
    private BaseScRepository scMarketRepository() {
        return ProvideScMarketRepositoryFactory.provideScMarketRepository(playerModule,
                playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get(), marketControllerProvider.get());
    }

    /**
     * The markets of the transfers screen (a slot's market, all players) work on the transfers
     * plan the team manager holds.
     */
    private BaseScRepository scTransferMarketRepository() {
        // Identical to scMarketRepository except for the last argument. Here it is
        // transferControllerProvider's instance, so this repository works against the transfer
        // controller singleton.
        return ProvideScMarketRepositoryFactory.provideScMarketRepository(playerModule,
                playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get(), transferControllerProvider.get());
    }

    /**
     * Builds the overview presenter from schedulers, session and a fresh newsRepository.
     */
    private MediaPresenter2 scTransfersOverviewPresenter() {
        ScTransfersModule scTransfersModule = this.scTransfersModule;
        return ProvideScTransfersOverviewPresenterFactory.provideScTransfersOverviewPresenter(scTransfersModule,
                appSchedulersProvider.get(), userSessionProvider.get(), newsRepository());
    }

    /**
     * The confirmation presenter reads the draft leagues API and data store directly.
     */
    @CanIgnoreReturnValue
    private DraftTransferConfirmationActivity injectDraftTransferConfirmationActivity(DraftTransferConfirmationActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.draft.transfers.DraftTransferConfirmationActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.transfers.DraftTransferConfirmationActivity_MembersInjector.injectPresenter(activity, draftTransferConfirmationPresenter());
        com.tordavio.fantasy.ui.draft.transfers.DraftTransferConfirmationActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * scTeamHistoryPresenter builds a new team presenter, so this fragment does not share one with
     * ScTeamFragment.
     */
    @CanIgnoreReturnValue
    private ScTeamSharedFragment injectScTeamHistoryFragment(ScTeamSharedFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableInjector.injectTranslations(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableInjector.injectImageLoader(fragment, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableInjector.injectPresenter(fragment, scTeamHistoryPresenter());
        return fragment;
    }

    /**
     * Builds a new presenter over a fresh draftLeaguesRepository.
     */
    private DraftCreateLeagueDataPresenter draftCreateLeagueDataPresenter() {
        return ProvideDraftCreateLeagueDataPresenterFactory.provideDraftCreateLeagueDataPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftLeaguesRepository());
    }

    /**
     * Takes only the session and app config, so the salary-cap leagues fragment's presenter
     * touches no repository.
     */
    private LobbyPresenter scLeaguesPresenter() {
        ScLeaguesModule scLeaguesModule = this.scLeaguesModule;
        return ProvideScLeaguesPresenterFactory.provideScLeaguesPresenter(scLeaguesModule,
                userSessionProvider.get(), appConfigProvider.get());
    }

    /**
     * The waiver presenter is built over its own draftTeamRepository, which in turn builds its own
     * draft market repository.
     */
    @CanIgnoreReturnValue
    private DraftWaiverFragment injectDraftWaiverFragment(DraftWaiverFragment fragment) {
        com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragmentInjector.injectPresenter(fragment, draftWaiverPresenter());
        com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragmentInjector.injectStringManager(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragmentInjector.injectPartnerManager(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * The subs bench presenter goes in through injectTracker. It reads ten dependencies; see
     * scTeamSubsBenchPresenter.
     */
    @CanIgnoreReturnValue
    private ScTeamSubsBenchActivity injectScTeamSubsBenchActivity(ScTeamSubsBenchActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchInjector.injectTracker(activity, scTeamSubsBenchPresenter());
        com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchInjector.injectConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds the create-team presenter over the draft leagues API directly, plus preferences.
     */
    private DraftCreateTeamDataPresenter draftCreateTeamDataPresenter() {
        return ProvideDraftCreateTeamDataPresenterFactory.provideDraftCreateTeamDataPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftLeaguesApiEntryPointProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Builds a new repository over the teams API, leagues API and session.
     * scAvailableTeamsPresenter and scTransfersPresenter each build their own.
     */
    private ScTeamsRepository scTeamsRepository() {
        return ProvideScTeamsRepositoryFactory.provideScTeamsRepository(scAvailableTeamsModule,
                teamsApiEntryPointProvider.get(), leaguesApiEntryPointProvider.get(), userSessionProvider.get());
    }

    /**
     * Only the session and app config are injected. No presenter is built.
     */
    @CanIgnoreReturnValue
    private DraftWaiversActiveFragment injectDraftWaiversActiveFragment(DraftWaiversActiveFragment fragment) {
        com.tordavio.fantasy.ui.draft.waiver.DraftWaiversActiveFragmentInjector.injectStringManager(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.draft.waiver.DraftWaiversActiveFragmentInjector.injectPartnerManager(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * Only the session and preferences are injected, the latter as the listener.
     */
    @CanIgnoreReturnValue
    private ScTeamTableFragment injectScTeamTableFragment(ScTeamTableFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableFragmentInjector.injectTranslations(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableFragmentInjector.injectListener(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Builds a new round presenter over a fresh match-up repository.
     */
    private DraftRoundPresenter draftCurrentRoundPresenter() {
        DraftLeaguesModule draftLeaguesModule = this.draftLeaguesModule;
        return ProvideDraftCurrentRoundPresenterFactory.provideDraftCurrentRoundPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftMatchUpRepository());
    }

    /**
     * Uses no module field. A new ServiceFactories, a ClaimRepository over the leagues API and
     * session, and a LeagueSettingsPresenter are all created on each call.
     */
    private LeagueUpdatePresenter scLeagueSettingsPresenter() {
        return SessionCoreProvider.provideSessionCore(new ServiceFactories(),
                new ClaimRepository(leaguesApiEntryPointProvider.get(), userSessionProvider.get()), new LeagueSettingsPresenter(), appSchedulersProvider.get());
    }

    /**
     * Only the session is injected into the waivers order fragment.
     */
    @CanIgnoreReturnValue
    private DraftWaiversOrderFragment injectDraftWaiversOrderFragment(DraftWaiversOrderFragment fragment) {
        com.tordavio.fantasy.ui.draft.waiver.DraftWaiversOrderFragmentInjector.injectStringManager(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * The market parent injector fills the session and app config. The subclass injector then
     * receives a presenter over both a team repository and the transfer-side market repository.
     */
    @CanIgnoreReturnValue
    private ScTransferPlayersActivity injectScTransferPlayersActivity(ScTransferPlayersActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.market.MarketFieldInjector.injectManager(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.market.MarketFieldInjector.injectPresenter(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransferPlayersActivityInjector.injectPresenter(activity, scTransferPlayersPresenter());
        return activity;
    }

    /**
     * Eleven arguments. Four of them are repository calls, and draftTeamRepository adds a fifth
     * repository through its own draftMarketRepository call, so every lobby injection builds five
     * repositories.
     */
    private DraftHomePresenter draftLobbyPresenter() {
        DraftLobbyModule draftLobbyModule = this.draftLobbyModule;
        return ProvideDraftLobbyPresenterFactory.provideDraftLobbyPresenter(draftLobbyModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftTeamRepository(), draftPublicLeaguesRepository(),
                draftPlayersRepository(), gsonProvider.get(), dataStoreProvider.get(), draftLeaguesApiEntryPointProvider.get(), newsRepository(), draftClockProvider.get(),
                appPreferencesProvider.get());
    }

    /**
     * Builds a new lobby presenter over a fresh salary-cap leagues repository.
     */
    private ScLobbyPresenter scLobbyPresenter() {
        ScLeaguesModule scLeaguesModule = this.scLeaguesModule;
        return ProvideScLobbyPresenterFactory.provideScLobbyPresenter(scLeaguesModule,
                scLeaguesRepository(), appSchedulersProvider.get());
    }

    /**
     * Only the session is injected, as the localizer.
     */
    @CanIgnoreReturnValue
    private FilterSimpleItemDialogFragment injectFiltersFragment(FilterSimpleItemDialogFragment fragment) {
        com.tordavio.fantasy.ui.filters.FilterFieldInjector.injectLocalizer(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * The confirm presenter is built over a fresh scTeamRepository and the schedulers.
     */
    @CanIgnoreReturnValue
    private ScTransfersConfirmActivity injectScTransfersConfirmActivity(ScTransfersConfirmActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivityInjector.injectPresenter(activity, scTransfersConfirmPresenter());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivityInjector.injectThemeProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds a new repository from the draft leagues API, preferences and session. The
     * create-league and league summary presenters each call it.
     */
    private DraftLeaguesRepository draftLeaguesRepository() {
        return ProvideDraftLeaguesRepositoryFactory.provideDraftLeaguesRepository(draftLeaguesModule,
                draftLeaguesApiEntryPointProvider.get(), appPreferencesProvider.get(), userSessionProvider.get());
    }

    private BaseScRepository playerStatsRepository() {
        return ProvidePlayerStatsRepositoryFactory.providePlayerStatsRepository(playerModule,
                playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get());
    }

    /**
     * After the base six, only the session is injected, as the string manager.
     */
    @CanIgnoreReturnValue
    private FiltersActivity injectFiltersActivity(FiltersActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.filters.FiltersActivityInjector.injectStringManager(activity, userSessionProvider.get());
        return activity;
    }

    /**
     * The preferences go through the subclass injector. The session goes into the parent class's
     * field by direct assignment.
     */
    @CanIgnoreReturnValue
    private ScTransfersFieldFragment injectScTransfersFieldFragment(ScTransfersFieldFragment fragment) {
        // userSession goes into the parent class's field. Only preferences use the subclass
        // injector.
        fragment.presenter = userSessionProvider.get();
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFieldFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Builds a new summary presenter over a fresh draftLeaguesRepository.
     */
    private DraftLeagueSummaryPresenter draftLeagueSummaryPresenter() {
        return ProvideDraftLeagueSummaryPresenterFactory.provideDraftLeagueSummaryPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftLeaguesRepository());
    }

    /**
     * Bypasses the salary-cap leagues module. It builds a new ServiceFactories and
     * ScPrivateLeagueJoinPresenter each call, plus a fresh leagues repository.
     */
    private PrivateLeaguePresenter scPrivateLeagueJoinPresenter() {
        return ComponentProviderFactory.provide(new ServiceFactories(),
                new ScPrivateLeagueJoinPresenter(), scLeaguesRepository(), appSchedulersProvider.get());
    }

    /**
     * The in-app purchase presenter goes in as the billing helper. It reads the subscription
     * service, user API and a fresh competition repository.
     */
    @CanIgnoreReturnValue
    private InAppPurchasesActivity injectInAppPurchasesActivity(InAppPurchasesActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivityInjector.injectNavigator(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivityInjector.injectBillingHelper(activity, inAppPurchasesPresenter());
        com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivityInjector.injectPresenter(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The transfers presenter is injected first. It is built over the teams repository, a team
     * repository and the transfer-side market repository.
     */
    @CanIgnoreReturnValue
    private ScTransfersFragment injectScTransfersFragment(ScTransfersFragment fragment) {
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragmentInjector.injectPresenter(fragment, scTransfersPresenter());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragmentInjector.injectStringProvider(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragmentInjector.injectThemeProvider(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * Builds a new draft market repository on every call. draftTeamRepository,
     * draftWaiversRepository, draftMarketPresenter, draftSubsTeamBenchPresenter and
     * draftTransferPresenter all call it.
     */
    private DraftApiService draftMarketRepository() {
        return ProvideDraftMarketRepositoryFactory.provideDraftMarketRepository(draftLeaguesModule,
                gsonProvider.get(), dataStoreProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), draftLeaguesApiEntryPointProvider.get());
    }

    /**
     * Ten dependencies, among them the player and lineup controllers, remote config and a fresh
     * scTeamRepository.
     */
    private ScTeamSubsBenchPresenter scTeamSubsBenchPresenter() {
        ScTeamModule scTeamModule = this.scTeamModule;
        return ProvideScTeamSubsBenchPresenterFactory.provideScTeamSubsBenchPresenter(scTeamModule,
                appSchedulersProvider.get(), playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get(), playerControllerProvider.get(), lineupControllerProvider.get(), remoteConfigProvider.get(), scTeamRepository());
    }

    /**
     * Setter-style injection of the session, preferences and remote config. No presenter is built.
     */
    @CanIgnoreReturnValue
    private InfoFragment injectPromoDialogFragment(InfoFragment fragment) {
        InfoFragmentFieldSetters.setStringProvider(fragment, userSessionProvider.get());
        InfoFragmentFieldSetters.setSessionManager(fragment, appPreferencesProvider.get());
        InfoFragmentFieldSetters.setConfigProvider(fragment, remoteConfigProvider.get());
        return fragment;
    }

    /**
     * The from-market presenter reads the transfer-side market repository, not the create-team
     * one.
     */
    @CanIgnoreReturnValue
    private ScTransfersFromMarketActivity injectScTransfersFromMarketActivity(ScTransfersFromMarketActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivityInjector.injectPresenter(activity, scTransfersFromMarketPresenter());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivityInjector.injectThemeProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * draftTeamRepository() builds its own draft market repository, and draftMarketRepository() is
     * then called again for the second argument. Each market interactor therefore holds two
     * separately built draft market repositories.
     */
    private DraftMarketInteractor draftMarketPresenter() {
        return ProvideDraftMarketPresenterFactory.provideDraftMarketPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftTeamRepository(), draftMarketRepository(), dataStoreProvider.get());
    }

    /**
     * The preferences object is cast to AdConfig, so the instance appPreferencesProvider returns
     * must implement AdConfig or this call throws ClassCastException. A new TeamPlayersController
     * is also created each time.
     */
    private ScTeamPresenter scTeamPresenter() {
        ScTeamModule scTeamModule = this.scTeamModule;
        return ScTeamPresenterFactory.create(scTeamModule, (AdConfig) appPreferencesProvider.get(), appSchedulersProvider.get(),
                userSessionProvider.get(), scTeamRepository(), new TeamPlayersController(playerApiEntryPointProvider.get(), userSessionProvider.get(),
                dataStoreProvider.get(), gsonProvider.get(), playerControllerProvider.get(), lineupControllerProvider.get(), remoteConfigProvider.get()));
    }

    /**
     * The presenter is injected before the text provider. It is built over a fresh competition
     * repository.
     */
    @CanIgnoreReturnValue
    private InsertTokenActivity injectInsertTokenActivity(InsertTokenActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.insert_token.InsertTokenActivityInjector.injectPresenter(activity, insertTokenPresenter());
        com.tordavio.fantasy.ui.insert_token.InsertTokenActivityInjector.injectTextProvider(activity, userSessionProvider.get());
        return activity;
    }

    /**
     * The preferences go through the subclass injector after both session writes.
     */
    @CanIgnoreReturnValue
    private ScTransfersTableFragment injectScTransfersTableFragment(ScTransfersTableFragment fragment) {
        // The session is written twice, once into the base class's field and once through the
        // subclass injector, both from userSessionProvider.
        fragment.presenter = userSessionProvider.get();
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersTableFragmentInjector.injectStringProvider(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersTableFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
        return fragment;
    }

    /**
     * Builds a new match-up presenter over a fresh match-up repository.
     */
    private DraftMatchUpPresenter draftMatchUpPresenter() {
        return ProvideDraftMatchUpPresenterFactory.provideDraftMatchUpPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftMatchUpRepository());
    }

    /**
     * One ServiceFactories instance serves as both the receiver and the argument source. The
     * validation presenter and the quit presenter are therefore built by the same factory object.
     */
    private LeagueQuitPresenter scTeamLeagueValidationPresenter() {
        ServiceFactories serviceFactories = new ServiceFactories();
        return serviceFactories.provideLeagueQuitPresenter(ValidationPresenterProviderFactory.provideValidationPresenter(serviceFactories),
                scLeaguesRepository(), appSchedulersProvider.get());
    }

    /**
     * Not an activity, so none of the base injections apply. The referrer's field is assigned
     * directly with the shared deep link handler.
     */
    @CanIgnoreReturnValue
    private InstallReferrer injectInstallReferrer(InstallReferrer referrer) {
        referrer.deepLinkHandler = deepLinkHandlerProvider.get();
        return referrer;
    }

    /**
     * After the base six, the settings screen gets the session and app config and no presenter.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.settings.SettingsActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.settings.SettingsActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds a new draft team repository on each call. It includes its own draft market repository
     * and reads the draft leagues API directly.
     */
    private DraftTeamProcess draftTeamRepository() {
        return ProvideDraftTeamRepositoryFactory.provideDraftTeamRepository(draftDataModule,
                gsonProvider.get(), dataStoreProvider.get(), userSessionProvider.get(), appPreferencesProvider.get(), draftMarketRepository(), draftLeaguesApiEntryPointProvider.get());
    }

    /**
     * Creates a new ServiceFactories and PublicLeaguesView each call and wraps a fresh salary-cap
     * leagues repository.
     */
    private PublicLeaguesPresenter scLeagueDetailPresenter() {
        return PublicLeaguesPresenterFactory.providePublicLeaguesPresenter(new ServiceFactories(),
                new PublicLeaguesView(), scLeaguesRepository(), appSchedulersProvider.get());
    }

    /**
     * Uses setter injection on the instance passed in. networkSetupProvider's singleton, which the
     * HTTP clients capture, is not touched by this method; only the argument gets these four
     * setters.
     */
    @CanIgnoreReturnValue
    private ScNavigationTarget injectNetworkSetup(ScNavigationTarget networkSetup) {
        networkSetup.setConfigProvider(remoteConfigProvider.get());
        networkSetup.setPreferences(appPreferencesProvider.get());
        networkSetup.setStrings(userSessionProvider.get());
        networkSetup.setDataStore(dataStoreProvider.get());
        return networkSetup;
    }

    /**
     * After the base six, only the session and app config are injected.
     */
    @CanIgnoreReturnValue
    private ShareLeagueActivity injectShareLeagueActivity(ShareLeagueActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivityInjector.injectStringResolver(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivityInjector.injectThemeProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds a new match-up repository from the draft market API and Gson. The round and match-up
     * presenters each build their own.
     */
    private MatchUpDataSource draftMatchUpRepository() {
        return ProvideDraftMatchUpRepositoryFactory.provideDraftMatchUpRepository(draftDataModule,
                draftMarketApiEntryPointProvider.get(), gsonProvider.get());
    }

    /**
     * The scoreboard presenter reads both a fresh leagues repository and the leagues API directly,
     * plus session, schedulers and preferences.
     */
    private LeaderBoardsController scTeamScoreboardPresenter() {
        ScLeaguesModule scLeaguesModule = this.scLeaguesModule;
        return ProvideScTeamScoreboardPresenterFactory.provideScTeamScoreboardPresenter(scLeaguesModule,
                scLeaguesRepository(), leaguesApiEntryPointProvider.get(), userSessionProvider.get(), appSchedulersProvider.get(), appPreferencesProvider.get());
    }

    /**
     * The join presenter is injected before the session and app config.
     */
    @CanIgnoreReturnValue
    private JoinCompetitionActivity injectJoinCompetitionActivity(JoinCompetitionActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity_MembersInjector.injectPresenter(activity, joinCompetitionPresenter());
        com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * The sign-in presenter built here carries its own auth, user and competition repositories.
     */
    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity(SignInActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.signin.SignInActivityMembersInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.signin.SignInActivityMembersInjector.injectThemeProvider(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.signin.SignInActivityMembersInjector.injectPresenter(activity, signInPresenter());
        return activity;
    }

    /**
     * Builds a new public leagues repository over the draft leagues API and session.
     */
    private DraftLeagueProcess draftPublicLeaguesRepository() {
        return ProvideDraftPublicLeaguesRepositoryFactory.provideDraftPublicLeaguesRepository(draftLeaguesModule,
                draftLeaguesApiEntryPointProvider.get(), userSessionProvider.get());
    }

    /**
     * Builds a new repository from the salary-cap API, session and remote config. Lobby, create,
     * join, settings, validation, detail and scoreboard presenters each build their own.
     */
    private SalaryCapLeagueRepository scLeaguesRepository() {
        return ProvideScLeaguesRepositoryFactory.provideScLeaguesRepository(scLeaguesModule,
                scApiEntryPointProvider.get(), userSessionProvider.get(), remoteConfigProvider.get());
    }

    /**
     * The selection activity gets no presenter. The leagues fragment inside it receives
     * leagueListPresenter through its own helper.
     */
    @CanIgnoreReturnValue
    private LeagueSelectionActivity injectLeagueSelectionActivity(LeagueSelectionActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.leagues.LeagueSelectionActivityInjector.injectStringResolver(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.leagues.LeagueSelectionActivityInjector.injectThemeProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * A new GoogleApiClient is built on each injection, from the context and the sign-in options,
     * which read remote config.
     */
    @CanIgnoreReturnValue
    private SignInChooserActivity injectSignInChooserActivity(SignInChooserActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.signin.SignInChooserActivityMembersInjector.injectConfigProvider(activity, remoteConfigProvider.get());
        com.tordavio.fantasy.ui.signin.SignInChooserActivityMembersInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.signin.SignInChooserActivityMembersInjector.injectGoogleClient(activity, googleApiClient());
        com.tordavio.fantasy.ui.signin.SignInChooserActivityMembersInjector.injectPresenter(activity, signInChooserPresenter());
        return activity;
    }

    /**
     * Builds the filter presenter over the draft leagues API directly.
     */
    private DraftPublicLeaguesFilterPresenter draftPublicLeaguesFilterPresenter() {
        return ProvideDraftPublicLeaguesFilterPresenterFactory.provideDraftPublicLeaguesFilterPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), draftLeaguesApiEntryPointProvider.get(), userSessionProvider.get());
    }

    /**
     * Builds a new settings presenter over a fresh scTeamRepository.
     */
    private ScTeamSettingsPresenter scTeamSettingsPresenter() {
        ScTeamModule scTeamModule = this.scTeamModule;
        return ProvideScTeamSettingsPresenterFactory.provideScTeamSettingsPresenter(scTeamModule,
                appSchedulersProvider.get(), scTeamRepository(), userSessionProvider.get());
    }

    /**
     * The presenter goes in as the listener, followed by the session and app config.
     */
    @CanIgnoreReturnValue
    private LeaguesFragment injectLeagueListFragment(LeaguesFragment fragment) {
        com.tordavio.fantasy.ui.leagues.LeagueStateInjector.injectListener(fragment, leagueListPresenter());
        com.tordavio.fantasy.ui.leagues.LeagueStateInjector.injectStringResolver(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.leagues.LeagueStateInjector.injectThemeProvider(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * Three shared singletons are injected: session, preferences and app config. No presenter is
     * built.
     */
    @CanIgnoreReturnValue
    private SoccerDrawerFragment injectSoccerDrawerFragment(SoccerDrawerFragment fragment) {
        com.tordavio.fantasy.ui.drawer.SoccerDrawerFragmentInjector.injectLocalizationManager(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.drawer.SoccerDrawerFragmentInjector.injectUserManager(fragment, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.drawer.SoccerDrawerFragmentInjector.injectTeamDataProvider(fragment, appConfigProvider.get());
        return fragment;
    }

    /**
     * The filter process is created by calling the draft leagues module directly. A new
     * DraftPublicLeaguesPresenter2 is created inline on each call.
     */
    private DraftPublicLeaguesPresenter draftPublicLeaguesPresenter() {
        return ProvidesDraftPublicLeaguesPresenterFactory.provideDraftPublicLeaguesPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), new DraftPublicLeaguesPresenter2(), draftPublicLeaguesRepository(),
                draftLeaguesModule.providePublicLeaguesFilterProcess(draftLeaguesApiEntryPointProvider.get(), userSessionProvider.get()));
    }

    /**
     * Delegates to scTeamPresenter, so the history fragment gets a new team presenter separate
     * from any other fragment's.
     */
    private ScTeamPresenter scTeamHistoryPresenter() {
        return scTeamPresenter();
    }

    /**
     * The deep link handler reaches this activity twice, through injectAppSettings and
     * injectDeepLinkResolver; both writes carry the same singleton.
     */
    @CanIgnoreReturnValue
    private LinkActivity injectLinkActivity(LinkActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.common.LinkActivityFieldSetter.injectSessionStore(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.common.LinkActivityFieldSetter.injectDeviceInfo(activity, remoteConfigProvider.get());
        com.tordavio.fantasy.ui.common.LinkActivityFieldSetter.injectDeepLinkResolver(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.common.LinkActivityFieldSetter.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.common.LinkActivityFieldSetter.injectPartnerSettingsRepository(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Receives both rootPresenter and soccerRootPresenter. These are two separately built
     * presenters over nearly the same dependencies, each with its own competition repository.
     */
    @CanIgnoreReturnValue
    private SoccerRootActivity injectSoccerRootActivity(SoccerRootActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectRepository(activity, rootPresenter());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectStrings(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectNavigator(activity, sessionObserverProvider.get());
        com.tordavio.fantasy.ui.base.RootActivityInjector.injectState(activity, remoteConfigProvider.get());
        com.tordavio.fantasy.ui.soccer.SoccerRootActivityMembersInjector.injectPresenter(activity, soccerRootPresenter());
        com.tordavio.fantasy.ui.soccer.SoccerRootActivityMembersInjector.injectThemeProvider(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.soccer.SoccerRootActivityMembersInjector.injectAppPreferences(activity, appPreferencesProvider.get());
        return activity;
    }

    /**
     * Builds a new subs presenter with a draft team repository and a separate draft market
     * repository. Since draftTeamRepository builds its own draft market repository, each call
     * creates two.
     */
    private DraftPlayerPresenter draftSubsTeamBenchPresenter() {
        DraftTeamModule draftTeamModule = this.draftTeamModule;
        return ProvideDraftSubsTeamBenchPresenterFactory.provideDraftSubsTeamBenchPresenter(draftTeamModule,
                draftTeamRepository(), draftMarketRepository(), appSchedulersProvider.get(), userSessionProvider.get());
    }

    /**
     * Builds a new team manager from the salary-cap API, the market, player, lineup and transfer
     * controllers, preferences, session, data store and Gson. Many salary-cap presenters call it.
     */
    private SalaryCapTeamManager scTeamRepository() {
        return ClientProviderFactory2.provide(scMarketModule,
                scApiEntryPointProvider.get(), marketControllerProvider.get(), playerControllerProvider.get(), lineupControllerProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), transferControllerProvider.get(), dataStoreProvider.get(), gsonProvider.get());
    }

    /**
     * The log detail presenter is injected after the session and app config.
     */
    @CanIgnoreReturnValue
    private LogDetailActivity injectLogDetailActivity(LogDetailActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity_MembersInjector.injectPresenter(activity, logDetailPresenter());
        return activity;
    }

    /**
     * splashPresenter goes in through injectUpdateManager. It builds the startup config loader and
     * an API client for each splash injection.
     */
    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.splash.SplashActivityMembersInjector.injectStringResolver(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.splash.SplashActivityMembersInjector.injectUpdateManager(activity, splashPresenter());
        com.tordavio.fantasy.ui.splash.SplashActivityMembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.splash.SplashActivityMembersInjector.injectSettingsStore(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.splash.SplashActivityMembersInjector.injectAnalytics(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Builds a new draft players repository. draftLobbyPresenter and draftTeamPresenter each call
     * it.
     */
    private DraftApiService draftPlayersRepository() {
        return ProvideDraftPlayersRepositoryFactory.provideDraftPlayersRepository(draftDataModule,
                gsonProvider.get(), dataStoreProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), draftLeaguesApiEntryPointProvider.get());
    }

    /**
     * Pairs a fresh team manager with the transfer-side market repository. Both objects therefore
     * share the transfer controller singleton.
     */
    private ScTransferPlayersPresenter scTransferPlayersPresenter() {
        ScMarketModule scMarketModule = this.scMarketModule;
        return ProvideScTransferPlayersPresenterFactory.provideScTransferPlayersPresenter(scMarketModule,
                scTeamRepository(), scTransferMarketRepository(), appSchedulersProvider.get(), userSessionProvider.get());
    }

    /**
     * The injector class is used unqualified, so it resolves from this package or an import.
     */
    @CanIgnoreReturnValue
    private LogsFragment injectLogsFragment(LogsFragment fragment) {
        LogsFragment_MembersInjector.injectPresenter(fragment, logsPresenter());
        LogsFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * The terms presenter carries its own auth, user and competition repositories.
     */
    @CanIgnoreReturnValue
    private TermsAndConditionsActivity injectTermsAndConditionsActivity(TermsAndConditionsActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity_MembersInjector.injectPresenter(activity, termsPresenter());
        return activity;
    }

    /**
     * Builds the team presenter from schedulers, session, fresh team and players repositories, and
     * the shared draft clock.
     */
    private DraftTeamPresenter draftTeamPresenter() {
        DraftTeamModule draftTeamModule = this.draftTeamModule;
        return ProvideDraftTeamPresenterFactory.provideDraftTeamPresenter(draftTeamModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftTeamRepository(), draftPlayersRepository(),
                draftClockProvider.get());
    }

    /**
     * Builds a new confirm presenter over a fresh team manager.
     */
    private ScTransfersConfirmPresenter scTransfersConfirmPresenter() {
        ScTeamModule scTeamModule = this.scTeamModule;
        return ProvideScTransfersConfirmPresenterFactory.provideScTransfersConfirmPresenter(scTeamModule,
                appSchedulersProvider.get(), scTeamRepository());
    }

    /**
     * Direct field writes, so these fields must be visible to this package. The presenter is built
     * over a fresh news repository.
     */
    @CanIgnoreReturnValue
    private PlayerDetailFragment injectPlayerDetailFragment(PlayerDetailFragment fragment) {
        fragment.presenter = playerDetailPresenter();
        fragment.appPreferences = appPreferencesProvider.get();
        fragment.userSession = userSessionProvider.get();
        fragment.appConfig = appConfigProvider.get();
        return fragment;
    }

    /**
     * Receives only the six base injections. The video player has no screen-specific dependency
     * here.
     */
    @CanIgnoreReturnValue
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        return activity;
    }

    /**
     * Builds the confirmation presenter from schedulers, session, the draft leagues API and the
     * data store.
     */
    private DraftTransferConfirmationPresenter draftTransferConfirmationPresenter() {
        DraftLeaguesModule draftLeaguesModule = this.draftLeaguesModule;
        return ProvideDraftTransferConfirmationPresenterFactory.provideDraftTransferConfirmationPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftLeaguesApiEntryPointProvider.get(), dataStoreProvider.get());
    }

    /**
     * Builds the from-market presenter over the transfer-side market repository.
     */
    private TransferPresenter scTransfersFromMarketPresenter() {
        return ProvideScTransfersFromMarketPresenterFactory.provideScTransfersFromMarketPresenter(scMarketModule,
                appSchedulersProvider.get(), scTransferMarketRepository(), userSessionProvider.get());
    }

    /**
     * The onboarding presenter goes in first. It reads only preferences.
     */
    @CanIgnoreReturnValue
    private OnboardingGameModelsPagerActivity injectOnboardingGameModelsPagerActivity(OnboardingGameModelsPagerActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivityInjector.injectPresenter(activity, onboardingPresenter());
        com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivityInjector.injectStringResolver(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivityInjector.injectThemeProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Preferences and remote config reach this activity both through the base calls and again
     * through its own injector; the instances are the same singletons.
     */
    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.webview.WebViewActivity_MembersInjector.injectAppPreferences(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.webview.WebViewActivity_MembersInjector.injectRemoteConfig(activity, remoteConfigProvider.get());
        com.tordavio.fantasy.ui.webview.WebViewActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * draftClockProvider.get() is called twice, once for DraftSearchRepository and once as the
     * last argument. Both calls return the same clock instance.
     */
    private DraftTransferInteractor draftTransferPresenter() {
        return ServiceProviderFactory2.provide(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftTeamRepository(), draftMarketRepository(),
                new DraftSearchRepository(dataStoreProvider.get(), draftClockProvider.get(), userSessionProvider.get()),
                draftClockProvider.get());
    }

    /**
     * Builds a new transfers presenter from the teams repository, a team manager, the
     * transfer-side market repository, session, schedulers and preferences.
     */
    private ScTransfersPresenter scTransfersPresenter() {
        ScTeamModule scTeamModule = this.scTeamModule;
        return ProvideScTransfersPresenterFactory.provideScTransfersPresenter(scTeamModule,
                scTeamsRepository(), appSchedulersProvider.get(), userSessionProvider.get(), scTeamRepository(), scTransferMarketRepository(),
                appPreferencesProvider.get());
    }

    /**
     * Assigns the provider, not an instance. The listener controls when the dispatcher is first
     * created.
     */
    @CanIgnoreReturnValue
    private DraftEventListener injectDraftEventListener(DraftEventListener listener) {
        listener.eventDispatcherProvider = draftEventDispatcherProvider;
        return listener;
    }

    /**
     * Only the session is injected into the classic model wizard fragment.
     */
    @CanIgnoreReturnValue
    private WizardClassicModelFragment injectWizardClassicModelFragment(WizardClassicModelFragment fragment) {
        com.tordavio.fantasy.ui.wizard.WizardClassicModelFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * Builds a new waiver presenter over a fresh draft team repository.
     */
    private DraftWaiverPresenter draftWaiverPresenter() {
        DraftLeaguesModule draftLeaguesModule = this.draftLeaguesModule;
        return ProvideDraftWaiverPresenterFactory.provideDraftWaiverPresenter(draftLeaguesModule,
                appSchedulersProvider.get(), userSessionProvider.get(), draftTeamRepository());
    }

    /**
     * Calls the same static method that authRepositoryFactory wraps, with the current instances
     * from each provider. Every call builds anew.
     */
    private AuthService authRepository() {
        return ProvideAuthRepositoryFactory.provideAuthRepository(signInModule,
                tokenApiEntryPointProvider.get(), userSessionProvider.get(), remoteConfigProvider.get(), appPreferencesProvider.get());
    }

    /**
     * The phone validation presenter goes in through assignValidationService, before the session
     * and app config.
     */
    @CanIgnoreReturnValue
    private PhoneValidationActivity injectPhoneValidationActivity(PhoneValidationActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.phone_validation.PhoneValidationFieldSetters.assignValidationService(activity, phoneValidationPresenter());
        com.tordavio.fantasy.ui.phone_validation.PhoneValidationFieldSetters.assignStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.phone_validation.PhoneValidationFieldSetters.assignSessionProvider(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Only the session is injected into the draft model wizard fragment.
     */
    @CanIgnoreReturnValue
    private WizardDraftModelFragment injectWizardDraftModelFragment(WizardDraftModelFragment fragment) {
        com.tordavio.fantasy.ui.wizard.WizardDraftModelFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * Builds a new client on each call from the sign-in module, the context and fresh sign-in
     * options.
     */
    private GoogleApiClient googleApiClient() {
        return ProvideGoogleApiClientFactory.provideGoogleApiClient(signInModule, contextProvider.get(),
                googleSignInOptions());
    }

    /**
     * Builds a new chooser presenter with its own auth, user and competition repositories plus the
     * shared user API, preferences, session and schedulers.
     */
    private SignInChooserPresenter signInChooserPresenter() {
        SignInModule signInModule = this.signInModule;
        return ProvideSignInChooserPresenterFactory.provideSignInChooserPresenter(signInModule,
                authRepository(), userRepository(), userApiEntryPointProvider.get(), competitionRepository(), appPreferencesProvider.get(), userSessionProvider.get(), appSchedulersProvider.get());
    }

    /**
     * The card presenter goes in first, followed by the session, preferences and app config.
     */
    @CanIgnoreReturnValue
    private PlayerCardActivity injectPlayerCardActivity(PlayerCardActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.player.card.PlayerCardActivity_MembersInjector.injectPresenter(activity, playerCardPresenter());
        com.tordavio.fantasy.ui.player.card.PlayerCardActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.player.card.PlayerCardActivity_MembersInjector.injectAppPreferences(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.player.card.PlayerCardActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Only the session is injected into the game models wizard fragment.
     */
    @CanIgnoreReturnValue
    private WizardGameModelsFragment injectWizardGameModelsFragment(WizardGameModelsFragment fragment) {
        com.tordavio.fantasy.ui.wizard.WizardGameModelsFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        return fragment;
    }

    /**
     * Builds new sign-in options from the sign-in module and remote config. googleApiClient is the
     * caller.
     */
    private GoogleSignInOptions googleSignInOptions() {
        return ProvideGoogleSignInOptionsFactory.provideGoogleSignInOptions(signInModule, remoteConfigProvider.get());
    }

    /**
     * Same dependency list as signInChooserPresenter but a different factory. The sign-in screen
     * and the chooser each build their own repositories.
     */
    private SignInPresenter signInPresenter() {
        SignInModule signInModule = this.signInModule;
        return ProvideSignInPresenterFactory.provideSignInPresenter(signInModule,
                authRepository(), userRepository(), userApiEntryPointProvider.get(), competitionRepository(), appPreferencesProvider.get(), userSessionProvider.get(), appSchedulersProvider.get());
    }

    /**
     * The stats presenter is injected first. It reads the market-controller side market
     * repository.
     */
    @CanIgnoreReturnValue
    private PlayerStatsActivity injectPlayerStatsActivity(PlayerStatsActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity_MembersInjector.injectPresenter(activity, playerStatsPresenter());
        com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
        return activity;
    }

    /**
     * Only the session and app config are injected.
     */
    @CanIgnoreReturnValue
    private WizardSelectGameModelFragment injectWizardSelectGameModelFragment(WizardSelectGameModelFragment fragment) {
        com.tordavio.fantasy.ui.wizard.WizardSelectGameModelFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        com.tordavio.fantasy.ui.wizard.WizardSelectGameModelFragment_MembersInjector.injectAppConfig(fragment, appConfigProvider.get());
        return fragment;
    }

    private DraftTeamProcess draftWaiversRepository() {
        return ProvideDraftWaiversRepositoryFactory.provideDraftWaiversRepository(draftDataModule,
                gsonProvider.get(), dataStoreProvider.get(), userSessionProvider.get(), appPreferencesProvider.get(), draftMarketRepository(), draftLeaguesApiEntryPointProvider.get());
    }

    /**
     * Nine dependencies, the same set rootPresenter takes but in a different argument order. Each
     * call builds a new competition repository.
     */
    private SoccerRootPresenter soccerRootPresenter() {
        return ProvideSoccerRootPresenterFactory.provideSoccerRootPresenter(rootModule,
                userSessionProvider.get(), appConfigProvider.get(), userApiEntryPointProvider.get(), competitionRepository(), appPreferencesProvider.get(), deepLinkHandlerProvider.get(), appSchedulersProvider.get(), remoteConfigProvider.get(), pgApiEntryPointProvider.get());
    }

    /**
     * After the base six, preferences, session and app config go through PremiumActivityInjector.
     * No presenter is built.
     */
    @CanIgnoreReturnValue
    private PremiumActivity injectPremiumActivity(PremiumActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.premium.PremiumActivityInjector.injectNavigator(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.premium.PremiumActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.premium.PremiumActivityInjector.injectPresenter(activity, appConfigProvider.get());
        return activity;
    }

    private BaseScRepository scPlayersRepository() {
        return ProvideScPlayersRepositoryFactory.provideScPlayersRepository(playerModule,
                playerApiEntryPointProvider.get(), userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get(), marketControllerProvider.get());
    }

    /**
     * Combines the startup config loader, an API client built from the splash module, and the
     * schedulers. Both helpers are created fresh on each call.
     */
    private LoginFlowController splashPresenter() {
        SplashModule splashModule = this.splashModule;
        return ProvideSplashPresenterFactory.provideSplashPresenter(splashModule, initialConfigRepository(),
                ApiClientFactory.provide(splashModule, initialApiEntryPointProvider.get(), userSessionProvider.get(), appPreferencesProvider.get()),
                appSchedulersProvider.get());
    }

    /**
     * Direct field writes of the session, preferences and deep link handler. No presenter is
     * built.
     */
    @CanIgnoreReturnValue
    private PremiumLoungeFragment injectHomeFragment(PremiumLoungeFragment fragment) {
        fragment.translationsManager = userSessionProvider.get();
        fragment.premiumRepository = appPreferencesProvider.get();
        fragment.deepLinkHandler = deepLinkHandlerProvider.get();
        return fragment;
    }

    /**
     * Builds the purchase presenter from the subscription service, session, preferences, user API,
     * a fresh competition repository and the schedulers.
     */
    private PurchasePresenter inAppPurchasesPresenter() {
        InAppPurchasesModule inAppPurchasesModule = this.inAppPurchasesModule;
        return ProvideInAppPurchasesPresenterFactory.provideInAppPurchasesPresenter(inAppPurchasesModule,
                pgApiEntryPointProvider.get(), userSessionProvider.get(), appPreferencesProvider.get(), userApiEntryPointProvider.get(), competitionRepository(), appSchedulersProvider.get());
    }

    private SalaryCapTeamManager scLineupRepository() {
        return ClientProviderFactory2.provide(scMarketModule,
                scApiEntryPointProvider.get(), marketControllerProvider.get(), playerControllerProvider.get(), lineupControllerProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), transferControllerProvider.get(), dataStoreProvider.get(), gsonProvider.get());
    }

    /**
     * The injector class is used unqualified. Only the session and preferences are injected.
     */
    @CanIgnoreReturnValue
    private MatchesFragment injectMatchesFragment(MatchesFragment fragment) {
        MatchesFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
        MatchesFragment_MembersInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
        return fragment;
    }

    private ConfigLoader startupRepository() {
        return GsonServiceFactory.provide(splashModule,
                initialApiEntryPointProvider.get(), dataStoreProvider.get(), playerApiEntryPointProvider.get(),
                gsonProvider.get(), userSessionProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Built on the account module, but it takes the same auth, user and competition repositories
     * as the sign-in presenters.
     */
    private TermsPresenter termsPresenter() {
        AccountModule accountModule = this.accountModule;
        return ProvideTermsPresenterFactory.provideTermsPresenter(accountModule,
                authRepository(), userRepository(), userApiEntryPointProvider.get(), competitionRepository(), appPreferencesProvider.get(), userSessionProvider.get(), appSchedulersProvider.get());
    }

    /**
     * The profile presenter carries its own auth repository and the shared avatar manager.
     */
    @CanIgnoreReturnValue
    private ProfileActivity injectProfileActivity(ProfileActivity activity) {
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAnalytics(activity, analyticsTrackerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectTracker(activity, connectivityCheckerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAdsManager(activity, adsManagerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectSession(activity, appConfigProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectAppSettings(activity, deepLinkHandlerProvider.get());
        com.tordavio.fantasy.ui.base.BaseActivityInjector.injectUserManager(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.profile.ProfileActivityInjector.injectNavigator(activity, appPreferencesProvider.get());
        com.tordavio.fantasy.ui.profile.ProfileActivityInjector.injectStringProvider(activity, userSessionProvider.get());
        com.tordavio.fantasy.ui.profile.ProfileActivityInjector.injectPresenter(activity, profilePresenter());
        return activity;
    }

    /**
     * Builds a new presenter from schedulers and a fresh competition repository.
     */
    private InsertTokenPresenter insertTokenPresenter() {
        return ProvideInsertTokenPresenterFactory.provideInsertTokenPresenter(insertTokenModule,
                appSchedulersProvider.get(), competitionRepository());
    }

    private SalaryCapTeamManager scTransfersRepository() {
        return ClientProviderFactory2.provide(scMarketModule,
                scApiEntryPointProvider.get(), marketControllerProvider.get(), playerControllerProvider.get(), lineupControllerProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), transferControllerProvider.get(), dataStoreProvider.get(), gsonProvider.get());
    }

    @Override
    public void inject(DraftWaiversOrderFragment fragment) {
        injectDraftWaiversOrderFragment(fragment);
    }

    @Override
    public void inject(SoccerRootActivity activity) {
        // Forwards to the soccer root helper, which builds two root-style presenters.
        injectSoccerRootActivity(activity);
    }

    @Override
    public void inject(ScCreatePrivateLeagueActivity activity) {
        injectScCreatePrivateLeagueActivity(activity);
    }

    @Override
    public void inject(DraftJoinCreateLeagueActivity activity) {
        injectDraftJoinCreateLeagueActivity(activity);
    }

    @Override
    public void inject(ScCreateTeamDataActivity activity) {
        injectScCreateTeamDataActivity(activity);
    }

    @Override
    public void inject(DraftHomeFragment fragment) {
        // DraftHomeFragment is filled by the helper named for the draft lobby.
        injectDraftLobbyFragment(fragment);
    }

    @Override
    public void inject(DraftMatchUpActivity activity) {
        injectDraftMatchUpActivity(activity);
    }

    @Override
    public void inject(WizardGameModelsFragment fragment) {
        injectWizardGameModelsFragment(fragment);
    }

    @Override
    public void inject(DraftTransferActivity activity) {
        injectDraftTransferActivity(activity);
    }

    @Override
    public void inject(LeaguesFragment fragment) {
        // LeaguesFragment is filled by the helper named for the league list.
        injectLeagueListFragment(fragment);
    }

    @Override
    public void inject(ScTransferPlayersActivity activity) {
        injectScTransferPlayersActivity(activity);
    }

    @Override
    public void inject(OnboardingGameModelsPagerActivity activity) {
        injectOnboardingGameModelsPagerActivity(activity);
    }

    @Override
    public void inject(PhoneValidationActivity activity) {
        injectPhoneValidationActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(DraftLeagueSummaryFragment fragment) {
        injectDraftLeagueSummaryFragment(fragment);
    }

    @Override
    public void inject(ScLobbyActivity activity) {
        injectScLobbyActivity(activity);
    }

    @Override
    public void inject(FilterSimpleItemDialogFragment fragment) {
        // The filter dialog fragment is filled by the helper named for filters.
        injectFiltersFragment(fragment);
    }

    @Override
    public void inject(ScLeagueSettingsActivity activity) {
        injectScLeagueSettingsActivity(activity);
    }

    @Override
    public void inject(AccountSelectableListActivity activity) {
        injectAccountSelectableListActivity(activity);
    }

    @Override
    public void inject(FiltersActivity activity) {
        injectFiltersActivity(activity);
    }

    @Override
    public void inject(ScLobbyFragment fragment) {
        // ScLobbyFragment is filled by the lobby leagues helper.
        injectScLobbyLeaguesFragment(fragment);
    }

    @Override
    public void inject(InsertTokenActivity activity) {
        injectInsertTokenActivity(activity);
    }

    @Override
    public void inject(WizardSelectGameModelFragment fragment) {
        injectWizardSelectGameModelFragment(fragment);
    }

    @Override
    public void inject(DraftTeamFragment fragment) {
        injectDraftTeamFragment(fragment);
    }

    @Override
    public void inject(ScTransfersFieldFragment fragment) {
        injectScTransfersFieldFragment(fragment);
    }

    @Override
    public void inject(DraftTeamTableFragment fragment) {
        injectDraftTeamTableFragment(fragment);
    }

    @Override
    public void inject(ScCreateTeamSelectPlayersActivity activity) {
        injectScCreateTeamSelectPlayersActivity(activity);
    }

    @Override
    public void inject(LinkActivity activity) {
        injectLinkActivity(activity);
    }

    @Override
    public void inject(DeepLinkDispatchActivity activity) {
        // The only activity entry that skips the six base injections.
        injectDeepLinkDispatchActivity(activity);
    }

    @Override
    public void inject(DraftWaiversActiveFragment fragment) {
        injectDraftWaiversActiveFragment(fragment);
    }

    @Override
    public void inject(InfoFragment fragment) {
        // InfoFragment is filled by the helper named for the promo dialog.
        injectPromoDialogFragment(fragment);
    }

    @Override
    public void inject(ScTeamSettingsActivity activity) {
        injectScTeamSettingsActivity(activity);
    }

    @Override
    public void inject(ScTransfersConfirmActivity activity) {
        injectScTransfersConfirmActivity(activity);
    }

    @Override
    public void inject(WizardClassicModelFragment fragment) {
        injectWizardClassicModelFragment(fragment);
    }

    @Override
    public void inject(JoinCompetitionActivity activity) {
        injectJoinCompetitionActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
        injectAboutActivity(activity);
    }

    @Override
    public void inject(ShareLeagueActivity activity) {
        injectShareLeagueActivity(activity);
    }

    @Override
    public void inject(ScPrivateLeagueJoinActivity activity) {
        injectScPrivateLeagueJoinActivity(activity);
    }

    @Override
    public void inject(RootActivity activity) {
        injectRootActivity(activity);
    }

    @Override
    public void inject(ScTeamLeaguesFragment fragment) {
        // ScTeamLeaguesFragment is filled by the helper named for the league detail.
        injectScLeagueDetailFragment(fragment);
    }

    @Override
    public void inject(SignInActivity activity) {
        injectSignInActivity(activity);
    }

    @Override
    public void inject(DraftCreateLeagueDataActivity activity) {
        injectDraftCreateLeagueDataActivity(activity);
    }

    @Override
    public void inject(ScTransfersTableFragment fragment) {
        injectScTransfersTableFragment(fragment);
    }

    @Override
    public void inject(WizardDraftModelFragment fragment) {
        injectWizardDraftModelFragment(fragment);
    }

    @Override
    public void inject(DraftPublicLeaguesFilterActivity activity) {
        injectDraftPublicLeaguesFilterActivity(activity);
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
        injectVideoPlayerActivity(activity);
    }

    @Override
    public void inject(ScTeamSharedActivity activity) {
        injectScTeamSharedActivity(activity);
    }

    @Override
    public void inject(DraftEventListener listener) {
        // Only the dispatcher provider is handed to the listener; no dispatcher is created at this
        // point.
        injectDraftEventListener(listener);
    }

    @Override
    public void inject(ScNavigationTarget networkSetup) {
        // Fills the ScNavigationTarget passed in, which may or may not be the instance held by
        // networkSetupProvider.
        injectNetworkSetup(networkSetup);
    }

    @Override
    public void inject(DraftCurrentRoundFragment fragment) {
        injectDraftCurrentRoundFragment(fragment);
    }

    @Override
    public void inject(WebViewActivity activity) {
        injectWebViewActivity(activity);
    }

    @Override
    public void inject(ScTeamSharedFragment fragment) {
        // ScTeamSharedFragment is filled by the helper named for team history.
        injectScTeamHistoryFragment(fragment);
    }

    @Override
    public void inject(DraftMarketActivity activity) {
        injectDraftMarketActivity(activity);
    }

    @Override
    public void inject(ScTransfersFromMarketActivity activity) {
        injectScTransfersFromMarketActivity(activity);
    }

    @Override
    public void inject(TermsAndConditionsActivity activity) {
        injectTermsAndConditionsActivity(activity);
    }

    @Override
    public void inject(ScTeamSubsBenchActivity activity) {
        injectScTeamSubsBenchActivity(activity);
    }

    @Override
    public void inject(ScCreateTeamFieldFragment fragment) {
        injectScCreateTeamFieldFragment(fragment);
    }

    @Override
    public void inject(ScTeamTableFragment fragment) {
        injectScTeamTableFragment(fragment);
    }

    @Override
    public void inject(PlayerStatsActivity activity) {
        injectPlayerStatsActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(LogsFragment fragment) {
        injectLogsFragment(fragment);
    }

    @Override
    public void inject(ScTeamScoreboardActivity activity) {
        injectScTeamScoreboardActivity(activity);
    }

    @Override
    public void inject(PlayerDetailFragment fragment) {
        injectPlayerDetailFragment(fragment);
    }

    @Override
    public void inject(DraftWaiverFragment fragment) {
        injectDraftWaiverFragment(fragment);
    }

    @Override
    public void inject(ScTeamLeagueValidationActivity activity) {
        injectScTeamLeagueValidationActivity(activity);
    }

    @Override
    public void inject(MediaFragment fragment) {
        // MediaFragment is filled by the helper named for the transfers overview.
        injectScTransfersOverviewFragment(fragment);
    }

    @Override
    public void inject(ScTeamFragment fragment) {
        injectScTeamFragment(fragment);
    }

    @Override
    public void inject(PremiumActivity activity) {
        injectPremiumActivity(activity);
    }

    @Override
    public void inject(ScAvailableTeamsSelectionActivity activity) {
        injectScAvailableTeamsSelectionActivity(activity);
    }

    @Override
    public void inject(DraftTeamFieldFragment fragment) {
        injectDraftTeamFieldFragment(fragment);
    }

    @Override
    public void inject(SignInChooserActivity activity) {
        injectSignInChooserActivity(activity);
    }

    @Override
    public void inject(DraftMatchUpFragment fragment) {
        injectDraftMatchUpFragment(fragment);
    }

    @Override
    public void inject(DraftCreateTeamDataActivity activity) {
        injectDraftCreateTeamDataActivity(activity);
    }

    @Override
    public void inject(ScTeamFieldFragment fragment) {
        injectScTeamFieldFragment(fragment);
    }

    @Override
    public void inject(TordaVioApplication application) {
        // The application entry; only the lifecycle observer is injected.
        injectTordaVioApplication(application);
    }

    @Override
    public void inject(InstallReferrer referrer) {
        injectInstallReferrer(referrer);
    }

    @Override
    public void inject(ScCreateTeamScMarketPlayersActivity activity) {
        injectScCreateTeamScMarketPlayersActivity(activity);
    }

    @Override
    public void inject(DraftSubsTeamBenchActivity activity) {
        injectDraftSubsTeamBenchActivity(activity);
    }

    @Override
    public void inject(DraftTransferConfirmationActivity activity) {
        injectDraftTransferConfirmationActivity(activity);
    }

    @Override
    public void inject(LogDetailActivity activity) {
        injectLogDetailActivity(activity);
    }

    @Override
    public void inject(ScTransfersFragment fragment) {
        injectScTransfersFragment(fragment);
    }

    @Override
    public void inject(MatchesFragment fragment) {
        injectMatchesFragment(fragment);
    }

    @Override
    public void inject(LeagueSelectionActivity activity) {
        injectLeagueSelectionActivity(activity);
    }

    @Override
    public void inject(ScLeaguesFragment fragment) {
        injectScLeaguesFragment(fragment);
    }

    @Override
    public void inject(ScTeamDetailActivity activity) {
        injectScTeamDetailActivity(activity);
    }

    @Override
    public void inject(PlayerCardActivity activity) {
        injectPlayerCardActivity(activity);
    }

    @Override
    public void inject(ScCreateTeamTableFragment fragment) {
        injectScCreateTeamTableFragment(fragment);
    }

    @Override
    public void inject(SoccerDrawerFragment fragment) {
        injectSoccerDrawerFragment(fragment);
    }

    @Override
    public void inject(DraftMatchUpTeamFragment fragment) {
        injectDraftMatchUpTeamFragment(fragment);
    }

    @Override
    public void inject(ScAllPlayersMarketActivity activity) {
        injectScAllPlayersMarketActivity(activity);
    }

    @Override
    public void inject(InAppPurchasesActivity activity) {
        injectInAppPurchasesActivity(activity);
    }

    @Override
    public void inject(DraftPublicLeaguesActivity activity) {
        injectDraftPublicLeaguesActivity(activity);
    }

    @Override
    public void inject(PremiumLoungeFragment fragment) {
        // PremiumLoungeFragment is filled by the helper named for the home fragment.
        injectHomeFragment(fragment);
    }

    @Override
    public void inject(AccountActivity activity) {
        injectAccountActivity(activity);
    }

    /**
     * Returns the same remote config instance that the screens receive. On the first call it
     * creates that instance, along with the context, Gson and preferences it depends on.
     */
    @Override
    public ConfigProvider getRemoteConfig() {
        return remoteConfigProvider.get();
    }

    @Override
    public void inject(ProfileActivity activity) {
        injectProfileActivity(activity);
    }

    @Override
    public void inject(MarketNavigationTarget target) {
        // The only injection written inline with FieldBinder. The target receives just the
        // session.
        FieldBinder.bindSecondary(target, userSessionProvider.get());
    }

    @Override
    public void inject(PremiumSubscribedFragment fragment) {
        // Inline direct field writes. The premium subscribed fragment gets the session and
        // preferences, and no presenter.
        fragment.translationManager = userSessionProvider.get();
        fragment.userManager = appPreferencesProvider.get();
    }

    @Override
    public void inject(ScHomeFragment fragment) {
        // The app config and session are written directly. The session goes into the field named
        // adManager.
        fragment.appConfig = appConfigProvider.get();
        fragment.adManager = userSessionProvider.get();
        // The presenter is built inline on every injection, with a new SalaryCapHomeModule,
        // ScHomeModule and LeaguesProcess. Besides those it takes a fresh team manager, a home
        // repository over the player controller and a fresh news repository.
        fragment.presenter = new HomeScPresenter(SalaryCapHomePresenterProvider.provideSalaryCapHomePresenter(new SalaryCapHomeModule()),
                appSchedulersProvider.get(), userSessionProvider.get(), scTeamRepository(),
                new LeaguesProcess(leaguesApiEntryPointProvider.get(), userSessionProvider.get()),
                ScHomeRepositoryFactory.provideScHomeRepository(new ScHomeModule(), playerApiEntryPointProvider.get(),
                        userSessionProvider.get(), dataStoreProvider.get(), gsonProvider.get(), playerControllerProvider.get()),
                newsRepository(), appPreferencesProvider.get());
    }

    /**
     * Private, so only Builder.build constructs the component. The two initialize steps must run
     * in this order.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Holds one field per module. Only appModule has a setter, so every other module always ends
     * up as the default that build() creates.
     */
    public static final class Builder {
        private ScTransfersModule scTransfersModule;
        private PlayerDetailModule playerDetailModule;
        private DraftLobbyModule draftLobbyModule;
        private PhoneValidationModule phoneValidationModule;
        private AppModule appModule;
        private DataApiModule dataApiModule;
        private PreferencesModule preferencesModule;
        private RemoteConfigModule remoteConfigModule;
        private StorageModule storageModule;
        private SignInModule signInModule;
        private SplashModule splashModule;
        private AccountModule accountModule;
        private CompetitionModule competitionModule;
        private RootModule rootModule;
        private ScMarketModule scMarketModule;
        private DraftServiceModule draftServiceModule;
        private PlayerModule playerModule;
        private ScLeaguesModule scLeaguesModule;
        private DraftTeamModule draftTeamModule;
        private DraftDataModule draftDataModule;
        private ScTeamModule scTeamModule;
        private OnboardingModule onboardingModule;
        private ScAvailableTeamsModule scAvailableTeamsModule;
        private DraftLeaguesModule draftLeaguesModule;
        private LeagueSelectionModule leagueSelectionModule;
        private InsertTokenModule insertTokenModule;
        private JoinCompetitionModule joinCompetitionModule;
        private AboutModule aboutModule;
        private LogsModule logsModule;
        private InAppPurchasesModule inAppPurchasesModule;

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null module. Calling this
         * again replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        /**
         * Throws IllegalStateException when appModule was never set, naming the missing class.
         * Each call returns a new component with its own DoubleCheck providers, so two builds
         * yield two separate sets of shared instances.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Each missing module is replaced by a new default instance. With appModule required,
            // that covers 29 of the 30 module fields.
            if (dataApiModule == null) {
                dataApiModule = new DataApiModule();
            }
            if (preferencesModule == null) {
                preferencesModule = new PreferencesModule();
            }
            if (remoteConfigModule == null) {
                remoteConfigModule = new RemoteConfigModule();
            }
            if (storageModule == null) {
                storageModule = new StorageModule();
            }
            if (signInModule == null) {
                signInModule = new SignInModule();
            }
            if (splashModule == null) {
                splashModule = new SplashModule();
            }
            if (accountModule == null) {
                accountModule = new AccountModule();
            }
            if (competitionModule == null) {
                competitionModule = new CompetitionModule();
            }
            if (rootModule == null) {
                rootModule = new RootModule();
            }
            if (scMarketModule == null) {
                scMarketModule = new ScMarketModule();
            }
            if (draftServiceModule == null) {
                draftServiceModule = new DraftServiceModule();
            }
            if (playerModule == null) {
                playerModule = new PlayerModule();
            }
            if (scLeaguesModule == null) {
                scLeaguesModule = new ScLeaguesModule();
            }
            if (draftTeamModule == null) {
                draftTeamModule = new DraftTeamModule();
            }
            if (draftDataModule == null) {
                draftDataModule = new DraftDataModule();
            }
            if (scTeamModule == null) {
                scTeamModule = new ScTeamModule();
            }
            if (onboardingModule == null) {
                onboardingModule = new OnboardingModule();
            }
            if (scAvailableTeamsModule == null) {
                scAvailableTeamsModule = new ScAvailableTeamsModule();
            }
            if (draftLeaguesModule == null) {
                draftLeaguesModule = new DraftLeaguesModule();
            }
            if (leagueSelectionModule == null) {
                leagueSelectionModule = new LeagueSelectionModule();
            }
            if (insertTokenModule == null) {
                insertTokenModule = new InsertTokenModule();
            }
            if (joinCompetitionModule == null) {
                joinCompetitionModule = new JoinCompetitionModule();
            }
            if (aboutModule == null) {
                aboutModule = new AboutModule();
            }
            if (logsModule == null) {
                logsModule = new LogsModule();
            }
            if (inAppPurchasesModule == null) {
                inAppPurchasesModule = new InAppPurchasesModule();
            }
            if (scTransfersModule == null) {
                scTransfersModule = new ScTransfersModule();
            }
            if (playerDetailModule == null) {
                playerDetailModule = new PlayerDetailModule();
            }
            if (draftLobbyModule == null) {
                draftLobbyModule = new DraftLobbyModule();
            }
            if (phoneValidationModule == null) {
                phoneValidationModule = new PhoneValidationModule();
            }
            // The defaults must be filled before this call, because initialize reads the builder's
            // module fields directly.
            return new DaggerAppComponent(this);
        }

        /**
         * Private, so builder() is the only way to create a Builder.
         */
        private Builder() {}
    }
}
