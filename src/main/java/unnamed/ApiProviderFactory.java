/*
 * Dagger-style provider that builds a NoOpLogger by taking the current Context and ConfigProvider
 * from its two providers and passing them to the module's provideNoOpLogger. Each get() call asks
 * the module again, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApiProviderFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> settingsProvider;

  public ApiProviderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ConfigProvider> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ApiProviderFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<ConfigProvider> settingsProvider) {
    return new ApiProviderFactory(module, contextProvider, settingsProvider);
  }

  @Override
  public NoOpLogger get() {
    NoOpLogger logger = module.provideNoOpLogger(contextProvider.get(), settingsProvider.get());
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable @Provides method");
    return logger;
  }
}
