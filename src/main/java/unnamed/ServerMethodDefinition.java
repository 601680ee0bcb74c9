package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.ServerCallHandler;

/**
 * Pairs a method descriptor with the handler that serves it.
 *
 * @param <RequestT>  type for request messages.
 * @param <ResponseT> type for response messages.
 */
public final class ServerMethodDefinition<RequestT, ResponseT> {
    /**
     * Both fields are set once at creation and never change.
     */
    private final MethodDescriptor<RequestT, ResponseT> method;
    private final ServerCallHandler<RequestT, ResponseT> handler;

    private ServerMethodDefinition(
            MethodDescriptor<RequestT, ResponseT> method,
            ServerCallHandler<RequestT, ResponseT> handler) {
        this.method = method;
        this.handler = handler;
    }

    /**
     * Create a new {@code ServerMethodDefinition}.
     */
    public static <RequestT, ResponseT> ServerMethodDefinition<RequestT, ResponseT> create(
            MethodDescriptor<RequestT, ResponseT> method,
            ServerCallHandler<RequestT, ResponseT> handler) {
        // No null checks are made here; the caller supplies both parts.
        return new ServerMethodDefinition<>(method, handler);
    }

    /**
     * Get the {@link MethodDescriptor}.
     */
    public MethodDescriptor<RequestT, ResponseT> getMethod() {
        return method;
    }
}
