/*
 * Returns the module's SoccerRootPresenter2, throwing NullPointerException rather than returning
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TokenProviderFactory {

  public static SoccerRootPresenter2 provide(SoccerModule module) {
    SoccerRootPresenter2 presenter = module.provideRootPresenter();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
