/*
 * Builds a LogsPresenter2 from LogsModule with a background executor and a logs repository. get()
 * fetches both from their providers and passes them to the static provideLogsPresenter, which
 * calls the module and checks for null. No presenter is held between calls.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LogsPresenter2 through LogsModule.provideLogsPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideLogsPresenterFactory implements Provider<LogsPresenter2> {
    /**
     * Shared by all get() calls; this class never replaces it.
     */
    private final LogsModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<LogsRepository> logsRepositoryProvider;

    public ProvideLogsPresenterFactory(LogsModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<LogsRepository> logsRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.logsRepositoryProvider = logsRepositoryProvider;
    }

    @Override
    public LogsPresenter2 get() {
        // The executor comes first, then the repository; this order follows the module method and
        // is the opposite of the log detail factory.
        return provideLogsPresenter(module, backgroundExecutorProvider.get(), logsRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ProvideLogsPresenterFactory create(LogsModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<LogsRepository> logsRepositoryProvider) {
        return new ProvideLogsPresenterFactory(module, backgroundExecutorProvider, logsRepositoryProvider);
    }

    /**
     * A null from the module throws a NullPointerException carrying the message below.
     */
    public static LogsPresenter2 provideLogsPresenter(LogsModule instance, BackgroundExecutor backgroundExecutor, LogsRepository logsRepository) {
        return Preconditions.checkNotNull(instance.provideLogsPresenter(backgroundExecutor, logsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
