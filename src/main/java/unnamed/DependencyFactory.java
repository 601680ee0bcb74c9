/*
 * Provider of AppConfig that, on each get, resolves a DatabaseHelper and passes it to
 * AppConfigModule.provideAppConfig. create builds the same factory as the constructor.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DependencyFactory implements Provider<AppConfig> {

  private final AppConfigModule module;

  private final Provider<DatabaseHelper> sourceProvider;

  public DependencyFactory(AppConfigModule module,
      Provider<DatabaseHelper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AppConfig get() {
    // A null from the module is turned into a NullPointerException with the provision message
    // rather than returned.
    AppConfig appConfig = module.provideAppConfig(sourceProvider.get());
    Preconditions.checkNotNull(appConfig, "Cannot return null from a non-@Nullable @Provides method");
    return appConfig;
  }

  public static DependencyFactory create(AppConfigModule module,
      Provider<DatabaseHelper> sourceProvider) {
    return new DependencyFactory(module, sourceProvider);
  }
}
