/*
 * Supplies AccountOptionsRepository from an AccountModule and three providers of its inputs. Each
 * get() asks the LogApi, AppConfig and StringProvider providers for values, in that order, then
 * passes them to the static method. Callers can also invoke that method directly with ready
 * values.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AccountOptionsRepository through AccountModule.provideAccountOptionsRepository on every get();
 * a null result is rejected.
 */
public final class ProvideAccountOptionsRepositoryFactory implements Provider<AccountOptionsRepository> {
    private final AccountModule module;
    private final Provider<LogApi> logApiProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideAccountOptionsRepositoryFactory(AccountModule module, Provider<LogApi> logApiProvider, Provider<AppConfig> appConfigProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.logApiProvider = logApiProvider;
        this.appConfigProvider = appConfigProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public AccountOptionsRepository get() {
        // The arguments are read from the providers at this call, not in the constructor, so the
        // scoping of those providers decides whether the inputs are shared.
        return provideAccountOptionsRepository(module, logApiProvider.get(), appConfigProvider.get(), stringProviderProvider.get());
    }

    public static ProvideAccountOptionsRepositoryFactory create(AccountModule module, Provider<LogApi> logApiProvider, Provider<AppConfig> appConfigProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideAccountOptionsRepositoryFactory(module, logApiProvider, appConfigProvider, stringProviderProvider);
    }

    public static AccountOptionsRepository provideAccountOptionsRepository(AccountModule instance, LogApi logApi, AppConfig appConfig, StringProvider stringProvider) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideAccountOptionsRepository(logApi, appConfig, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
