/*
 * Builds a ScTransferPlayersPresenter with ScMarketModule from a team manager, a BaseScRepository,
 * an executor and a StringProvider. The constructor records the module and four providers. get()
 * resolves each provider on every call and delegates to the static method, which invokes the
 * module and rejects a null result. The static method can be used directly when the dependencies
 * are already at hand.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTransferPlayersPresenter through ScMarketModule.provideScTransferPlayersPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTransferPlayersPresenterFactory implements Provider<ScTransferPlayersPresenter> {
    private final ScMarketModule module;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;
    /**
     * Declared as the BaseScRepository type, which both PlayerModule repository factories in this
     * package produce. The binding passed in decides which one arrives.
     */
    private final Provider<BaseScRepository> baseScRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideScTransferPlayersPresenterFactory(ScMarketModule module, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
        this.baseScRepositoryProvider = baseScRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public ScTransferPlayersPresenter get() {
        // The team manager is fetched first and the strings last. An exception from any provider
        // aborts the call before the module runs.
        return provideScTransferPlayersPresenter(module, salaryCapTeamManagerProvider.get(), baseScRepositoryProvider.get(), backgroundExecutorProvider.get(), stringProviderProvider.get());
    }

    public static ProvideScTransferPlayersPresenterFactory create(ScMarketModule module, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideScTransferPlayersPresenterFactory(module, salaryCapTeamManagerProvider, baseScRepositoryProvider, backgroundExecutorProvider, stringProviderProvider);
    }

    public static ScTransferPlayersPresenter provideScTransferPlayersPresenter(ScMarketModule instance, SalaryCapTeamManager salaryCapTeamManager, BaseScRepository baseScRepository, BackgroundExecutor backgroundExecutor, StringProvider stringProvider) {
        // A null result from the module raises NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideScTransferPlayersPresenter(salaryCapTeamManager, baseScRepository, backgroundExecutor, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
