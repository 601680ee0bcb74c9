/*
 * Dagger-style provider that returns the ScTeamLeagueValidationPresenter made by ServiceFactories,
 * checking it is non-null. get delegates to the static method, which can also be called directly
 * with a module.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ValidationPresenterProviderFactory implements Provider<ScTeamLeagueValidationPresenter> {
    private final ServiceFactories module;

    public ValidationPresenterProviderFactory(ServiceFactories module) {
        this.module = module;
    }

    public static ScTeamLeagueValidationPresenter provideValidationPresenter(ServiceFactories module) {
        ScTeamLeagueValidationPresenter presenter = module.provideScTeamLeagueValidationPresenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public ScTeamLeagueValidationPresenter get() {
        return provideValidationPresenter(module);
    }
}
