/*
 * Static provider that delegates BaseScRepository creation to the module with the API client,
 * string provider, config and Gson instance. It then rejects a null result by throwing
 * NullPointerException with the given message.
 */
package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaseScRepositoryFactory {
    public static BaseScRepository provideBaseScRepository(ScRepositoryModule module, ApiClient apiClient, 
                                            StringProvider stringProvider, 
                                            AppConfig appConfig, 
                                            Gson gson) {
        BaseScRepository repository = module.provideBaseScRepository(apiClient, stringProvider, appConfig, gson);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
