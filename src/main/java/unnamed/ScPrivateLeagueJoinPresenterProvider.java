/*
 * Fetches the join presenter from ScPrivateLeagueModule.joinPresenter() and returns it unchanged
 * unless it is null, in which case checkNotNull throws with the given message.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScPrivateLeagueJoinPresenterProvider {

  public static ScPrivateLeagueJoinPresenter provideScPrivateLeagueJoinPresenter(
      ScPrivateLeagueModule instance) {
    ScPrivateLeagueJoinPresenter provided = instance.joinPresenter();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
