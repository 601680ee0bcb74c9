/*
 * Builds a DraftTransferConfirmationPresenter from a DraftLeaguesModule and four providers. On
 * each get() it reads BackgroundExecutor, StringProvider, DraftService and AppConfig in that order
 * and passes them to the static method, which forwards them to the module and null-checks the
 * result. The factory keeps only the module and the providers it was given; it does not store what
 * it returns.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftTransferConfirmationPresenter through DraftLeaguesModule.provideDraftTransferConfirmationPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftTransferConfirmationPresenterFactory implements Provider<DraftTransferConfirmationPresenter> {
    /**
     * DraftLeaguesModule, which also backs ProvideDraftWaiverPresenterFactory. It is stored
     * without a null check, so a null module surfaces only when get() is first called.
     */
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<AppConfig> appConfigProvider;

    public ProvideDraftTransferConfirmationPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftService> draftServiceProvider, Provider<AppConfig> appConfigProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftServiceProvider = draftServiceProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public DraftTransferConfirmationPresenter get() {
        return provideDraftTransferConfirmationPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftServiceProvider.get(), appConfigProvider.get());
    }

    public static ProvideDraftTransferConfirmationPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftService> draftServiceProvider, Provider<AppConfig> appConfigProvider) {
        // Returns a new factory on each call, so two calls with the same providers give two
        // independent factories.
        return new ProvideDraftTransferConfirmationPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftServiceProvider, appConfigProvider);
    }

    public static DraftTransferConfirmationPresenter provideDraftTransferConfirmationPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftService draftService, AppConfig appConfig) {
        // A null from the module becomes a NullPointerException carrying this message rather than
        // a null presenter.
        return Preconditions.checkNotNull(instance.provideDraftTransferConfirmationPresenter(backgroundExecutor, stringProvider, draftService, appConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
