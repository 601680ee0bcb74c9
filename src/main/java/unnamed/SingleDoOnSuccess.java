/*
 * A Single operator that runs a consumer on the success value before forwarding it. The Disposable
 * and errors pass downstream untouched.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSuccess<T> extends Single<T> {
	final SingleSource<T> source;
	final Consumer<? super T> onSuccessConsumer;

	public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> onSuccessConsumer) {
		this.source = source;
		this.onSuccessConsumer = onSuccessConsumer;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> downstream) {
		source.subscribe(new DoOnSuccessObserver(downstream));
	}

	final class DoOnSuccessObserver implements SingleObserver<T> {
		private final SingleObserver<? super T> downstream;

		DoOnSuccessObserver(SingleObserver<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(Disposable d) {
			downstream.onSubscribe(d);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onSuccess(T value) {
			// The consumer runs before downstream sees the value. If it throws, fatal errors are
			// rethrown by Exceptions.throwIfFatal and any other error is sent as onError. The
			// return keeps onSuccess from also firing, so downstream gets one terminal signal.
			try {
				onSuccessConsumer.accept(value);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}

			downstream.onSuccess(value);
		}
	}
}
