/*
 * Wraps the RxJava 2 scheduler singletons in instance methods, so callers take schedulers from an
 * injected object, and a subclass can override any of the three.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The threads reactive work runs on: requests and storage on the io pool, calculations on the
 * computation pool, results on the main thread.
 */
public class AppSchedulers {

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler computation() {
        return Schedulers.computation();
    }

    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
