/*
 * Dagger-style provider that builds a SalaryCapModel through ModelProvidesModule from a
 * repository, background executor, string provider and team manager. The static method can be
 * called directly with ready instances, while get resolves each dependency from its provider on
 * every call and delegates to it.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SalaryCapModelProviderFactory implements Provider<SalaryCapModel> {
    private final ModelProvidesModule module;

    private final Provider<TeamRepository> repositoryProvider;

    private final Provider<BackgroundExecutor> executorProvider;

    private final Provider<StringProvider> stringProvider;

    private final Provider<SalaryCapTeamManager> teamManagerProvider;

    public SalaryCapModelProviderFactory(ModelProvidesModule providesModule, Provider<TeamRepository> repositoryProvider, Provider<BackgroundExecutor> executorProvider, Provider<StringProvider> stringProvider, Provider<SalaryCapTeamManager> teamManagerProvider) {
        module = providesModule;
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.stringProvider = stringProvider;
        this.teamManagerProvider = teamManagerProvider;
    }

    public static SalaryCapModel provideSalaryCapModel(ModelProvidesModule providesModule, TeamRepository repository, BackgroundExecutor executor, StringProvider strings, SalaryCapTeamManager teamManager) {
        SalaryCapModel model = providesModule.createSalaryCapModel(repository, executor, strings, teamManager);
        // A null model from the module is rejected here with a NullPointerException rather than
        // handed to consumers.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public SalaryCapModel get() {
        // Each call asks all four providers again, so whether instances are shared depends on
        // their scoping, not on this class.
        return provideSalaryCapModel(module, repositoryProvider.get(), executorProvider.get(), stringProvider.get(), teamManagerProvider.get());
    }
}
