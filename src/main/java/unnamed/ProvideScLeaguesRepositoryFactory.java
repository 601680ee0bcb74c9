/*
 * Yields a SalaryCapLeagueRepository by taking a SalaryCapApi, a StringProvider and a
 * ConfigProvider from their providers and passing them to the stored ScLeaguesModule. The
 * providers are only stored at construction and are resolved on each get(), in parameter order.
 * The static provider method holds the null check and can be used without an instance.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SalaryCapLeagueRepository through ScLeaguesModule.provideScLeaguesRepository on every get();
 * a null result is rejected.
 */
public final class ProvideScLeaguesRepositoryFactory implements Provider<SalaryCapLeagueRepository> {
    private final ScLeaguesModule module;
    private final Provider<SalaryCapApi> salaryCapApiProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<ConfigProvider> configProviderProvider;

    public ProvideScLeaguesRepositoryFactory(ScLeaguesModule module, Provider<SalaryCapApi> salaryCapApiProvider, Provider<StringProvider> stringProviderProvider, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.salaryCapApiProvider = salaryCapApiProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public SalaryCapLeagueRepository get() {
        // A fresh lookup happens on every call. This class caches nothing, so any reuse comes from
        // the bound providers.
        return provideScLeaguesRepository(module, salaryCapApiProvider.get(), stringProviderProvider.get(), configProviderProvider.get());
    }

    public static ProvideScLeaguesRepositoryFactory create(ScLeaguesModule module, Provider<SalaryCapApi> salaryCapApiProvider, Provider<StringProvider> stringProviderProvider, Provider<ConfigProvider> configProviderProvider) {
        return new ProvideScLeaguesRepositoryFactory(module, salaryCapApiProvider, stringProviderProvider, configProviderProvider);
    }

    public static SalaryCapLeagueRepository provideScLeaguesRepository(ScLeaguesModule instance, SalaryCapApi salaryCapApi, StringProvider stringProvider, ConfigProvider configProvider) {
        // A null from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideScLeaguesRepository(salaryCapApi, stringProvider, configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
