/*
 * Builds ScTransfersPresenter instances on demand by handing six dependencies to a ScTeamModule.
 * The constructor and create() only store the module and one Provider per dependency, and nothing
 * is resolved until get(). Each get() asks every Provider for a value and passes the values to the
 * static provideScTransfersPresenter, which calls the module and returns its result. No instance
 * is kept here, so every get() reaches the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTransfersPresenter through ScTeamModule.provideScTransfersPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTransfersPresenterFactory implements Provider<ScTransfersPresenter> {
    /**
     * Module that does the construction; it is held for the factory's lifetime and used on every
     * get().
     */
    private final ScTeamModule module;
    private final Provider<ScTeamsRepository> scTeamsRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;
    private final Provider<BaseScRepository> baseScRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideScTransfersPresenterFactory(ScTeamModule module, Provider<ScTeamsRepository> scTeamsRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.scTeamsRepositoryProvider = scTeamsRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
        this.baseScRepositoryProvider = baseScRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public ScTransfersPresenter get() {
        // Java evaluates arguments left to right, so the repository Provider is queried first and
        // the preferences Provider last. If any Provider throws, the later ones are not queried
        // and the module is never called.
        return provideScTransfersPresenter(module, scTeamsRepositoryProvider.get(), backgroundExecutorProvider.get(), stringProviderProvider.get(), salaryCapTeamManagerProvider.get(), baseScRepositoryProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static ProvideScTransfersPresenterFactory create(ScTeamModule module, Provider<ScTeamsRepository> scTeamsRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideScTransfersPresenterFactory(module, scTeamsRepositoryProvider, backgroundExecutorProvider, stringProviderProvider, salaryCapTeamManagerProvider, baseScRepositoryProvider, appPreferencesProvider);
    }

    public static ScTransfersPresenter provideScTransfersPresenter(ScTeamModule instance, ScTeamsRepository scTeamsRepository, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, SalaryCapTeamManager salaryCapTeamManager, BaseScRepository baseScRepository, AppPreferences appPreferences) {
        // Preconditions.checkNotNull turns a null from the module into a NullPointerException
        // carrying this message. Callers with already-resolved dependencies can call this method
        // directly and skip the Providers.
        return Preconditions.checkNotNull(instance.provideScTransfersPresenter(scTeamsRepository, backgroundExecutor, stringProvider, salaryCapTeamManager, baseScRepository, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
