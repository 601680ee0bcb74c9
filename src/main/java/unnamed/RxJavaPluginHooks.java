/*
 * Keeps replaceable hook functions in static volatile fields, and apply methods pass an Rx object
 * through the matching hook or return it unchanged when that hook is null. Class loading runs
 * initialize, which installs default hooks that report each event to a global RxJavaPlugins hook
 * and then return their own input. reportError sends throwables to the installed error handler and
 * falls back to the current thread's uncaught-exception handler. The fields are package-visible
 * and volatile, so code in the package can swap a hook, and later apply calls see the new one.
 */
package unnamed;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.plugins.RxJavaObservableExecutionHook;
import rx.plugins.RxJavaPlugins;

public final class RxJavaPluginHooks {

    /**
     * Receives the throwables given to reportError; while it is null, reportError sends them
     * straight to the uncaught-exception handler.
     */
    static volatile Action1<Throwable> onErrorHandler;

    static volatile Func1<Observable.OnSubscribe, Observable.OnSubscribe> onObservableSubscribe;

    static volatile Func1<Single.OnSubscribe, Single.OnSubscribe> onSingleSubscribe;

    static volatile Func1<Completable.OnSubscribe, Completable.OnSubscribe> onCompletableSubscribe;

    static volatile Func2<Observable, Observable.OnSubscribe, Observable.OnSubscribe> onObservableLift;

    /**
     * initialize never assigns this field or onSingleReturn, so both start null, and
     * applySingleAssembly and applySingleReturn return their argument unchanged until something
     * sets them.
     */
    static volatile Func1<Scheduler, Scheduler> onSingleAssembly;

    static volatile Func1<Scheduler, Scheduler> onSingleReturn;

    static volatile Func1<Action0, Action0> onCompletableAssembly;

    static volatile Func1<Subscription, Subscription> onMaybeAssembly;

    static volatile Func1<Throwable, Throwable> onErrorAssembly;

    static volatile Func1<Observable.Operator, Observable.Operator> onObservableOperatorSubscribe;

    static {
        // Runs once when the class loads, before any apply method can read the fields, so the
        // defaults are in place on first use.
        initialize();
    }

