/*
 * Runs a league settings update off the caller's thread and reports the outcome to a
 * LeagueSettingsPresenter. updateLeague turns loading on, then queues a task on the executor that
 * calls the repository and passes the result to handleResult. handleResult runs on the executor's
 * thread, turns loading off and shows either the message or the error data. detachView clears both
 * the view and the repository, so work that runs later finds nothing to call.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueUpdatePresenter {
  private ClaimRepository process;
  private LeagueSettingsPresenter view;
  private final Executor executor;

  public LeagueUpdatePresenter(@Nullable ClaimRepository process, @Nullable LeagueSettingsPresenter view, @NotNull Executor executor) {
    Intrinsics.checkNotNullParameter(executor, "executor");
    this.process = process;
    this.view = view;
    this.executor = executor;
  }

  /**
   * Static bridges that the queued Runnable uses to read process and to reach the private
   * handleResult.
   */
  public static final ClaimRepository getProcess(LeagueUpdatePresenter d) {
    return d.process;
  }

  public static final void access$deliverResult(LeagueUpdatePresenter d, LogsClearResult n) {
    d.handleResult(n);
  }

  private final void handleResult(final LogsClearResult n) {
    final BasePresenter2 view = this.view;
    // Once the presenter is detached, the result is dropped without touching any view.
    if (view == null) return;
    if (view != null) {
      view.setLoading(false);
    }
    // A SUCCESS status shows the result's message; any other status passes its data to showError.
    if(n.getStatus()==ApiResult.SUCCESS){
      final LeagueSettingsPresenter settingsView = this.view;
      if(settingsView!=null){
        final String message = n.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "result.message");
        settingsView.showMessage(message);
      }
      return;
    }
    final BasePresenter2 resultView = this.view;
    if(resultView!=null){
      resultView.showError(n.getData());
    }
  }

  public void attachView(@NotNull BaseView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    final BasePresenter2 view2 = this.view;
    if (view2 != null) {
      view2.attachView(view);
    }
  }

  public void detachView() {
    final BasePresenter2 view = this.view;
    if (view != null) {
      view.detachView();
    }
    // After this, a task still queued from updateLeague finds process null and does nothing.
    this.view=null;
    this.process=null;
  }

  public final void updateLeague(@NotNull final String teamId, @NotNull final String leagueId, @NotNull final String leagueName, final boolean flag, @NotNull final String status, @Nullable final String fileToUploadPath) {
    Intrinsics.checkNotNullParameter(teamId, "teamId");
    Intrinsics.checkNotNullParameter(leagueId, "leagueId");
    Intrinsics.checkNotNullParameter(leagueName, "leagueName");
    Intrinsics.checkNotNullParameter(status, "status");
    final BasePresenter2 view = this.view;
    if (view != null) {
      view.setLoading(true);
    }
    // The task reads process when it runs instead of capturing it here, so it sees a detach that
    // happens before it starts.
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        final LeagueUpdatePresenter presenterRef = LeagueUpdatePresenter.this;
        ClaimRepository processRef = LeagueUpdatePresenter.getProcess(presenterRef);
        // Does nothing if detachView ran before the task started, because detachView sets process to
        // null.
        if (processRef == null) return;
        final LogsClearResult n = processRef.updateLeagueSettings(teamId, leagueId, leagueName, flag, status, fileToUploadPath);
        // Throws on the executor thread if the repository returns null, so handleResult is not
        // reached.
        Intrinsics.checkNotNullExpressionValue(n, "process!!.updateLeagueSe\u2026status, fileToUploadPath)");
        LeagueUpdatePresenter.access$deliverResult(presenterRef, n);
      }
    });
  }
}
