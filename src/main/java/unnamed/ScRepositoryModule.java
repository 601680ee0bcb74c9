/*
 * Builds a new salary-cap base repository on each call from the API client, strings, app config
 * and Gson it is given.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the salary-cap base repository over the API client.
 */
public class ScRepositoryModule {

    public BaseScRepository provideBaseScRepository(ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson) {
        return new BaseScRepository(apiClient, stringProvider, appConfig, gson);
    }
}
