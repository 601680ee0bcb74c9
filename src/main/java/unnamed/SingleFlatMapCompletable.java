/*
 * Turns a Single into a Completable. The Single's value is mapped to a CompletableSource, which is
 * then subscribed, and its completion or error is passed downstream. One observer object serves
 * both phases and holds whichever upstream is current, so a single dispose cancels either the
 * Single or the inner Completable. An error from the Single goes straight downstream without
 * calling the mapper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

public final class SingleFlatMapCompletable<T> extends Completable {
    final SingleSource<T> source;
    final Function<? super T, ? extends CompletableSource> mapper;

    public SingleFlatMapCompletable(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    protected void subscribeActual(CompletableObserver observer) {
        SingleFlatMapCompletable.FlatMapCompletableObserver<T> parent = new SingleFlatMapCompletable.FlatMapCompletableObserver(observer, this.mapper);
        // The downstream gets its Disposable before the Single is subscribed, so it can dispose
        // before any value arrives.
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }

    /**
     * The held reference starts as the Single's Disposable and is later swapped for the inner
     * Completable's.
     */
    static final class FlatMapCompletableObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, CompletableObserver, Disposable {
        private static final long serialVersionUID = -2177128922851101253L;
        final CompletableObserver downstream;
        final Function<? super T, ? extends CompletableSource> mapper;

        FlatMapCompletableObserver(CompletableObserver downstream, Function<? super T, ? extends CompletableSource> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        public void onSubscribe(Disposable d) {
            // replace swaps in the new Disposable without disposing the old one, which the
            // handover from the finished Single to the inner Completable needs; if already
            // disposed, the incoming one is disposed at once.
            DisposableHelper.replace(this, d);
        }

        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)this.get());
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }

        public void onComplete() {
            this.downstream.onComplete();
        }

        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        public void onSuccess(T value) {
            CompletableSource cs;
            // A null from the mapper becomes a NullPointerException, which goes to downstream
            // onError along with other non-fatal mapper errors; throwIfFatal rethrows fatal ones.
            try {
                Object mapped = this.mapper.apply(value);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                cs = (CompletableSource)mapped;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.onError(e);
                return;
            }

            // Skips subscribing when the downstream disposed while the mapper ran; otherwise this
            // same object also observes the inner source.
            if (!this.isDisposed()) {
                cs.subscribe(this);
            }

        }
    }
}
