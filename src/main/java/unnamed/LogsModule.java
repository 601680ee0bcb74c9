/*
 * Factory methods that build each logs-screen object from its dependencies, with a new instance on
 * every call. Two of them return LogsPresenter2 and differ only in where its LogsPresenter comes
 * from.
 */
package unnamed;

/**
 * Provides the logs screens' presenters and the logs repository.
 */
public class LogsModule {

    public LogsPresenter2 provideLogsPresenter2(LogsPresenter view, BackgroundExecutor executor, LogsRepository repository) {
        return new LogsPresenter2(view, executor, repository);
    }

    public LogPresenter provideLogDetailPresenter(LogsRepository logsRepository, BackgroundExecutor backgroundExecutor) {
        return new LogPresenter(logsRepository, backgroundExecutor);
    }

    public LogsPresenter2 provideLogsPresenter(BackgroundExecutor backgroundExecutor, LogsRepository logsRepository) {
        // Unlike provideLogsPresenter2, this creates its own LogsPresenter instead of taking one.
        return new LogsPresenter2(new LogsPresenter(), backgroundExecutor, logsRepository);
    }

    public LogsRepository provideLogsRepository(AppConfig appConfig, LogApi logApi, StringProvider stringProvider) {
        return new LogsRepository(appConfig, logApi, stringProvider);
    }
}
