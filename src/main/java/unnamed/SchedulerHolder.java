/*
 * Keeps one process-wide set of three RxJava schedulers, created on first use: each scheduler is
 * taken from the plugin schedulers hook when it supplies one, otherwise a default is created. The
 * public getters pass the stored scheduler through RxJavaHooks on every call. getInstance's
 * compare-and-set makes every caller see the same holder even when several threads race to create
 * it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

/**
 * Lazily created holder of the shared schedulers.
 */
public final class SchedulerHolder
{
    /**
     * Stays null until the first getter call; it is only ever set by compareAndSet from null, so
     * once set it never changes.
     */
    private static final AtomicReference<SchedulerHolder> instance = new AtomicReference<>();

    private final Scheduler ioScheduler;

    private final Scheduler computationScheduler;

    private final Scheduler mainScheduler;

    private SchedulerHolder()
    {
        RxJavaSchedulersHook config = RxJavaPlugins.getInstance()
                .getSchedulersHook();

        // A non-null hook scheduler is shared as-is; only a null result makes a fresh default,
        // which this holder then owns. The same pattern repeats for the other two schedulers.
        Scheduler io = config.getIOScheduler();
        if (io != null)
        {
            ioScheduler = io;
        }
        else
        {
            ioScheduler = RxJavaSchedulersHook.createIoScheduler();
        }

        Scheduler comp = config.getComputationScheduler();
        if (comp != null)
        {
            computationScheduler = comp;
        }
        else
        {
            computationScheduler = RxJavaSchedulersHook.createComputationScheduler();
        }

        // mainScheduler is filled from the hook's new-thread scheduler slot, or a new-thread
        // default.
        Scheduler main = config.getNewThreadScheduler();
        if (main != null)
        {
            mainScheduler = main;
        }
        else
        {
            mainScheduler = RxJavaSchedulersHook.createNewThreadScheduler();
        }
    }

    public static Scheduler getIoScheduler()
    {
        // The hook is applied on each call rather than cached, so a hook registered later still
        // takes effect.
        return RxJavaHooks.onIOScheduler(
                getInstance().ioScheduler);
    }

    /**
     * Lock-free lazy creation. Racing threads may each build a holder, but only the first
     * compareAndSet wins and every caller returns that one stored instance; the losing holders'
     * schedulers that the stored instance does not share are shut down.
     */
    private static SchedulerHolder getInstance()
    {
        // After a lost race the loop repeats, and the next get() returns the stored holder.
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

            // Another thread stored its instance first; release this one's schedulers that the
            // stored instance does not share.
            SchedulerHolder winner = instance.get();
            if (winner == null)
            {
                current.shutdownSchedulers();
            }
            else
            {
                // Compared by identity: hook-supplied schedulers are the same object in both
                // holders and keep running, so only defaults this losing holder created itself are
                // shut down.
                shutdownIfUnshared(current.ioScheduler, winner.ioScheduler);
                shutdownIfUnshared(current.computationScheduler, winner.computationScheduler);
                shutdownIfUnshared(current.mainScheduler, winner.mainScheduler);
            }
        }
    }

    /**
     * Schedulers that do not implement SchedulerLifecycle cannot be shut down here and are left
     * alone.
     */
    private static void shutdownIfUnshared(Scheduler scheduler, Scheduler kept)
    {
        if (scheduler != kept && scheduler instanceof SchedulerLifecycle)
        {
            ((SchedulerLifecycle) scheduler).shutdown();
        }
    }

    public static Scheduler getComputationScheduler()
    {
        return RxJavaHooks.onComputationScheduler(
                getInstance().computationScheduler);
    }

    /**
     * Unlike shutdownIfUnshared, this stops every lifecycle-capable scheduler the holder has,
     * including ones supplied by the hook.
     */
    synchronized void shutdownSchedulers()
    {
        if (ioScheduler instanceof SchedulerLifecycle)
        {
            ((SchedulerLifecycle) ioScheduler).shutdown();
        }
        if (computationScheduler instanceof SchedulerLifecycle)
        {
            ((SchedulerLifecycle) computationScheduler).shutdown();
        }

        if (mainScheduler instanceof SchedulerLifecycle)
        {
            ((SchedulerLifecycle) mainScheduler).shutdown();
        }
    }
}
