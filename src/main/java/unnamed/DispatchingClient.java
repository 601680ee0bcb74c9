package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DispatchingClient implements EventClient {
    public DispatchingClient(@NotNull Dispatcher dispatcher) {
        Intrinsics.g(dispatcher, "dispatcher");
    }
}
