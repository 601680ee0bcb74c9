package unnamed;

/**
 * Global hook points. Each field is volatile so a reassigned hook becomes visible to every thread.
 * Each apply method reads its field once into a local, so the null check and the call see the same
 * hook. A null hook means the input is returned unchanged.
 */
public final class RxJavaPluginHooks {

    static volatile ValueAction<Throwable> onErrorHandler;

    static volatile Mapper<RxSingle.OnSubscribe, RxSingle.OnSubscribe> onObservableSubscribe;

    static volatile Mapper<RxValue.OnSubscribe, RxValue.OnSubscribe> onSingleSubscribe;

    static volatile Mapper<RxCompletable.OnSubscribe, RxCompletable.OnSubscribe> onCompletableSubscribe;

    static volatile BiMapper<RxSingle, RxSingle.OnSubscribe, RxSingle.OnSubscribe> onObservableLift;

    static volatile Mapper<Pipeline, Pipeline> onSingleAssembly;

    static volatile Mapper<Pipeline, Pipeline> onSingleReturn;

    static volatile Mapper<ScheduledAction, ScheduledAction> onCompletableAssembly;

    static volatile Mapper<Subscription2, Subscription2> onMaybeAssembly;

    static volatile Mapper<Throwable, Throwable> onErrorAssembly;

    static volatile Mapper<RxSingle.Operator, RxSingle.Operator> onObservableOperatorSubscribe;

    static {
        // Runs once at class load, so the default hooks are in place before any apply method can
        // run.
        initialize();
    }

    /**
     * Initialize the hooks.
     */
    static void initialize() {
        initSubscribeHooks();

        onErrorHandler = new ValueAction<Throwable>() {
            @Override
            public void call(Throwable e) {
                // The registry is looked up on every call rather than captured when the hook is
                // built.
                RxPluginRegistry.getInstance().getErrorHandler().handleError(e);
            }
        };

        onObservableLift = new BiMapper<RxSingle, RxSingle.OnSubscribe, RxSingle.OnSubscribe>() {
            @Override
            public RxSingle.OnSubscribe call(RxSingle observer, RxSingle.OnSubscribe child) {
                // The return value is ignored and the original child is always returned, so the
                // registry hook observes but cannot replace it.
                applyObservableLift(observer, child);
                return child;
            }
            public RxSingle.OnSubscribe applyObservableLift(RxSingle observer, RxSingle.OnSubscribe child) {
                RxPluginRegistry.getInstance().getObservableHook().onSubscribeStart(observer, child);
                return child;
            }
        };
        onMaybeAssembly = new Mapper<Subscription2, Subscription2>() {
            @Override
            public Subscription2 call(Subscription2 t) {
                applyMaybeAssembly(t);
                return t;
            }

            public Subscription2 applyMaybeAssembly(Subscription2 t) {
                RxPluginRegistry.getInstance().getObservableHook().onSubscribeReturn(t);
                return t;
            }
        };
        onCompletableAssembly = new Mapper<ScheduledAction, ScheduledAction>() {
            @Override
            public ScheduledAction call(ScheduledAction t) {
                applyCompletableAssembly(t);
                return t;
            }
            public ScheduledAction applyCompletableAssembly(ScheduledAction t) {
                RxPluginRegistry.getInstance().getSchedulersHook().onSchedule(t);
                return t;
            }
        };
        onErrorAssembly = new Mapper<Throwable, Throwable>() {
            @Override
            public Throwable call(Throwable t) {
                applyErrorAssembly(t);
                return t;
            }
            public Throwable applyErrorAssembly(Throwable t) {
                ObservableHook hook = RxPluginRegistry.getInstance().getObservableHook();
                hook.onSubscribeError(t);
                return t;
            }
        };
        onObservableOperatorSubscribe = new Mapper<RxSingle.Operator, RxSingle.Operator>() {
            @Override
            public RxSingle.Operator call(RxSingle.Operator t) {
                applyObservableOperator(t);
                return t;
            }

            public RxSingle.Operator applyObservableOperator(RxSingle.Operator t) {
                RxPluginRegistry.getInstance().getObservableHook().onLift(t);
                return t;
            }
        };
    }

