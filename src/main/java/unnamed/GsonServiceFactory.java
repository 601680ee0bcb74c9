/*
 * Obtains a ConfigLoader from SplashModule.provideConfigLoader using the six given dependencies in
 * declared order, and throws a NullPointerException with the provision message when the module
 * returns null.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class GsonServiceFactory {

  public static ConfigLoader provide(SplashModule instance, ConfigSource configSource,
                                     AppConfig appConfig, ApiClient client, Gson gson,
                                     StringProvider resources, AppPreferences preferences) {
    ConfigLoader configLoader = instance.provideConfigLoader(configSource, appConfig, client, gson, resources, preferences);
    Preconditions.checkNotNull(configLoader, "Cannot return null from a non-@Nullable @Provides method");
    return configLoader;
  }
}
