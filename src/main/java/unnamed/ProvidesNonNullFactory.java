/*
 * Supplies the AnalyticsStore from an AppModule as a javax.inject Provider; each get asks the
 * module again and throws NullPointerException through Preconditions if it returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidesNonNullFactory implements Provider {
  private final AppModule module;

  public ProvidesNonNullFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsStore get() {
    return Preconditions.checkNotNull(module.provideAnalyticsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesNonNullFactory create(AppModule module) {
    return new ProvidesNonNullFactory(module);
  }
}