    /**
     * Initialize the subscribe related hooks.
     */
    static void initSubscribeHooks() {

        onObservableSubscribe = new Mapper<RxSingle.OnSubscribe, RxSingle.OnSubscribe>() {
            @Override
            public RxSingle.OnSubscribe call(RxSingle.OnSubscribe t) {
                applyObservableSubscribe(t);
                return t;
            }

            public RxSingle.OnSubscribe applyObservableSubscribe(RxSingle.OnSubscribe t) {
                RxPluginRegistry.getInstance().getObservableHook().onCreate(t);
                return t;
            }
        };

        onSingleSubscribe = new Mapper<RxValue.OnSubscribe, RxValue.OnSubscribe>() {
            @Override
            public RxValue.OnSubscribe call(RxValue.OnSubscribe t) {
                applySingleSubscribe(t);
                return t;
            }

            public RxValue.OnSubscribe applySingleSubscribe(RxValue.OnSubscribe t) {
                RxPluginRegistry.getInstance().getSingleHook().onCreate(t);
                return t;
            }
        };

        onCompletableSubscribe = new Mapper<RxCompletable.OnSubscribe, RxCompletable.OnSubscribe>() {
            @Override
            public RxCompletable.OnSubscribe call(RxCompletable.OnSubscribe t) {
                applyCompletableSubscribe(t);
                return t;
            }

            public RxCompletable.OnSubscribe applyCompletableSubscribe(RxCompletable.OnSubscribe t) {
                RxPluginRegistry.getInstance().getCompletableHook().onCreate(t);
                return t;
            }
        };
    }


    public static Pipeline applySingleAssembly(Pipeline v) {
        Mapper<Pipeline, Pipeline> f = onSingleAssembly;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static RxCompletable.OnSubscribe applyCompletableSubscribe(RxCompletable.OnSubscribe v) {
        Mapper<RxCompletable.OnSubscribe, RxCompletable.OnSubscribe> f = onCompletableSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static <T> RxValue.OnSubscribe<T> applySingleSubscribe(RxValue.OnSubscribe<T> v) {
        Mapper<RxValue.OnSubscribe, RxValue.OnSubscribe> f = onSingleSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static <T> RxSingle.OnSubscribe<T> applyObservableSubscribe(RxSingle.OnSubscribe<T> v) {
        Mapper<RxSingle.OnSubscribe, RxSingle.OnSubscribe> f = onObservableSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    /**
     * If the handler returns normally, ex counts as handled. If the handler throws, its own
     * exception goes to the uncaught handler after being printed, and ex does not. With no
     * handler, ex goes there directly.
     */
    public static void reportError(Throwable ex) {
        ValueAction<Throwable> f = onErrorHandler;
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

    public static Pipeline applySingleReturn(Pipeline v) {
        Mapper<Pipeline, Pipeline> f = onSingleReturn;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static Throwable applyErrorAssembly(Throwable t) {
        Mapper<Throwable, Throwable> f = onErrorAssembly;
        if (f != null) {
            return f.call(t);
        }
        return t;
    }

    public static <T, R> RxSingle.Operator<R, T> applyObservableOperator(RxSingle.Operator<R, T> v) {
        Mapper<RxSingle.Operator, RxSingle.Operator> f = onObservableOperatorSubscribe;
        if (f != null) {
            return f.call(v);
        }
        return v;
    }

    public static Subscription2 applyMaybeAssembly(Subscription2 t) {
        Mapper<Subscription2, Subscription2> f = onMaybeAssembly;
        if (f != null) {
            return f.call(t);
        }
        return t;
    }

    public static <T> RxSingle.OnSubscribe<T> applyObservableLift(RxSingle<T> o, RxSingle.OnSubscribe<T> t) {
        BiMapper<RxSingle, RxSingle.OnSubscribe, RxSingle.OnSubscribe> f = onObservableLift;
        if (f != null) {
            return f.call(o, t);
        }
        return t;
    }

    public static ScheduledAction applyCompletableAssembly(ScheduledAction t) {
        Mapper<ScheduledAction, ScheduledAction> f = onCompletableAssembly;
        if (f != null) {
            return f.call(t);
        }
        return t;
    }

    /**
     * Hands ex to the current thread's uncaught exception handler instead of throwing, so control
     * returns to the caller unless that handler ends the thread. Without an explicit handler, the
     * thread group receives it.
     */
    static void rethrowUncaught(final Throwable ex) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
    }
}
