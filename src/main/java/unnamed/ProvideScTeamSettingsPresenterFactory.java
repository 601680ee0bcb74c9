/*
 * Creates a ScTeamSettingsPresenter by resolving a BackgroundExecutor, a SalaryCapTeamManager and
 * a StringProvider and passing them to ScTeamModule.provideScTeamSettingsPresenter. The
 * constructor and create only record references, so no dependency is touched until get(). Each
 * get() resolves all three again and delegates to the static method. That method also serves
 * callers that already hold the values.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTeamSettingsPresenter through ScTeamModule.provideScTeamSettingsPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamSettingsPresenterFactory implements Provider<ScTeamSettingsPresenter> {
    private final ScTeamModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideScTeamSettingsPresenterFactory(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public ScTeamSettingsPresenter get() {
        // Providers are queried in parameter order: executor, team manager, then strings. An
        // exception from an earlier one skips the later ones.
        return provideScTeamSettingsPresenter(module, backgroundExecutorProvider.get(), salaryCapTeamManagerProvider.get(), stringProviderProvider.get());
    }

    public static ProvideScTeamSettingsPresenterFactory create(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideScTeamSettingsPresenterFactory(module, backgroundExecutorProvider, salaryCapTeamManagerProvider, stringProviderProvider);
    }

    public static ScTeamSettingsPresenter provideScTeamSettingsPresenter(ScTeamModule instance, BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager, StringProvider stringProvider) {
        // checkNotNull throws NullPointerException with the message below if the module returns
        // null; otherwise the module's value is returned unchanged.
        return Preconditions.checkNotNull(instance.provideScTeamSettingsPresenter(backgroundExecutor, salaryCapTeamManager, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
