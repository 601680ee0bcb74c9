/*
 * Obtains a DraftTransferInteractor from DraftLeaguesModule with six dependencies in declared
 * order and rejects a null with a NullPointerException; parameter names differ from their types,
 * so match arguments by position.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory2 {

  public static DraftTransferInteractor provide(DraftLeaguesModule module,
      BackgroundExecutor sessionManager, StringProvider resources, DraftTeamProcess draftRepository,
      DraftApiService draftManager, DraftSearchRepository transferManager, DraftStorage playerManager) {
    DraftTransferInteractor interactor = module.provideDraftTransferInteractor(
        sessionManager, resources, draftRepository, draftManager, transferManager, playerManager);
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

}
