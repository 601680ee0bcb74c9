/*
 * Returns the module's SessionPresenter, throwing NullPointerException rather than returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProviderFactory {
  public static SessionPresenter provide(SessionModule module) {
    SessionPresenter presenter = module.provideSessionPresenter();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
