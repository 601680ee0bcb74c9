/*
 * Supplies a ConfigProvider only through the static provide method, which passes a StringProvider
 * to the module's provideCacheService and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideConfigProviderFactory implements Provider {
  @Override
  public ConfigProvider get() {
    // Instances cannot supply a value: get always throws, so callers must use provide.
    throw new UnsupportedOperationException();
  }

  public static ConfigProvider provide(ServiceModule2 instance,
      StringProvider provider) {
    ConfigProvider configProvider = instance.provideCacheService(provider);
    Preconditions.checkNotNull(configProvider, "Cannot return null from a non-@Nullable @Provides method");
    return configProvider;
  }
}
