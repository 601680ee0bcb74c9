/*
 * Static helper passing the presenter, executor and repository to
 * LogsModule.provideLogsPresenter2, throwing NullPointerException when it returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LogsPresenter2Factory {
   public static LogsPresenter2 provideLogsPresenter2(LogsModule module, LogsPresenter logsPresenter, BackgroundExecutor executor, LogsRepository repository) {
      LogsPresenter2 result = module.provideLogsPresenter2(logsPresenter, executor, repository);
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (LogsPresenter2)result;
   }
}
