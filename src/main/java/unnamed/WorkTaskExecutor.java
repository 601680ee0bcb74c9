/*
 * Implements the androidx work TaskExecutor. Main-thread tasks go through one Handler on the main
 * looper. Background tasks go through a SerialExecutor wrapped around the executor passed to the
 * constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Task executor that posts main-thread work to a {@link Handler} and runs background work serially.
 */

public class WorkTaskExecutor implements TaskExecutor {

	/**
	 * Bound to the main looper explicitly, so the executor can be built on any thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Adapts postToMainThread to the Executor interface for callers that need an Executor.
	 */
	private final Executor mainExecutor = new Executor() {
		@Override
		public void execute(Runnable command) {
			postToMainThread(command);
		}
	};
	private final SerialExecutor backgroundExecutor;

	public WorkTaskExecutor(Executor backgroundExecutor) {
		// Wrapping runs submitted tasks one at a time in order, even on a multi-threaded executor.
		this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
	}

	@Override
	public Executor getMainThreadExecutor() {
		return mainExecutor;
	}

	@Override
	public SerialExecutor getBackgroundExecutor() {
		return backgroundExecutor;
	}

	@Override
	public void executeOnBackgroundThread(Runnable command) {
		backgroundExecutor.execute(command);
	}

	public void postToMainThread(Runnable command) {
		mainHandler.post(command);
	}
}
