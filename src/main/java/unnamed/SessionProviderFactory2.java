/*
 * Provider of ApiClient that, on every get, resolves an ApiServiceRegistry and passes it to
 * DataApiModule.provideApiClient. create is equivalent to the constructor.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionProviderFactory2 implements Provider<ApiClient> {

  private final DataApiModule module;

  private final Provider<ApiServiceRegistry> provider;

  public SessionProviderFactory2(DataApiModule module, Provider<ApiServiceRegistry> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ApiClient get() {
    // A null from the module becomes a NullPointerException with the provision message.
    ApiClient client = module.provideApiClient(provider.get());
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public static SessionProviderFactory2 create(DataApiModule module,
      Provider<ApiServiceRegistry> provider) {
    return new SessionProviderFactory2(module, provider);
  }
}
