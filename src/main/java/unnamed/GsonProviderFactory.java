/*
 * Provider whose get() asks the module for a SerializationConfig on each call, with no caching,
 * and throws NullPointerException if the module returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GsonProviderFactory implements Provider {
  private final DataApiModule module;

  public GsonProviderFactory(DataApiModule module) {
    this.module = module;
  }

  public static GsonProviderFactory create(DataApiModule module) {
    return new GsonProviderFactory(module);
  }

  @Override
  public SerializationConfig get() {
    SerializationConfig factory = module.provideSerializationConfig();
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
