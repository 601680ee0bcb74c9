package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Every get() pulls all six dependencies from their providers, in parameter order, and calls the
 * module again.
 */
public final class SyncServiceProvider implements Provider<DraftApiService> {
  private final SyncModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<AppConfig> buildConstantsProvider;
  private final Provider<TeamManager> teamManagerProvider;
  private final Provider<StringProvider> providerWrapperProvider;
  private final Provider<DraftService> draftServiceFactoryProvider;
  private final Provider<DraftStorage> draftRepositoryProvider;

  public SyncServiceProvider(
      SyncModule module,
      Provider<Gson> gsonProvider,
      Provider<AppConfig> buildConstantsProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<StringProvider> providerWrapperProvider,
      Provider<DraftService> draftServiceFactoryProvider,
      Provider<DraftStorage> draftRepositoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.buildConstantsProvider = buildConstantsProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.providerWrapperProvider = providerWrapperProvider;
    this.draftServiceFactoryProvider = draftServiceFactoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public DraftApiService get() {
    return provideSyncService(
        module,
        gsonProvider.get(),
        buildConstantsProvider.get(),
        teamManagerProvider.get(),
        providerWrapperProvider.get(),
        draftServiceFactoryProvider.get(),
        draftRepositoryProvider.get());
  }

  /**
   * Static, so the service can be built without a Provider when the dependencies are already at
   * hand.
   */
  public static DraftApiService provideSyncService(
      SyncModule instance,
      Gson gson,
      AppConfig buildConstants,
      TeamManager teamManager,
      StringProvider providerWrapper,
      DraftService draftServiceFactory,
      DraftStorage draftRepository) {
    DraftApiService service = instance.provide(
        gson,
        buildConstants,
        teamManager,
        providerWrapper,
        draftServiceFactory,
        draftRepository);
    // The module must not return null, and a null is checked here with this message.
    Preconditions.checkNotNull(
        service,
        "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
