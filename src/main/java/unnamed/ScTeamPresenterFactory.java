/*
 * Static factory that forwards the five dependencies to ScTeamModule.provideScTeamPresenter and
 * returns the presenter, throwing through Dagger's Preconditions with a fixed message if the
 * module returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ScTeamPresenterFactory {
    public static ScTeamPresenter create(ScTeamModule modelProvidesModule, AdConfig appConfig, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, SalaryCapTeamManager salaryCapTeamManager, TeamPlayersController teamPlayersController) {
        return Preconditions.checkNotNull(modelProvidesModule.provideScTeamPresenter(appConfig, backgroundExecutor, stringProvider, salaryCapTeamManager, teamPlayersController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