    /**
     * Initialize the hooks.
     */
    static void initialize() {
        initSubscribeHooks();

        onErrorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // Forwards to the global RxJavaPlugins error handler; if that handler throws,
                // reportError catches the throwable.
                RxJavaPlugins.getInstance().getErrorHandler().handleError(e);
            }
        };

        onObservableLift = new Func2<Observable, Observable.OnSubscribe, Observable.OnSubscribe>() {
            @Override
            public Observable.OnSubscribe call(Observable observer, Observable.OnSubscribe child) {
                // The plugin hook's result is not used: the function returns child itself, so this
                // default never replaces the OnSubscribe.
                applyObservableLift(observer, child);
                return child;
            }
            public Observable.OnSubscribe applyObservableLift(Observable observer, Observable.OnSubscribe child) {
                RxJavaPlugins.getInstance().getObservableExecutionHook().onSubscribeStart(observer, child);
                return child;
            }
        };
        // Notifies the global onSubscribeReturn hook and returns the same Subscription.
        onMaybeAssembly = new Func1<Subscription, Subscription>() {
            @Override
            public Subscription call(Subscription t) {
                applyMaybeAssembly(t);
                return t;
            }

            public Subscription applyMaybeAssembly(Subscription t) {
                RxJavaPlugins.getInstance().getObservableExecutionHook().onSubscribeReturn(t);
                return t;
            }
        };
        // Reports each Action0 to the global schedulers hook's onSchedule, then returns the
        // original action.
        onCompletableAssembly = new Func1<Action0, Action0>() {
            @Override
            public Action0 call(Action0 t) {
                applyCompletableAssembly(t);
                return t;
            }
            public Action0 applyCompletableAssembly(Action0 t) {
                RxJavaPlugins.getInstance().getSchedulersHook().onSchedule(t);
                return t;
            }
        };
        // Passes each throwable to the global onSubscribeError hook and returns the same
        // throwable.
        onErrorAssembly = new Func1<Throwable, Throwable>() {
            @Override
            public Throwable call(Throwable t) {
                applyErrorAssembly(t);
                return t;
            }
            public Throwable applyErrorAssembly(Throwable t) {
                RxJavaObservableExecutionHook hook = RxJavaPlugins.getInstance().getObservableExecutionHook();
                hook.onSubscribeError(t);
                return t;
            }
        };
        // Reports each operator to the global onLift hook and returns the original operator.
        onObservableOperatorSubscribe = new Func1<Observable.Operator, Observable.Operator>() {
            @Override
            public Observable.Operator call(Observable.Operator t) {
                applyObservableOperator(t);
                return t;
            }

            public Observable.Operator applyObservableOperator(Observable.Operator t) {
                RxJavaPlugins.getInstance().getObservableExecutionHook().onLift(t);
                return t;
            }
        };
    }

    /**
     * Initialize the subscribe related hooks.
     */
    static void initSubscribeHooks() {

        // Each of these three defaults calls onCreate on the matching global hook for Observable,
        // Single or Completable, then returns its input.
        onObservableSubscribe = new Func1<Observable.OnSubscribe, Observable.OnSubscribe>() {
            @Override
            public Observable.OnSubscribe call(Observable.OnSubscribe t) {
                applyObservableSubscribe(t);
                return t;
            }

            public Observable.OnSubscribe applyObservableSubscribe(Observable.OnSubscribe t) {
                RxJavaPlugins.getInstance().getObservableExecutionHook().onCreate(t);
                return t;
            }
        };

        onSingleSubscribe = new Func1<Single.OnSubscribe, Single.OnSubscribe>() {
            @Override
            public Single.OnSubscribe call(Single.OnSubscribe t) {
                applySingleSubscribe(t);
                return t;
            }

            public Single.OnSubscribe applySingleSubscribe(Single.OnSubscribe t) {
                RxJavaPlugins.getInstance().getSingleExecutionHook().onCreate(t);
                return t;
            }
        };

        onCompletableSubscribe = new Func1<Completable.OnSubscribe, Completable.OnSubscribe>() {
            @Override
            public Completable.OnSubscribe call(Completable.OnSubscribe t) {
                applyCompletableSubscribe(t);
                return t;
            }

            public Completable.OnSubscribe applyCompletableSubscribe(Completable.OnSubscribe t) {
                RxJavaPlugins.getInstance().getCompletableExecutionHook().onCreate(t);
                return t;
            }
        };
    }


    public static Scheduler applySingleAssembly(Scheduler v) {
        // The volatile field is read once into a local so that the null check and the call use the
        // same function even if another thread replaces or clears the hook in between; every apply
        // method below follows this pattern.
        Func1<Scheduler, Scheduler> f = onSingleAssembly;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static Completable.OnSubscribe applyCompletableSubscribe(Completable.OnSubscribe v) {
        Func1<Completable.OnSubscribe, Completable.OnSubscribe> f = onCompletableSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static <T> Single.OnSubscribe<T> applySingleSubscribe(Single.OnSubscribe<T> v) {
        Func1<Single.OnSubscribe, Single.OnSubscribe> f = onSingleSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static <T> Observable.OnSubscribe<T> applyObservableSubscribe(Observable.OnSubscribe<T> v) {
        Func1<Observable.OnSubscribe, Observable.OnSubscribe> f = onObservableSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    /**
     * With a handler installed, a normal return from it ends the method. If the handler throws,
     * its throwable t is printed and passed to the uncaught-exception handler, and control then
     * continues past the catch, so ex is passed as well: t first, then ex. With no handler
     * installed, only ex is delivered.
     */
    public static void reportError(Throwable ex) {
        Action1<Throwable> f = onErrorHandler;
        if (f != null) {
            try {
                f.call(ex);
                return;
            } catch (Throwable t) {
                System.err.println("The onError handler threw an Exception. It shouldn't. => " + t.getMessage());
                t.printStackTrace();
                rethrowUncaught(t);
            }
        }
        rethrowUncaught(ex);
    }

    public static Scheduler applySingleReturn(Scheduler v) {
        Func1<Scheduler, Scheduler> f = onSingleReturn;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static Throwable applyErrorAssembly(Throwable t) {
        Func1<Throwable, Throwable> f = onErrorAssembly;
        if (f != null) {
            return f.call(t);
        }
        return t;
    }

    public static <T, R> Observable.Operator<R, T> applyObservableOperator(Observable.Operator<R, T> v) {
        Func1<Observable.Operator, Observable.Operator> f = onObservableOperatorSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static Subscription applyMaybeAssembly(Subscription t) {
        Func1<Subscription, Subscription> f = onMaybeAssembly;
        if (f != null) {
            return f.call(t);
        }
        return t;
    }

    /**
     * Gives the two-argument hook both the Observable and its OnSubscribe; with the default hook,
     * the returned OnSubscribe is t itself.
     */
    public static <T> Observable.OnSubscribe<T> applyObservableLift(Observable<T> o, Observable.OnSubscribe<T> t) {
        Func2<Observable, Observable.OnSubscribe, Observable.OnSubscribe> f = onObservableLift;
        if (f != null) {
            return f.call(o, t);
        }
        return t;
    }

    public static Action0 applyCompletableAssembly(Action0 t) {
        Func1<Action0, Action0> f = onCompletableAssembly;
        if (f != null) {
            return f.call(t);
        }
        return t;
    }

    /**
     * Hands ex to the current thread's uncaught-exception handler, which is the thread's
     * ThreadGroup when no handler has been set. Nothing is thrown here, so the caller resumes
     * afterwards unless that handler ends the thread or the process.
     */
    static void rethrowUncaught(final Throwable ex) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
    }
}
