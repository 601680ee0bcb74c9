/*
 * Every forwarding method calls delegate() afresh, so each operation goes to whatever call the
 * subclass returns at that moment.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import javax.annotation.Nullable;

import io.grpc.Attributes;
import io.grpc.ClientCall;

/**
 * A {@link ClientCall} that forwards everything but start and sendMessage to {@code delegate()};
 * subclasses supply those two.
 */
abstract class PartialForwardingClientCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {

    /**
     * Returns the call that the forwarding methods pass on to.
     */
    protected abstract ClientCall<ReqT, RespT> delegate();

    @Override
    public void request(int numMessages) {
        delegate().request(numMessages);
    }

    @Override
    public void cancel(@Nullable String message, @Nullable Throwable cause) {
        // Both arguments pass through unchanged, nulls included.
        delegate().cancel(message, cause);
    }

    @Override
    public void halfClose() {
        delegate().halfClose();
    }

    @Override
    public void setMessageCompression(boolean enabled) {
        delegate().setMessageCompression(enabled);
    }

    @Override
    public boolean isReady() {
        // Flow control follows the delegate: this call is ready exactly when the delegated one is.
        return delegate().isReady();
    }

    @Override
    public Attributes getAttributes() {
        return delegate().getAttributes();
    }

    @Override
    public String toString() {
        // Prints the simple class name with the delegate's own string inside.
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
