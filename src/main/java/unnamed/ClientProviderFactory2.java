/*
 * Static provision that forwards nine dependencies to ScMarketModule.provideSalaryCapTeamManager
 * and throws a NullPointerException with the provision message if the module returns null.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class ClientProviderFactory2 {

  public static SalaryCapTeamManager provide(ScMarketModule module, SalaryCapApi repository,
      TeamStateStore teamManager, ScDataStore marketManager, StatsController lineupManager,
      AppPreferences preferences, StringProvider resources, TransferStateStore statsManager,
      AppConfig appConfig, Gson gson) {
    // Arguments reach the module by position; several parameter names differ from their types, so
    // match them by type when changing this call.
    SalaryCapTeamManager manager = module.provideSalaryCapTeamManager(repository, teamManager,
        marketManager, lineupManager, preferences, resources, statsManager, appConfig, gson);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

}
