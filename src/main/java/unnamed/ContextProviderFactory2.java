/*
 * Provider of ConfigProvider that, on each get, resolves a Context and AppPreferences from their
 * providers and passes both to PlatformModule.provideConfigProvider. A null result is rejected
 * with a NullPointerException, and create is a static alternative to the constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextProviderFactory2 implements Provider<ConfigProvider> {

  private final PlatformModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> configProvider;

  public ContextProviderFactory2(PlatformModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigProvider get() {
    // Both providers are queried on every call, so their own scoping decides whether the same
    // Context and preferences are reused.
    ConfigProvider provider = module.provideConfigProvider(contextProvider.get(), configProvider.get());
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static ContextProviderFactory2 create(PlatformModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> configProvider) {
    return new ContextProviderFactory2(module, contextProvider, configProvider);
  }
}
