package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryFactory implements Provider {
  // Provision goes through the static method; this factory holds no module.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the module's result after rejecting null, so callers never receive a null Repository.
   */
  public static Repository provide(ProvidesModuleSource instance) {
    Repository repository = instance.provideRepository();
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return (Repository) repository;
  }
}
