/*
 * Sets up the shared Rx schedulers once and gives access to the computation and IO ones. The
 * static block passes a supplier for each scheduler to the RxJavaPlugins init methods and keeps
 * the computation and IO results. Each supplier reads a holder class, so a scheduler is built only
 * when its supplier is first called. The getters pass the kept scheduler through the matching
 * plugin hook on every call, so a hook installed later still applies.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Static access to the shared computation and IO schedulers.
 */
public final class Schedulers {

    static final Scheduler computationScheduler;

    static final Scheduler ioScheduler;

    static {
        // The single and new-thread init results are not stored; only the computation and IO
        // schedulers are kept in fields.
        RxJavaPlugins.initSingleScheduler(new SingleCallable());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());
        TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());
    }

    /**
     * Returns the shared computation scheduler, passed through the assembly hook.
     */
    public static Scheduler getComputationScheduler() {
        // The hook runs on each call, so changing the hook changes what this returns without
        // touching the stored field.
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * Holder class for the shared lazy scheduler instance.
     */
    static final class ComputationHolder {
        /**
         * Built when the holder class is first initialized, which happens when ComputationCallable
         * runs, not when Schedulers loads.
         */
        static final Scheduler scheduler = new ComputationScheduler();
    }

    /**
     * Returns the shared IO scheduler, passed through the assembly hook.
     */
    public static Scheduler getIoScheduler() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    static final class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            // Reading the holder field triggers its lazy setup; the JVM runs that setup once, even
            // if several threads call this.
            return ComputationHolder.scheduler;
        }
    }

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }
}
