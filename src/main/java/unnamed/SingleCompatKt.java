package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Static forwarders to CoroutineUtils and SingleCompatBase that add no behaviour.
 */
public final class SingleCompatKt extends SingleCompatBase {
	@NotNull
	public static final <T> Continuation<T> wrapSingle(@NotNull Continuation<? super T> continuation) {
		return CoroutineUtils.wrap(continuation);
	}

	@NotNull
	public static final Object getSuspendedMarker() {
		return SingleCompatBase.getSuspendedMarker();
	}
}
