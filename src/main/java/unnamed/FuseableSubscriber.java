package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base subscriber with built-in fusion support.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class FuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    /**
     * The down-stream subscriber receiving the transformed signals.
     */
    protected final Subscriber<? super R> downstream;

    /**
     * The upstream's QueueSubscription, if the upstream supports it; null otherwise.
     */
    protected QueueSubscription<T>  queue;

    /**
     * The upstream's subscription after onSubscribe
     */
    protected Subscription upstream;

    /**
     * Set once a terminal event has been received.
     */
    protected boolean done;

    /**
     * The negotiated fusion mode between the upstream and the downstream.
     */
    protected int sourceMode;

    /**
     * Creates a subscriber that delegates to a <code>subscriber</code>.
     * @param downstream Underlying subscriber receiving data of type {@code <R>}
     */
    public FuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Do not forget to cancel upstream!
     */
    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    /**
     * Uncaught exception handling marking this subscriber as done, and forwarding it to the downstream instance.
     * @param t Throwable thrown from the underlying operator implementation.
     */
    protected final void fail(Throwable t) {
        // Fatal throwables are rethrown before upstream is cancelled and before onError runs.
        Exceptions.throwIfFatal(t);
        // Upstream is cancelled before the error goes downstream so no further onNext arrives once
        // this subscriber is done.
        upstream.cancel();
        onError(t);
    }

    /**
     * Checks and requests fusion from upstream QueueSubscription.
     * @param mode the requested fusion mode
     * @return int negotiated fusion mode
     */
    protected final int requestUpstreamFusion(int mode) {
        QueueFuseable<T> qs = queue;
        // fusion is not requested when bit 4 of the mode is set; 0 means no fusion
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            // sourceMode keeps its previous value when upstream refuses fusion.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal signal must not reach downstream; the error goes to ErrorHooks instead
        // of being lost silently.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first valid subscription is kept; validate rejects a second one.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Keeping the subscription as a queue is what lets requestUpstreamFusion, clear and
            // isEmpty work; without it queue stays null and those calls fail.
            if (subscription instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) subscription;
            }

            // Subclasses may return false to delay or skip handing this subscriber downstream;
            // onDownstreamSubscribed runs only after downstream.onSubscribe returns.
            if (shouldSubscribeDownstream()) {
                downstream.onSubscribe(this);
                onDownstreamSubscribed();
            }
        }
    }

    protected boolean shouldSubscribeDownstream() {
        return true;
    }

    protected void onDownstreamSubscribed() {}

    @Override
    public void request(long n) {
        upstream.request(n);
    }

}
