/*
 * Assembles a LogsRepository from LogsModule using an AppConfig, a LogApi and a StringProvider.
 * The constructor stores the module and three providers. get() resolves each provider and calls
 * the static provideLogsRepository, which performs the module call and the null check. Each get()
 * asks the module for a repository again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LogsRepository through LogsModule.provideLogsRepository on every get();
 * a null result is rejected.
 */
public final class ProvideLogsRepositoryFactory implements Provider<LogsRepository> {
    /**
     * The single module instance used for every repository request.
     */
    private final LogsModule module;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideLogsRepositoryFactory(LogsModule module, Provider<AppConfig> appConfigProvider, Provider<LogApi> logApiProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.logApiProvider = logApiProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public LogsRepository get() {
        // The providers are queried left to right, config first. If one throws, the later
        // providers and the module are skipped.
        return provideLogsRepository(module, appConfigProvider.get(), logApiProvider.get(), stringProviderProvider.get());
    }

    public static ProvideLogsRepositoryFactory create(LogsModule module, Provider<AppConfig> appConfigProvider, Provider<LogApi> logApiProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideLogsRepositoryFactory(module, appConfigProvider, logApiProvider, stringProviderProvider);
    }

    /**
     * Lets a caller with ready-made dependencies bypass the providers; a null return becomes a
     * NullPointerException.
     */
    public static LogsRepository provideLogsRepository(LogsModule instance, AppConfig appConfig, LogApi logApi, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideLogsRepository(appConfig, logApi, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
