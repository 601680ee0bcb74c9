/*
 * Supplies DraftLeagueSummaryPresenter instances by resolving three dependencies from their
 * providers and passing them, with the module, to CoreStoreModule.provide. get() delegates to the
 * static method, which does the construction and rejects a null result, so direct callers get the
 * same check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreServiceProvider implements Provider<DraftLeagueSummaryPresenter> {
  private final CoreStoreModule module;
  private final Provider<DraftLeagueProcess> apiServiceProvider;
  private final Provider<StringProvider> stringProvider;
  private final Provider<CoreClock> logHandlerProvider;

  public CoreServiceProvider(
      CoreStoreModule module,
      Provider<DraftLeagueProcess> apiServiceProvider,
      Provider<StringProvider> stringProvider,
      Provider<CoreClock> logHandlerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.stringProvider = stringProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public DraftLeagueSummaryPresenter get() {
    // Each call pulls values from all three providers again, so whether instances are shared
    // across calls depends on how those providers are scoped.
    return provideCoreService(
        module, apiServiceProvider.get(), stringProvider.get(), logHandlerProvider.get());
  }

  public static DraftLeagueSummaryPresenter provideCoreService(
      CoreStoreModule instance,
      DraftLeagueProcess apiService,
      StringProvider stringProvider,
      CoreClock logHandler) {
    DraftLeagueSummaryPresenter presenter = instance.provide(apiService, stringProvider, logHandler);
    // A null presenter from the module throws NullPointerException with this message instead of
    // being returned.
    Preconditions.checkNotNull(
        presenter,
        "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
