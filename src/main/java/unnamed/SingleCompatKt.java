/*
 * Static helpers that intercept a Continuation through CoroutineUtils and expose the suspended
 * marker kept by SingleCompatBase.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public final class SingleCompatKt extends SingleCompatBase {
	@NotNull
	public static final <T> Continuation<T> wrapSingle(@NotNull Continuation<? super T> continuation) {
		return CoroutineUtils.intercepted(continuation);
	}

	@NotNull
	public static final Object getSuspendedMarker() {
		return SingleCompatBase.getSuspendedMarker();
	}
}
