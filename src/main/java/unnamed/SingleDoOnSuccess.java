package unnamed;

/**
 * Runs a side effect on the success value before passing it downstream. Errors pass through
 * unchanged.
 */
public final class SingleDoOnSuccess<T> extends Single<T> {
	final SingleSource<T> source;
	final SuccessConsumer<? super T> onSuccessConsumer;

	public SingleDoOnSuccess(SingleSource<T> source, SuccessConsumer<? super T> onSuccessConsumer) {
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
			// Passes the upstream Disposable through, so disposing downstream reaches the source
			// directly.
			downstream.onSubscribe(d);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onSuccess(T value) {
			try {
				onSuccessConsumer.accept(value);
			} catch (Throwable ex) {
				ExceptionHelper.reportError(ex);
				downstream.onError(ex);
				return;
			}

			downstream.onSuccess(value);
		}
	}
}
