/*
 * Creates a DraftWaiverPresenter through DraftLeaguesModule from a BackgroundExecutor, a
 * StringProvider and a DraftTeamProcess. get() reads the three providers afresh each time, left to
 * right, and routes them through the static provideDraftWaiverPresenter. That method's null check
 * guards both get() and direct callers. The DraftTeamProcess input matches the output type of the
 * two repository factories in this package.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftWaiverPresenter through DraftLeaguesModule.provideDraftWaiverPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftWaiverPresenterFactory implements Provider<DraftWaiverPresenter> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    /**
     * Provider for the DraftTeamProcess. Which of the module methods that produce this type stands
     * behind it is decided by whoever builds this factory.
     */
    private final Provider<DraftTeamProcess> draftTeamProcessProvider;

    public ProvideDraftWaiverPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftTeamProcessProvider = draftTeamProcessProvider;
    }

    @Override
    public DraftWaiverPresenter get() {
        // The provider reads run before the module call, and a failure in any of them means no
        // presenter is built.
        return provideDraftWaiverPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftTeamProcessProvider.get());
    }

    public static ProvideDraftWaiverPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftTeamProcess> draftTeamProcessProvider) {
        return new ProvideDraftWaiverPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftTeamProcessProvider);
    }

    public static DraftWaiverPresenter provideDraftWaiverPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess) {
        return Preconditions.checkNotNull(instance.provideDraftWaiverPresenter(backgroundExecutor, stringProvider, draftTeamProcess), "Cannot return null from a non-@Nullable @Provides method");
    }
}
