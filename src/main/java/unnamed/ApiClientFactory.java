/*
 * Builds a PremiumConfigRepository through the given SplashModule, passing its three arguments
 * through unchanged.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApiClientFactory implements Provider {
  // Provision goes through the static method; this factory holds no module.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }

  public static PremiumConfigRepository provide(SplashModule instance, ConfigSource config, StringProvider urlProvider, AppPreferences of) {
    PremiumConfigRepository apiClient = instance.providePremiumConfigRepository(config, urlProvider, of);
    // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive null.
    Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
    return (PremiumConfigRepository) apiClient;
  }
}
