/*
 * Static helper that passes its six dependencies to the module's provideDataClient and returns the
 * result, throwing NullPointerException instead of returning null.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class ClientProviderFactory {

  public static DataClient provideInstance(CoreStoreModule module, AppConfig config, Gson gson, StringProvider stringProvider, DraftStorage draftStorage, TeamManager teamManager, WorkerConfig workerConfig) {
    DataClient client = module.provideDataClient(config, gson, stringProvider, draftStorage, teamManager, workerConfig);
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
