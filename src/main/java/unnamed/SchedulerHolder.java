package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lazily created holder of the shared schedulers.
 */
public final class SchedulerHolder
{
    private static final AtomicReference<SchedulerHolder> instance = new AtomicReference<>();

    private final Scheduler ioScheduler;

    private final Scheduler computationScheduler;

    private final Scheduler mainScheduler;

    /**
     * Each scheduler comes from the config when it supplies one; a null value falls back to a
     * freshly created scheduler. Because getInstance may run this constructor on several threads
     * at once, it must not depend on running only once.
     */
    private SchedulerHolder()
    {
        SchedulerConfig config = RxPluginsHolder.getInstance()
                .getSchedulerConfig();

        Scheduler io = config.getIoScheduler();
        if (io != null)
        {
            ioScheduler = io;
        }
        else
        {
            ioScheduler = SchedulerConfig.createIoScheduler();
        }

        Scheduler comp = config.getComputationScheduler();
        if (comp != null)
        {
            computationScheduler = comp;
        }
        else
        {
            computationScheduler = SchedulerConfig.createComputationScheduler();
        }

        Scheduler main = config.getMainScheduler();
        if (main != null)
        {
            mainScheduler = main;
        }
        else
        {
            mainScheduler = SchedulerConfig.createMainScheduler();
        }
    }

    public static Scheduler getIoScheduler()
    {
        // The hook is applied on every call, not once at creation, so a hook installed later still
        // takes effect.
        return SchedulerHooks.onIoScheduler(
                getInstance().ioScheduler);
    }

    /**
     * Lock-free lazy creation. Racing threads may each build a holder, but only the first
     * compareAndSet wins and every caller returns that one stored instance; the losing holders are
     * shut down.
     */
    private static SchedulerHolder getInstance()
    {
        for (; ; )
        {
            SchedulerHolder current = instance.get();
            if (current != null)
            {
                return current;
            }

            current = new SchedulerHolder();
            if (instance.compareAndSet(null, current))
            {
                return current;
            }

            // Another thread stored its instance first; release this one's schedulers.
            current.shutdownSchedulers();
        }
    }

    public static Scheduler getComputationScheduler()
    {
        return SchedulerHooks.onComputationScheduler(
                getInstance().computationScheduler);
    }

    /**
     * Shuts down any field that is an ExecutorScheduler, whether it was created here or taken from
     * the config. Schedulers of other types are left untouched.
     */
    synchronized void shutdownSchedulers()
    {
        if (ioScheduler instanceof ExecutorScheduler)
        {
            ((ExecutorScheduler) ioScheduler).shutdown();
        }
        if (computationScheduler instanceof ExecutorScheduler)
        {
            ((ExecutorScheduler) computationScheduler).shutdown();
        }

        if (mainScheduler instanceof ExecutorScheduler)
        {
            ((ExecutorScheduler) mainScheduler).shutdown();
        }
    }
}
