/*
 * Creates single-worker pools whose threads set their own Android priority. Runs callables off the
 * caller's thread, either posting the result back through a Handler or blocking for it with a
 * timeout.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ExecutorUtils {
	/**
	 * Core size 0 with an unbounded queue means at most one worker runs, so tasks execute one at a
	 * time in submission order. The worker exits after keepAliveMillis idle.
	 * allowCoreThreadTimeOut throws IllegalArgumentException unless keepAliveMillis is positive.
	 */
	static ThreadPoolExecutor createThreadPool(String prefix, int priority, int keepAliveMillis) {
		final NamedThreadFactory threadFactory = new NamedThreadFactory(prefix, priority);
		final ThreadPoolExecutor executer = new ThreadPoolExecutor(0, 1,
				keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), threadFactory);
		executer.allowCoreThreadTimeOut(true);
		return executer;
	}

	static <T> void executeWithCallback(Executor executor, Callable<T> task, ValueConsumer<T> onTaskFinished) {
		final Handler handler = MainThreadHandler.get();
		executor.execute(new CallableTask<>(handler, task, onTaskFinished));
	}

	/**
	 * A task failure surfaces as a RuntimeException wrapping the ExecutionException. A timeout
	 * surfaces as an InterruptedException with message "timeout", so callers cannot tell a timeout
	 * from a real interrupt by type.
	 */
	static <T> T getWithTimeout(ExecutorService service, Callable<T> callable, int timeoutMillis) throws InterruptedException {
		final Future<T> future = service.submit(callable);
		try {
			T res = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
			return res;
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		} catch (InterruptedException e) {
			throw e;
		} catch (TimeoutException e) {
			throw new InterruptedException("timeout");
		}
	}

	private static class NamedThreadFactory implements ThreadFactory {
		private String prefix;
		private int priority;

		NamedThreadFactory(String prefix, int priority) {
			this.prefix = prefix;
			this.priority = priority;
		}

		@Override
		public Thread newThread(Runnable r) {
			return new PriorityThread(r, prefix, priority);
		}

		private static class PriorityThread extends Thread {
			private final int threadPriority;

			PriorityThread(Runnable runnable, String name, int priority) {
				super(runnable, name);
				threadPriority = priority;
			}

			@Override
			public void run() {
				// Process.setThreadPriority affects the calling thread, so it must run here on the
				// new thread, not in the factory.
				android.os.Process.setThreadPriority(threadPriority);
				super.run();
			}
		}
	}


	private static class CallableTask<T> implements Runnable {
		private Callable<T> callable;
		private ValueConsumer<T> callback;
		private Handler handler;

		CallableTask(Handler handler, Callable<T> callable, ValueConsumer<T> callback) {
			this.callable = callable;
			this.callback = callback;
			this.handler = handler;
		}

		@Override
		public void run() {
			T value = null;
			// Any exception from the callable is swallowed and the callback receives null, so null
			// can also mean failure.
			try {
				value = callable.call();
			} catch (Exception ignored) {
			}
			// Copied into finals because the anonymous Runnable may only capture effectively final
			// locals, and value is reassigned.
			final ValueConsumer<T> callback = this.callback;
			final T value2 = value;
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.accept(value2);
				}
			});
		}
	}
}
