/*
 * Builds a LogPresenter from LogsModule using a logs repository and a background executor. The
 * factory keeps the module and both providers. get() resolves them in the order the module expects
 * and delegates to the static provideLogDetailPresenter, which rejects a null module result. Each
 * call asks the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LogPresenter through LogsModule.provideLogDetailPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideLogDetailPresenterFactory implements Provider<LogPresenter> {
    /**
     * One module instance serves every call.
     */
    private final LogsModule module;
    private final Provider<LogsRepository> logsRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideLogDetailPresenterFactory(LogsModule module, Provider<LogsRepository> logsRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.logsRepositoryProvider = logsRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public LogPresenter get() {
        // The repository is resolved before the executor here, the reverse of
        // ProvideLogsPresenterFactory, so the argument order must track each module method's
        // signature.
        return provideLogDetailPresenter(module, logsRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideLogDetailPresenterFactory create(LogsModule module, Provider<LogsRepository> logsRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideLogDetailPresenterFactory(module, logsRepositoryProvider, backgroundExecutorProvider);
    }

    /**
     * A null from the module raises a NullPointerException with the message shown.
     */
    public static LogPresenter provideLogDetailPresenter(LogsModule instance, LogsRepository logsRepository, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideLogDetailPresenter(logsRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
