/*
 * Turns a DraftTeamModule and four dependency providers into a DraftPlayerPresenter. get() takes
 * one value from each provider, left to right in field order, and hands them to the static
 * provideDraftSubsTeamBenchPresenter, which calls the module and null-checks its answer. The class
 * holds no result between calls, so any reuse of a presenter is up to the module method or the
 * providers. The static method can also be called directly with values already in hand.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftPlayerPresenter through DraftTeamModule.provideDraftSubsTeamBenchPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftSubsTeamBenchPresenterFactory implements Provider<DraftPlayerPresenter> {
    /**
     * Module instance whose provideDraftSubsTeamBenchPresenter builds the result. It is stored as
     * given and never null-checked here, so a null module fails with NullPointerException only
     * when get() runs.
     */
    private final DraftTeamModule module;
    private final Provider<DraftTeamProcess> draftTeamProcessProvider;
    private final Provider<DraftApiService> draftApiServiceProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideDraftSubsTeamBenchPresenterFactory(DraftTeamModule module, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.draftTeamProcessProvider = draftTeamProcessProvider;
        this.draftApiServiceProvider = draftApiServiceProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DraftPlayerPresenter get() {
        // Java evaluates these arguments left to right, so if one provider throws, the later
        // providers and the module are never reached.
        return provideDraftSubsTeamBenchPresenter(module, draftTeamProcessProvider.get(), draftApiServiceProvider.get(), backgroundExecutorProvider.get(), stringProviderProvider.get());
    }

    public static ProvideDraftSubsTeamBenchPresenterFactory create(DraftTeamModule module, Provider<DraftTeamProcess> draftTeamProcessProvider, Provider<DraftApiService> draftApiServiceProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideDraftSubsTeamBenchPresenterFactory(module, draftTeamProcessProvider, draftApiServiceProvider, backgroundExecutorProvider, stringProviderProvider);
    }

    public static DraftPlayerPresenter provideDraftSubsTeamBenchPresenter(DraftTeamModule instance, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, BackgroundExecutor backgroundExecutor, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideDraftSubsTeamBenchPresenter(draftTeamProcess, draftApiService, backgroundExecutor, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
