/*
 * Builds a new ScHomeRepository on every call from the API client, strings, config, Gson and the
 * ScDataStore passed in.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the salary-cap home repository, which keeps its data in the given ScDataStore.
 */
public class ScHomeModule {

    public ScHomeRepository provideScHomeRepository(ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, ScDataStore dataStore) {
        return new ScHomeRepository(apiClient, stringProvider, appConfig, gson, dataStore);
    }
}
