package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.schedulers.RxThreadFactory;

/**
 * Utility to register ScheduledExecutorService instances for periodic purging.
 * <p>
 * See {@link PurgeConfig} for the system properties that control it.
 */
public final class SchedulerPurger {

    /**
     * The AtomicReference holding the executor service that will purge registered executors.
     */
    static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<ScheduledExecutorService>();

    /**
     * Concurrent set for holding strong references to the executors we need to purge.
     */
    static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry =
            new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    public static final boolean purgeEnabled;

    public static final int purgePeriodSeconds;

    static {
        // Properties are read once at class load; later changes have no effect.
        Properties properties = System.getProperties();

        PurgeConfig config = new PurgeConfig();
        config.loadConfig(properties);

        purgeEnabled = config.purgeEnabled;
        purgePeriodSeconds = config.purgePeriodSeconds;
        // The purge thread starts as soon as the class loads, if purging is enabled.
        start();
    }

    /**
     * Creates a new ScheduledExecutorService instance with the given thread factory
     * and given its parameters for potentially registering it for periodic purging.
     *
     * @param threadFactory the thread factory to use
     * @return the created executor
     */
    public static ScheduledExecutorService createScheduledExecutor(
            ThreadFactory threadFactory) {
        // Single-threaded pool; it is registered only when purging is enabled.
        ScheduledExecutorService result = Executors.newScheduledThreadPool(1, threadFactory);
        registerExecutor(purgeEnabled, result);
        return result;
    }

    /**
     * Starts the purging process by a static configuration.
     */
    public static void start() {
        startPurgeThread(purgeEnabled);
    }

    /**
     * Register an executor to be purged if the purger is running and the passed
     * executor uses ScheduledFutureTasks.
     *
     * @param enabled  if {@code true}, the executor is registered
     * @param executor the executor to register
     */
    static void registerExecutor(boolean enabled, ScheduledExecutorService executor) {
        if (enabled) {
            // Only ScheduledThreadPoolExecutor offers purge(); other implementations are skipped.
            if (executor instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) executor;
                // The map serves as a concurrent set and holds a strong reference until the purge
                // task sees the executor shut down.
                purgeRegistry.put(exec, executor); // The value is meaningless in this context.
            }
        }
    }

    /**
     * Starts the purge thread.
     *
     * @param enabled purge enabled?
     */
    static void startPurgeThread(boolean enabled) {
        if (enabled) {
            // Concurrent callers may each build an executor. Only the compareAndSet winner
            // schedules the task, and the loser shuts its own down. Once set, later calls return
            // immediately.
            for (; ; ) {
                ScheduledExecutorService current = purgeExecutor.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (purgeExecutor.compareAndSet(current, exec)) {

                    PurgeTask purgeTask = new PurgeTask();

                    int purgePeriod = purgePeriodSeconds;
                    // First run comes after one period, then every period; the period must be
                    // positive or scheduleAtFixedRate throws IllegalArgumentException.
                    exec.scheduleAtFixedRate(purgeTask, purgePeriod, purgePeriod, TimeUnit.SECONDS);
                    break;
                } else {
                    exec.shutdownNow();
                }
            }
        }
    }

    static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates a snapshot so entries can be removed during the loop.
            List<ScheduledThreadPoolExecutor> list = new ArrayList<>(purgeRegistry.keySet());
            for (ScheduledThreadPoolExecutor exec : list) {
                if (exec.isShutdown()) {
                    purgeRegistry.remove(exec);
                } else {
                    // Removes cancelled tasks from the executor's queue.
                    exec.purge();
                }
            }
        }
    }

    /**
     * The purging configuration class.
     */
    static final class PurgeConfig {
        boolean purgeEnabled;
        int purgePeriodSeconds;

        /**
         * Load the configuration from the given properties.
         *
         * @param properties the properties to load from
         */
        void loadConfig(Properties properties) {
            if (properties.containsKey("rx2.purge-enabled")) {
                this.purgeEnabled = Boolean.parseBoolean(
                        properties.getProperty("rx2.purge-enabled"));
            } else {
                // Purging is on unless the property is present and not "true" (parseBoolean
                // ignores case).
                this.purgeEnabled = true;
            }
            int purgePeriod = 1;
            // The period is read only when purging is enabled; a missing or non-numeric value
            // gives 1 second.
            if (purgeEnabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    purgePeriod = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException ex) {
                    purgePeriod = 1;
                }
            }
            this.purgePeriodSeconds = purgePeriod;
        }
    }
}
