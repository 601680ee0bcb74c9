package unnamed;

import io.grpc.ClientCall;
import io.grpc.Metadata;

/**
 * A {@link ClientCall} which forwards all of its methods to another
 * {@link ClientCall}. Subclasses should override one or more methods to modify the
 * behavior of {@code delegate} as desired.
 */
public abstract class ForwardingClientCall<ReqT, RespT>
        extends PartialForwardingClientCall<ReqT, RespT> {

    /**
     * The raw ClientCall cast lets the message reach the delegate without a generic type check.
     */
    @Override
    public void sendMessage(ReqT message) {
        ((ClientCall) delegate()).sendMessage(message);
    }

    @Override
    public void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
        // The listener and headers are passed on unchanged, so responses go straight to
        // responseListener.
        delegate().start(responseListener, headers);
    }

    /**
     * A simplified version of {@link ForwardingClientCall} where subclasses
     * can pass in a {@link ClientCall} as the delegate.
     */
    public abstract static class Delegating<ReqT, RespT> extends ForwardingClientCall<ReqT, RespT> {

        /**
         * Fixed at construction, so delegate() always returns this same call.
         */
        private final ClientCall<ReqT, RespT> delegate;

        protected Delegating(ClientCall<ReqT, RespT> delegate) {
            this.delegate = delegate;
        }

        @Override
        protected ClientCall<ReqT, RespT> delegate() {
            return delegate;
        }
    }
}
