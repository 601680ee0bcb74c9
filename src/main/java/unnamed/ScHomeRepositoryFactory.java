/*
 * Static helper forwarding the API client, string provider, app config, Gson and data store to
 * ScHomeModule.provideScHomeRepository, throwing NullPointerException when it returns null.
 */
package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ScHomeRepositoryFactory {
   public static ScHomeRepository provideScHomeRepository(ScHomeModule module, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, ScDataStore dataStore) {
      ScHomeRepository result = module.provideScHomeRepository(apiClient, stringProvider, appConfig, gson, dataStore);
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (ScHomeRepository)result;
   }
}
