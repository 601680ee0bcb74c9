/*
 * Builds a PgConfig on demand by pulling a ConfigProvider and a PgConfigSource from their
 * providers and passing both to DataApiModule.providePgConfig on each get().
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.PgConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PgConfigProvider implements Provider {
  private final DataApiModule module;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<PgConfigSource> pgConfigSourceProvider;

  public PgConfigProvider(DataApiModule module, Provider<ConfigProvider> configProvider,
      Provider<PgConfigSource> pgConfigSourceProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.pgConfigSourceProvider = pgConfigSourceProvider;
  }

  @Override
  public PgConfig get() {
    // Nothing is cached here: every get() resolves both dependencies again and calls the module
    // anew.
    PgConfig provided = module.providePgConfig(configProvider.get(), pgConfigSourceProvider.get());
    // A null from the module fails here with this message instead of being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static PgConfigProvider create(DataApiModule module,
      Provider<ConfigProvider> configProvider, Provider<PgConfigSource> pgConfigSourceProvider) {
    return new PgConfigProvider(module, configProvider, pgConfigSourceProvider);
  }
}
