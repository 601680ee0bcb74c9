/*
 * Supplies a TransferPresenter built by ScMarketModule.provideScTransfersFromMarketPresenter from
 * an executor, a BaseScRepository and a StringProvider. The constructor only stores the module and
 * providers, so each get() resolves them fresh. It then passes them to the static method, where
 * the module is called and a null result is rejected.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TransferPresenter through ScMarketModule.provideScTransfersFromMarketPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTransfersFromMarketPresenterFactory implements Provider<TransferPresenter> {
    private final ScMarketModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    /**
     * Any BaseScRepository binding fits here. Which implementation is used is decided by the
     * provider passed in, not by this class.
     */
    private final Provider<BaseScRepository> baseScRepositoryProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideScTransfersFromMarketPresenterFactory(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.baseScRepositoryProvider = baseScRepositoryProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public TransferPresenter get() {
        // Arguments are evaluated left to right, so an exception from the executor provider
        // prevents the other two lookups.
        return provideScTransfersFromMarketPresenter(module, backgroundExecutorProvider.get(), baseScRepositoryProvider.get(), stringProviderProvider.get());
    }

    public static ProvideScTransfersFromMarketPresenterFactory create(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideScTransfersFromMarketPresenterFactory(module, backgroundExecutorProvider, baseScRepositoryProvider, stringProviderProvider);
    }

    public static TransferPresenter provideScTransfersFromMarketPresenter(ScMarketModule instance, BackgroundExecutor backgroundExecutor, BaseScRepository baseScRepository, StringProvider stringProvider) {
        // A null from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideScTransfersFromMarketPresenter(backgroundExecutor, baseScRepository, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
