/*
 * Supplies a CreateTeamPresenter by resolving a BackgroundExecutor, a SalaryCapTeamManager, a
 * TeamStateStore and AppPreferences and passing them to
 * ScMarketModule.provideScCreateTeamDataPresenter. get() performs all four lookups and the module
 * call on each invocation, with nothing cached. The static method is the shared, null-checked
 * call, and create() only forwards to the constructor. The TeamStateStore input is the same type
 * that the create-team market presenter factory takes.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides CreateTeamPresenter through ScMarketModule.provideScCreateTeamDataPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScCreateTeamDataPresenterFactory implements Provider<CreateTeamPresenter> {
    /**
     * The same ScMarketModule type that backs the market and player cache factories; it is fixed
     * here at construction.
     */
    private final ScMarketModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;
    /**
     * Whether this store is shared with other presenters depends on the provider passed in, not on
     * this factory.
     */
    private final Provider<TeamStateStore> teamStateStoreProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideScCreateTeamDataPresenterFactory(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<TeamStateStore> teamStateStoreProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
        this.teamStateStoreProvider = teamStateStoreProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public CreateTeamPresenter get() {
        // The providers are queried in order: executor, team manager, state store, then
        // preferences. A throw from one prevents the later lookups and the module call.
        return provideScCreateTeamDataPresenter(module, backgroundExecutorProvider.get(), salaryCapTeamManagerProvider.get(), teamStateStoreProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideScCreateTeamDataPresenterFactory create(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<TeamStateStore> teamStateStoreProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideScCreateTeamDataPresenterFactory(module, backgroundExecutorProvider, salaryCapTeamManagerProvider, teamStateStoreProvider, appPreferencesProvider);
    }

    public static CreateTeamPresenter provideScCreateTeamDataPresenter(ScMarketModule instance, BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager, TeamStateStore teamStateStore, AppPreferences appPreferences) {
        // The module's result is checked and a null throws a NullPointerException with this
        // message; the four inputs reach the module unchecked.
        return Preconditions.checkNotNull(instance.provideScCreateTeamDataPresenter(backgroundExecutor, salaryCapTeamManager, teamStateStore, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
