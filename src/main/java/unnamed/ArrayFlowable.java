/*
 * Emits each element of an array, in order, to a Reactive Streams subscriber while honouring
 * backpressure. subscribeActual hands the subscriber one of two subscriptions that share a base
 * class. In that base class, index holds the next element and the class's own atomic long holds
 * the outstanding request count. Only the request call that raises the count from zero runs an
 * emission loop: fastPath for an unbounded request, slowPath otherwise. A fused consumer can
 * instead pull elements through poll, isEmpty and clear, and a null element ends the stream with a
 * NullPointerException.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscriptions.BasicQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

public final class ArrayFlowable<T> extends Flowable<T> {

    final T[] items;

    public ArrayFlowable(T[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // A conditional subscriber gets the subscription whose slowPath counts only the items
        // tryOnNext accepted, so rejected items do not use up the requested amount.
        if (s instanceof ConditionalSubscriber) {
            s.onSubscribe(new ArrayConditionalSubscription<T>((ConditionalSubscriber<? super T>)s, items));
        } else {
            s.onSubscribe(new ArraySubscription<T>(s, items));
        }
    }

    static final class ArraySubscription<T> extends ArraySubscriptionBase<T> {

        private static final long serialVersionUID = 2587302975077663557L;

        final Subscriber<? super T> subscriber;

        ArraySubscription(Subscriber<? super T> s, T[] array) {
            super(array);
            this.subscriber = s;
        }

        @Override
        void fastPath() {
            T[] arr = array;
            int f = arr.length;
            Subscriber<? super T> s = subscriber;
            // The requested count is never decremented here because an unbounded request is never
            // used up; cancelled is checked before every item and again before onComplete, so a
            // cancelled subscriber gets no further signal.
            for (int i = index; i != f; i++) {
                if (cancelled) {
                    return;
                }
                T value = arr[i];

                // Elements after the first null are never sent, and the error takes the place of
                // completion.
                if (value == null) {
                    s.onError(new NullPointerException("array element is null"));
                    return;
                }

                s.onNext(value);
            }
            if (cancelled) {
                return;
            }
            s.onComplete();
        }

        @Override
        void slowPath(long r) {
            T[] arr = array;
            int f = arr.length;
            int i = index;
            Subscriber<? super T> s = subscriber;

            // e counts items emitted since the count was last settled, and r is the amount they
            // may reach.
            long e = 0;

            for (;;) {

                while (e != r && i != f) {
                    if (cancelled) {
                        return;
                    }
                    T value = arr[i];

                    if (value == null) {
                        s.onError(new NullPointerException("array element is null"));
                        return;
                    }

                    s.onNext(value);

                    e++;
                    i++;
                }

                if (i == f) {
                    if (!cancelled) {
                        s.onComplete();
                    }
                    return;
                }

                // Re-read the count: if request added more during the loop, r grows and emission
                // continues without settling yet.
                r = get();

                // Once every requested item is sent, the position is saved and e is subtracted; a
                // zero result ends this loop, and the next request resumes from index. For
                // example, request(2) on five elements emits 0 and 1, stores index 2 and drops the
                // count to 0; a later request(3) emits 2, 3 and 4 and then completes.
                if (e == r) {
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        break;
                    }
                    e = 0L;
                }
            }
        }
    }

    static final class ArrayConditionalSubscription<T> extends ArraySubscriptionBase<T> {

        private static final long serialVersionUID = 2587302975077663557L;

        final ConditionalSubscriber<? super T> conditionalSubscriber;

        ArrayConditionalSubscription(ConditionalSubscriber<? super T> s, T[] array) {
            super(array);
            this.conditionalSubscriber = s;
        }

        @Override
        void fastPath() {
            T[] arr = array;
            int f = arr.length;
            ConditionalSubscriber<? super T> s = conditionalSubscriber;
            for (int i = index; i != f; i++) {
                if (cancelled) {
                    return;
                }
                T value = arr[i];

                if (value == null) {
                    s.onError(new NullPointerException("array element is null"));
                    return;
                }

                s.tryOnNext(value);
            }
            if (cancelled) {
                return;
            }
            s.onComplete();
        }

        @Override
        void slowPath(long r) {
            T[] arr = array;
            int f = arr.length;
            int i = index;
            ConditionalSubscriber<? super T> s = conditionalSubscriber;

            long e = 0;

            for (;;) {

                while (e != r && i != f) {
                    if (cancelled) {
                        return;
                    }
                    T value = arr[i];

                    if (value == null) {
                        s.onError(new NullPointerException("array element is null"));
                        return;
                    }

                    // A rejected item still advances i but not e, so it costs no request.
                    if (s.tryOnNext(value)) {
                        e++;
                    }

                    i++;
                }

                if (i == f) {
                    if (!cancelled) {
                        s.onComplete();
                    }
                    return;
                }

                r = get();

                if (e == r) {
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        break;
                    }
                    e = 0L;
                }
            }
        }
    }

    abstract static class ArraySubscriptionBase<T> extends BasicQueueSubscription<T>  {

        private static final long serialVersionUID = -2252972430506210021L;

        final T[] array;

        /**
         * Position of the next element, shared by the emission loops and poll; slowPath writes it
         * when it pauses, and poll and clear write it too.
         */
        int index;

        /**
         * Volatile so that a cancel from another thread is seen by a running loop.
         */
        volatile boolean cancelled;

        ArraySubscriptionBase(T[] array) {
            this.array = array;
        }

        @Override
        public final void cancel() {
            cancelled = true;
        }

        @Override
        public final void clear() {
            index = array.length;
        }


        @Override
        public final boolean isEmpty() {
            return index == array.length;
        }

        @Override
        public final T poll() {
            // Returning null tells a fused consumer the array is used up, while a null element
            // throws through requireNonNull instead.
            int i = index;
            T[] a = array;
            if (i == a.length) {
                return null;
            }
            index = i + 1;
            T value = a[i];
            ObjectHelper.requireNonNull(value, "array element is null");
            return value;
        }

        /**
         * mode & 1 keeps only the SYNC bit: a request for ANY (3) is granted SYNC (1), and one for
         * ASYNC (2) gets NONE (0).
         */
        @Override
        public final int requestFusion(int mode) {
            // only synchronous fusion is supported
            return mode & 1;
        }

        @Override
        public final void request(long n) {
            // validate rejects non-positive amounts, and add caps the sum at Long.MAX_VALUE and
            // returns the previous count; a nonzero previous count means an already running loop
            // picks up the increase through get().
            if (SubscriptionHelper.validate(n)) {
                if (BackpressureHelper.add(this, n) == 0) {
                    if (n == Long.MAX_VALUE) {
                        fastPath();
                    } else {
                        slowPath(n);
                    }
                }
            }
        }

        abstract void fastPath();
        abstract void slowPath(long n);
    }
}
