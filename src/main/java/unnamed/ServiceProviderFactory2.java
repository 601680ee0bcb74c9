package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory2 {

  /**
   * Builds the interactor from the module with the given dependencies and rejects a null result.
   */
  public static DraftTransferInteractor provide(CoreStoreModule module,
      UserSessionManager sessionManager, StringProvider resources, DraftTeamProcess draftRepository,
      DraftManager draftManager, TransferManager transferManager, PlayerManager playerManager) {
    DraftTransferInteractor interactor = module.provideDraftTransferInteractor(
        sessionManager, resources, draftRepository, draftManager, transferManager, playerManager);
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

}
