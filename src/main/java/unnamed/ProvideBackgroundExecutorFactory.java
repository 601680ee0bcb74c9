/*
 * Dagger-style provider that asks AppModule for a BackgroundExecutor on every get; create is the
 * static way to build one.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideBackgroundExecutorFactory implements Provider {
  private final AppModule module;

  public ProvideBackgroundExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BackgroundExecutor get() {
    BackgroundExecutor executor = module.provideBackgroundExecutor();
    // A null from the module fails here with this NullPointerException message instead of reaching
    // the injected code.
    Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    return executor;
  }

  public static ProvideBackgroundExecutorFactory create(AppModule module) {
    return new ProvideBackgroundExecutorFactory(module);
  }
}
