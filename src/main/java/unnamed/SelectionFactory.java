/*
 * Provider that calls AppModule.provideDateTimeSelection on every get and throws a
 * NullPointerException if the module returns null; create is a static shortcut for the
 * constructor.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelectionFactory implements Provider {
  private final AppModule module;

  public SelectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateTimeSelection get() {
    DateTimeSelection selection = module.provideDateTimeSelection();
    Preconditions.checkNotNull(selection, "Cannot return null from a non-@Nullable @Provides method");
    return selection;
  }

  public static SelectionFactory create(AppModule module) {
    return new SelectionFactory(module);
  }
}
