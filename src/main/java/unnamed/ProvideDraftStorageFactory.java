/*
 * Dagger-style provider that builds a DraftStorage by passing the StringProvider from its injected
 * provider to ServiceModule.providePrimaryStore, and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideDraftStorageFactory implements Provider {
  private final ServiceModule module;

  private final Provider<StringProvider> provider;

  public ProvideDraftStorageFactory(ServiceModule module, Provider<StringProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DraftStorage get() {
    // Both the StringProvider lookup and the module call run on each get, so whether callers share
    // one storage depends on those two and not on this class.
    DraftStorage storage = module.providePrimaryStore(provider.get());
    Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
    return storage;
  }

  public static ProvideDraftStorageFactory create(ServiceModule module,
      Provider<StringProvider> provider) {
    return new ProvideDraftStorageFactory(module, provider);
  }
}
