/*
 * Runs tasks on the calling thread one at a time: a task submitted while another is running is
 * queued and run after it, in submission order. Exceptions from tasks are logged at SEVERE and
 * never reach the caller.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

class SerialExecutor implements Executor {

    private static final Logger LOGGER = Logger.getLogger(SerialExecutor.class.getName());
    private ArrayDeque<Runnable> queue;
    private boolean running;

    /**
     * Polls until empty, so tasks queued by queued tasks also run before this returns.
     */
    private void drainQueue() {
        Runnable runnable;
        while ((runnable = queue.poll()) != null) {
            try {
                runnable.run();
            } catch (Throwable exception) {
                LOGGER.log(Level.SEVERE, "Exception while executing runnable " + runnable, exception);
            }
        }

    }

    private void enqueue(Runnable runnable) {
        if (queue == null) {
            // Created lazily on the first nested submission; a small initial capacity suffices for
            // short chains.
            queue = new ArrayDeque<>(4);
        }

        queue.add(runnable);
    }

    @Override
    public void execute(Runnable task) {
        Preconditions.checkNotNull(task, "'task' must not be null.");
        // If task A calls execute(B), B is queued and runs after A returns, before running is
        // cleared.
        if (!running) {
            running = true;

            try {
                task.run();
            } catch (Throwable exception) {
                LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, exception);
            } finally {
                if (queue != null) {
                    drainQueue();
                }

                running = false;
            }
        } else {
            // called re-entrantly: run after the current task finishes
            enqueue(task);
        }

    }
}
