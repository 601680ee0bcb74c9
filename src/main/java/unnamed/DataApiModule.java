/*
 * Factory methods that assemble the app's network layer. Four configs pair a URL from
 * ConfigProvider with an API key from a config source, registries and clients are built from those
 * configs, and typed API wrappers are created from the registries. Two RetrofitClients are kept
 * apart by name: AUTH_CLIENT has no authenticator and feeds most config sources, while GAME_CLIENT
 * carries an RFAuthenticator whose handler reaches back to AUTH_CLIENT through TokenService and
 * AuthApi. ApiConfig depends on GameConfigSource, so the main ApiServiceRegistry can only be built
 * after the authenticated game client exists.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.auth.OAuthTokenUtils;
import com.tordavio.fantasy.data.api.auth.RFAuthenticator;
import com.tordavio.fantasy.data.api.auth.RFAuthenticatorHandler;
import com.tordavio.fantasy.data.api.configs.ApiConfig;
import com.tordavio.fantasy.data.api.configs.AuthConfig;
import com.tordavio.fantasy.data.api.configs.InitialConfig;
import com.tordavio.fantasy.data.api.configs.PgConfig;

import javax.inject.Named;
import javax.inject.Singleton;

public class DataApiModule {

    /** Providers - provide api configurations **/
    @Singleton InitialConfig provideInitialConfig(ConfigProvider configProvider, InitialConfigSource configSource){
        // InitialConfig, ApiConfig and AuthConfig all read "api.url" and differ only in which
        // config source supplies the API key.
        return new InitialConfig(configProvider.get("api.url"), configSource.getApiKey());
    }

    @Singleton ApiConfig provideApiConfig(ConfigProvider configProvider, GameConfigSource configSource){
        return new ApiConfig(configProvider.get("api.url"), configSource.getApiKey());
    }

    @Singleton AuthConfig provideAuthConfig(ConfigProvider configProvider, AuthConfigSource configSource) {
        return new AuthConfig(configProvider.get("api.url"), configSource.getApiKey());
    }

    @Singleton PgConfig providePgConfig(ConfigProvider configProvider, PgConfigSource configSource) {
        // The only config read from "pgapi.url", so PgClient and the SubscriptionService built on
        // it may point at a different host than the other registries.
        return new PgConfig(configProvider.get("pgapi.url"), configSource.getApiKey());
    }

    /** Helpers - general helper classes for the API module **/
    ApiHelper provideApiHelper() {
        // Unscoped, like the preferences helper and the model and item factories below.
        return new ApiHelper();
    }

    PreferencesHelper providePreferencesHelper(AppPreferences preferences){
        return new PreferencesHelper(preferences);
    }

    /** Factories **/
    @Singleton ClientFactory provideClientFactory() {
        // This singleton factory is the one the initial and API registries call create(2) on.
        return new ClientFactory();
    }

    ModelFactory provideModelFactory(){
        return new ModelFactory();
    }

    ItemFactory provideItemFactory() {
        return new ItemFactory();
    }

    /** Clients **/
    @Singleton ScNavigationTarget provideNavigationTarget(Context context){
        return new ScNavigationTarget(context);
    }

    /**
     * Built without an authenticator, unlike GAME_CLIENT; AuthApi and the auth, Pg and initial
     * config sources are created from it.
     */
    @Named("AUTH_CLIENT") @Singleton RetrofitClient provideAuthClient(ScNavigationTarget client){
        return new RetrofitClient(client);
    }

    @Singleton InitialServiceRegistry provideInitialServiceRegistry(InitialConfig initialConfig, ClientFactory clientFactory){
        // provideInitialRetrofit below builds the same registry type from a SerializationConfig
        // instead of the shared factory's create(2).
        return new InitialServiceRegistry(initialConfig, clientFactory.create(2));
    }

    @Singleton ApiClient provideApiClient(ApiServiceRegistry registry){
        return new ApiClient(registry.create(ApiClientEndpoints.class));
    }

    @Singleton ApiServiceRegistry provideApiServiceRegistry(ApiConfig config, ClientFactory clientFactory) {
        // Backs most of the API wrappers below; its ApiConfig pulls in GameConfigSource and,
        // through it, the authenticated game client.
        return new ApiServiceRegistry(config, clientFactory.create(2));
    }

    @Singleton PgClient providePgClient(PgConfig config) {
        return new PgClient(config);
    }


    /** Services **/
    @Singleton ConfigSource provideConfigSource(InitialServiceRegistry registry){
        return new ConfigSource(registry.create(ApiService.class));
    }

    @Singleton ApiClient providePlayersApi(ApiServiceRegistry registry){
        // Builds the same kind of object as provideApiClient: a new ApiClient over
        // ApiClientEndpoints from the same registry.
        return new ApiClient(registry.create(ApiClientEndpoints.class));
    }

    @Singleton DraftService provideDraftService(ApiServiceRegistry registry){
        return new DraftService(registry.create(DraftEndpoints.class));
    }

    @Singleton LogApi provideLogApi(ApiServiceRegistry registry){
        return new LogApi(registry.create(AccountService.class));
    }

    @Singleton CompetitionApi provideGameApi(ApiServiceRegistry registry){
        // Returns the registry-created CompetitionApi directly rather than wrapping it.
        return registry.create(CompetitionApi.class);
    }

    @Singleton NewsApi provideNewsApi(ApiServiceRegistry registry){
        return new NewsApi(registry.create(NewsService.class));
    }

    @Singleton RoundsApi provideRoundsApi(ApiServiceRegistry registry){
        return new RoundsApi(registry.create(RoundsEndpoints.class));
    }

    @Singleton TeamsApi provideTeamsApi(ApiServiceRegistry registry){
        return new TeamsApi(registry.create(TeamsEndpoints.class));
    }

    @Singleton SubscriptionService provideSubscriptionsService(PgClient client){
        // Created from PgClient, not ApiServiceRegistry, so subscription calls use the PgConfig
        // URL and key.
        return new SubscriptionService(client.create(SubscriptionApi.class));
    }

    @Singleton LeaguesApi provideLeaguesApi(ApiServiceRegistry registry){
        return new LeaguesApi(registry.create(LeaguesEndpoints.class));
    }

    @Singleton SalaryCapApi provideSalaryCapApi(ApiServiceRegistry registry){
        return new SalaryCapApi(registry.create(SalaryCapService.class));
    }

    @Singleton AuthConfigSource provideAuthConfigSource(@Named("AUTH_CLIENT") RetrofitClient client){
        // AuthConfigSource and AuthApi both take create(1) from the auth client; the Pg, initial
        // and game sources pass 3, 2 and 4.
        return new AuthConfigSource(client.create(1));
    }

    @Singleton PgConfigSource providePgConfigSource(@Named("AUTH_CLIENT") RetrofitClient client){
        return new PgConfigSource(client.create(3));
    }

    @Singleton InitialConfigSource provideInitialConfigSource(@Named("AUTH_CLIENT") RetrofitClient client){
        return new InitialConfigSource(client.create(2));
    }

    @Singleton GameConfigSource provideGameConfigSource(@Named("GAME_CLIENT") RetrofitClient client){
        // The one config source made from GAME_CLIENT rather than AUTH_CLIENT.
        return new GameConfigSource(client.create(4));
    }

    @Singleton AuthApi provideAuthApi(@Named("AUTH_CLIENT") RetrofitClient client){
        return new AuthApi(client.create(1));
    }

    @Singleton AuthClient provideAuthConfigClient(AuthConfig client) {
        return new AuthClient(client);
    }

    @Singleton TokenService provideTokenService(AuthClient client, OAuthTokenUtils utils){
        // TokenService gets its AuthService2 from AuthClient, which is configured by AuthConfig
        // and therefore by AuthConfigSource on the auth client.
        return new TokenService(client.createService(AuthService2.class), utils);
    }

    /** Authenticator **/
    @Named("GAME_CLIENT") @Singleton RetrofitClient provideGameClient(ScNavigationTarget client, RFAuthenticator rfAuthenticator){
        // Same base as AUTH_CLIENT plus an RFAuthenticator, the only difference between the two
        // named clients here.
        return new RetrofitClient(client, rfAuthenticator);
    }

    @Singleton OAuthTokenUtils provideOAuthTokenUtils(){
        return new OAuthTokenUtils();
    }

    @Singleton RFAuthenticatorHandler provideAuthenticatorHandler(Context context, ConfigProvider configProvider,
                                                                  AppPreferences preferences, TokenService tokenService, AuthApi authApi){
        // TokenService and AuthApi both resolve through AUTH_CLIENT, so the handler does not
        // depend on the game client it ends up serving.
        return new RFAuthenticatorHandler(context, configProvider, preferences, tokenService, authApi);
    }

    RFAuthenticator provideAuthenticator(RFAuthenticatorHandler authentiactor){
        // Unscoped: each call wraps the given handler in a new RFAuthenticator.
        return new RFAuthenticator(authentiactor);
    }

    /** Stores **/
    PreferenceStore providePreferenceStore(StringProvider stringProvider, Gson gson){
        return new PreferenceStore(stringProvider, gson);
    }

    /** Api tokens **/
    ApiConfigToken provideApiConfigToken(ConfigProvider provider){
        // Token values come straight from ConfigProvider under "api.config.token" and
        // "pgapi.config.token"; neither is scoped.
        return new ApiConfigToken(provider.get("api.config.token"));
    }

    PgApiToken providePgApiToken(ConfigProvider provider){
        return new PgApiToken(provider.get("pgapi.config.token"));
    }

    public SerializationConfig provideSerializationConfig() {
        // Makes its own ClientFactory rather than using the singleton one, then takes the
        // ClientFactory.API configuration from it.
        return new ClientFactory().create(ClientFactory.API);
    }

    public InitialServiceRegistry provideInitialRetrofit(InitialConfig initialConfig, SerializationConfig serializationConfig) {
        return new InitialServiceRegistry(initialConfig, serializationConfig);
    }

    public ApiServiceRegistry provideApiRetrofit(ApiConfig apiConfig, SerializationConfig serializationConfig) {
        return new ApiServiceRegistry(apiConfig, serializationConfig);
    }

    public DraftApi provideDraftApiEntryPoint(ApiServiceRegistry apiServiceRegistry) {
        // Returns DraftApi straight from the registry, whereas provideDraftService wraps
        // DraftEndpoints in a DraftService.
        return apiServiceRegistry.create(DraftApi.class);
    }
}
