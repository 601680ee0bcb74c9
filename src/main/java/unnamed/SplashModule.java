/*
 * Wires the splash flow: a ConfigLoader that fetches remote files through a RemoteFileLoader, a
 * premium config repository, and a LoginFlowController that takes both along with a new
 * LoginNavigator and the background executor.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Provides the splash presenter and its config loaders.
 */
public class SplashModule {

    public ConfigLoader provideConfigLoader(ConfigSource configSource, AppConfig appConfig, ApiClient apiClient, Gson gson, StringProvider stringProvider, AppPreferences appPreferences) {
        // A new OkHttpClient is created on each call, so this loader shares no connection pool or
        // cache with other clients.
        return new ConfigLoader(configSource, appConfig, new RemoteFileLoader(new OkHttpClient()), gson, stringProvider, appPreferences);
    }

    public LoginFlowController provideSplashPresenter(ConfigLoader configLoader, PremiumConfigRepository premiumConfigRepository, BackgroundExecutor backgroundExecutor) {
        return new LoginFlowController(new LoginNavigator(), configLoader, premiumConfigRepository, backgroundExecutor);
    }

    public PremiumConfigRepository providePremiumConfigRepository(ConfigSource configSource, StringProvider stringProvider, AppPreferences appPreferences) {
        return new PremiumConfigRepository(configSource, stringProvider, appPreferences);
    }
}
