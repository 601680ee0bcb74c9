/*
 * Obtains the draft public leagues presenter from a DraftLeaguesModule, passing the executor, view
 * and both processes straight through, and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidesDraftPublicLeaguesPresenterFactory {
  public static DraftPublicLeaguesPresenter provideDraftPublicLeaguesPresenter(DraftLeaguesModule instance, BackgroundExecutor executor, DraftPublicLeaguesPresenter2 view, DraftLeagueProcess draftLeagueProcess, PublicLeaguesFilterProcess publicLeaguesFilterProcess) {
    return Preconditions.checkNotNull(instance.provideDraftPublicLeaguesPresenter(executor, view, draftLeagueProcess, publicLeaguesFilterProcess), "Cannot return null from a non-@Nullable @Provides method");
  }
}
