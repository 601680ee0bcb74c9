/*
 * Builds a DraftTeamPresenter from a DraftTeamModule and five providers. Every get() draws a fresh
 * value from each provider and passes them, in the same order, to the module's
 * provideDraftTeamPresenter. The static provideDraftTeamPresenter is the only path to the module,
 * so get() and direct callers get the same null check. Nothing is cached here. The
 * DraftTeamProcess it takes is the type that ProvideDraftTeamRepositoryFactory and
 * ProvideDraftWaiversRepositoryFactory produce.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftTeamPresenter through DraftTeamModule.provideDraftTeamPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftTeamPresenterFactory implements Provider<DraftTeamPresenter> {
    private final DraftTeamModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftTeamProcess> draftTeamProcessProvider;
    private final Provider<DraftApiService> draftApiServiceProvider;
    /**
     * Holds a Provider<DraftStorage>. Its value goes to the module as the final draftClock
     * argument, so any reordering of the constructor parameters must keep this one last.
     */
    private final Provider<DraftStorage> draftClockProvider;

    public ProvideDraftTeamPresenterFactory(DraftTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<DraftStorage> draftClockProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftTeamProcessProvider = draftTeamProcessProvider;
        this.draftApiServiceProvider = draftApiServiceProvider;
        this.draftClockProvider = draftClockProvider;
    }

    @Override
    public DraftTeamPresenter get() {
        // Each call asks all five providers again, left to right. A provider that throws stops the
        // rest, and the module is not called.
        return provideDraftTeamPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftTeamProcessProvider.get(), draftApiServiceProvider.get(), draftClockProvider.get());
    }

    public static ProvideDraftTeamPresenterFactory create(DraftTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<DraftStorage> draftClockProvider) {
        return new ProvideDraftTeamPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftTeamProcessProvider, draftApiServiceProvider, draftClockProvider);
    }

    public static DraftTeamPresenter provideDraftTeamPresenter(DraftTeamModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, DraftStorage draftClock) {
        // checkNotNull throws NullPointerException with the given message when the module returns
        // null; otherwise it returns the value unchanged.
        return Preconditions.checkNotNull(instance.provideDraftTeamPresenter(backgroundExecutor, stringProvider, draftTeamProcess, draftApiService, draftClock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
