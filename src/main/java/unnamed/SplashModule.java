package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Provides the splash presenter and its config loaders.
 */
public class SplashModule {

    public ConfigLoader provideConfigLoader(ConfigSource configSource, AppConfig appConfig, ApiClient apiClient, Gson gson, StringProvider stringProvider, AppPreferences appPreferences) {
        return new ConfigLoader(configSource, appConfig, new RemoteFileLoader(new OkHttpClient()), gson, stringProvider, appPreferences);
    }

    public LoginFlowController provideSplashPresenter(ConfigLoader configLoader, ConfigSource configSource, StringProvider stringProvider, AppPreferences appPreferences, BackgroundExecutor backgroundExecutor) {
        return new LoginFlowController(new LoginNavigator(), configLoader, new PremiumConfigRepository(configSource, stringProvider, appPreferences), backgroundExecutor);
    }

    public PremiumConfigRepository providePremiumConfigRepository(ConfigSource configSource, StringProvider stringProvider, AppPreferences appPreferences) {
        return new PremiumConfigRepository(configSource, stringProvider, appPreferences);
    }
}
