/*
 * Acts as one Subscription while the real upstream can be swapped, carrying the outstanding
 * request count across swaps. The AtomicInteger value counts pending work. The thread that raises
 * it from 0 owns upstream and requested, while other threads park subscriptions, requests and
 * produced amounts in the pending atomics for drainLoop. Once request drives requested to
 * Long.MAX_VALUE, terminated stops all further accounting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {

	private static final long serialVersionUID = -2189523197179400958L;
	final AtomicReference<Subscription> pendingSubscription;
	final AtomicLong pendingRequested;
	final AtomicLong pendingProduced;
	Subscription upstream;
	long requested;
	volatile boolean cancelled;
	protected boolean terminated;

	public SubscriptionArbiter() {
		this.pendingSubscription = new AtomicReference<>();
		this.pendingRequested = new AtomicLong();
		this.pendingProduced = new AtomicLong();
	}

	final void drain() {
		// Only the caller that raises the counter from 0 drains. Later callers just bump it so the
		// running loop goes round again.
		if (getAndIncrement() != 0) {
			return;
		}
		drainLoop();
	}

	// Applies the pending subscription, requests and produced counts until no concurrent work was missed
	final void drainLoop() {
		int missed = 1;

		Subscription requestSource = null;
		long requestAmount = 0;

		do {
			Subscription nextSubscription = pendingSubscription.get();
			if (nextSubscription != null) {
				nextSubscription = pendingSubscription.getAndSet(null);
			}

			long nextRequested = pendingRequested.get();
			if (nextRequested != 0L) {
				nextRequested = pendingRequested.getAndSet(0L);
			}

			long nextProduced = pendingProduced.get();
			if (nextProduced != 0L) {
				nextProduced = pendingProduced.getAndSet(0L);
			}

			Subscription a = upstream;

			if (cancelled) {
				if (a != null) {
					a.cancel();
					upstream = null;
				}
				if (nextSubscription != null) {
					nextSubscription.cancel();
				}
			} else {
				long r = requested;
				// Long.MAX_VALUE means unbounded and is left alone. Example: requested 5, pending
				// request 3 and pending produced 10 give 8, then -2, which is reported through
				// reportMoreProduced and clamped to 0.
				if (r != Long.MAX_VALUE) {
					r = BackpressureHelper.addCap(r, nextRequested);

					if (r != Long.MAX_VALUE) {
						r = r - nextProduced;
						if (r < 0) {
							SubscriptionHelper.reportMoreProduced(r);
							r = 0;
						}
					}
					requested = r;
				}

				// A new subscription cancels the old one and is asked for the whole outstanding
				// amount r, not just the new request. Without a new subscription, only the newly
				// requested amount goes to the current upstream.
				if (nextSubscription != null) {
					if (a != null) {
						a.cancel();
					}
					upstream = nextSubscription;
					if (r != 0L) {
						requestAmount = BackpressureHelper.addCap(requestAmount, r);
						requestSource = nextSubscription;
					}
				} else if (a != null && nextRequested != 0L) {
					requestAmount = BackpressureHelper.addCap(requestAmount, nextRequested);
					requestSource = a;
				}
			}

			missed = addAndGet(-missed);
		} while (missed != 0);

		// The request is issued once, after the loop exits. Amounts are summed with addCap, so
		// they saturate at Long.MAX_VALUE.
		if (requestAmount != 0L) {
			requestSource.request(requestAmount);
		}
	}

	public final boolean isTerminated() {
		return terminated;
	}

	@Override
	public void cancel() {
		if (!cancelled) {
			cancelled = true;

			drain();
		}
	}

	public final void produced(long produced) {
		if (terminated) {
			return;
		}
		// Fast path: with no drain running, requested is updated directly. drainLoop runs only if
		// other calls queued work meanwhile.
		if (get() == 0 && compareAndSet(0, 1)) {
			long r = this.requested;

			if (r != Long.MAX_VALUE) {
				r = r - produced;
				if (r < 0) {
					SubscriptionHelper.reportMoreProduced(r);
					r = 0;
				}
				this.requested = r;
			}
			if (decrementAndGet() == 0) {
				return;
			}

			drainLoop();

			return;
		}

		BackpressureHelper.add(pendingProduced, produced);

		drain();
	}

	/**
	 * Sets the underlying subscription.
	 *
	 * @param s the subscription
	 */
	public final void setSubscription(Subscription s) {
		if (cancelled) {
			s.cancel();
			return;
		}
		ObjectHelper.requireNonNull(s, "s is null");

		if (get() == 0 && compareAndSet(0, 1)) {

			// The replaced upstream is cancelled. The outstanding count is read before draining
			// and requested from s afterwards, outside the serialized section.
			Subscription a = upstream;
			if (a != null) {
				a.cancel();
			}
			upstream = s;

			long r = requested;

			if (decrementAndGet() != 0) {
				drainLoop();
			}

			if (r != 0L) {
				s.request(r);
			}

			return;
		}

		// Only the latest pending subscription is kept, and one it displaces is cancelled.
		Subscription next = pendingSubscription.getAndSet(s);
		if (next != null) {
			next.cancel();
		}
		drain();
	}

	/**
	 * Requests from the Subscription in a serialized fashion.
	 *
	 * @param n the request amount, positive
	 */
	@Override
	public final void request(long n) {
		if (SubscriptionHelper.validate(n)) {
			if (terminated) {
				return;
			}

			if (get() == 0 && compareAndSet(0, 1)) {
				long r = requested;

				if (r != Long.MAX_VALUE) {
					r = BackpressureHelper.addCap(r, n);
					requested = r;
					if (r == Long.MAX_VALUE) {
						terminated = true;
					}
				}
				Subscription a = upstream;

				if (decrementAndGet() != 0) {
					drainLoop();
				}

				if (a != null) {
					a.request(n);
				}

				return;
			}

			BackpressureHelper.add(pendingRequested, n);

			drain();
		}
	}
}
