/*
 * Event client whose constructor only checks that the dispatcher is non-null. It keeps no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import okhttp3.Dispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingClient implements EventClient {
    public DispatchingClient(@NotNull Dispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    }
}
