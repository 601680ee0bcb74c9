package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Provides the splash presenter and its config loaders.
 */
public class SplashModule {

    public ConfigLoader provideInitialConfigRepository(ConfigSource configSource, AppConfig appConfig, AuthApi authApi, Gson gson, StringProvider stringProvider, AppPreferences appPreferences) {
        return new ConfigLoader(configSource, appConfig, new RemoteFileLoader(new OkHttpClient()), gson, stringProvider, appPreferences);
    }

    public LoginFlowController provideSplashPresenter(ConfigLoader configLoader, ConfigSource configSource, StringProvider stringProvider, AppPreferences appPreferences, BackgroundExecutor backgroundExecutor) {
        return new LoginFlowController(new LoginNavigator(), configLoader, new PremiumConfigRepository(configSource, stringProvider, appPreferences), backgroundExecutor);
    }

    public ConfigLoader provideStartupRepository(ConfigSource configSource, AppConfig appConfig, AuthApi authApi, Gson gson, StringProvider stringProvider, AppPreferences appPreferences) {
        return new ConfigLoader(configSource, appConfig, new RemoteFileLoader(new OkHttpClient()), gson, stringProvider, appPreferences);
    }
}
