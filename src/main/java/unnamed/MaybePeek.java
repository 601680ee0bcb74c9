/*
 * Wraps a Maybe source and runs side-effect callbacks on subscribe, success, error, complete,
 * after termination and dispose, before passing each event downstream. Each subscription gets a
 * PeekObserver that keeps the upstream Disposable and uses DisposableHelper.DISPOSED as a terminal
 * marker. As a result only the first terminal event reaches downstream, and a late error goes to
 * RxJavaPlugins. A throwing callback turns the event into an error. The callbacks are called
 * without null checks, so all six must be supplied.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class MaybePeek<T> extends AbstractSingleOperator<T, T> {
    final Consumer<? super Disposable> onSubscribe;
    final Consumer<? super T> onSuccess;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminate;
    final Action onDispose;

    public MaybePeek(MaybeSource<T> source, Consumer<? super Disposable> onSubscribe, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate, Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new PeekObserver<>(observer, this));
    }

    static final class PeekObserver<T> implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        final MaybePeek<T> parent;
        Disposable upstream;

        PeekObserver(MaybeObserver<? super T> downstream, MaybePeek<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe when upstream is already set.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    this.parent.onSubscribe.accept(d);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, this.downstream);
                    return;
                }

                this.upstream = d;
                // Downstream gets this observer rather than d, so a downstream dispose goes
                // through dispose below and runs onDispose.
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public boolean isDisposed() {
            // After termination upstream is the DISPOSED sentinel, which reports true.
            return this.upstream.isDisposed();
        }

        void runAfterTerminate() {
            try {
                this.parent.onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // onDispose runs before upstream is disposed. A failure in it is only reported, and
            // disposal still goes ahead.
            try {
                this.parent.onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }

            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        /**
         * If the onError callback itself throws, downstream receives a CompositeException holding
         * both the original error and the callback's.
         */
        void handleError(Throwable throwable) {
            Throwable error = throwable;

            try {
                this.parent.onError.accept(throwable);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                error = new CompositeException(throwable, ex);
            }

            // The observer is marked terminated before downstream is signalled, so later terminal
            // events are ignored or, for errors, reported globally.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(error);
            this.runAfterTerminate();
        }

        @Override
        public void onComplete() {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    this.parent.onComplete.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A failing onComplete callback is routed through handleError, so the onError
                    // callback also runs and downstream gets an error instead of completion.
                    this.handleError(ex);
                    return;
                }

                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                this.runAfterTerminate();
            }

        }

        @Override
        public void onError(Throwable t) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(t);
            } else {
                this.handleError(t);
            }

        }

        @Override
        public void onSuccess(T value) {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    this.parent.onSuccess.accept(value);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // Likewise, a failing onSuccess callback means downstream never sees the
                    // value, only the error.
                    this.handleError(ex);
                    return;
                }

                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(value);
                this.runAfterTerminate();
            }

        }
    }
}
