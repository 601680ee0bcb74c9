/*
 * Abstract Channel that forwards authority() and newCall() unchanged to a wrapped channel.
 * Subclasses override only the calls they need to change.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

/**
 * A channel that delegates all its operation to another channel.
 */
abstract class DelegatingChannel extends Channel {
    private final Channel delegate;

    DelegatingChannel(Channel delegate) {
        this.delegate = delegate;
    }

    @Override
    public String authority() {
        return delegate.authority();
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
            MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions) {
        // Options pass through untouched.
        return delegate.newCall(method, callOptions);
    }

    @Override
    public String toString() {
        // Prints the wrapped channel, for example DelegatingChannel{delegate=...}.
        return MoreObjects.toStringHelper(this).add("delegate", delegate).toString();
    }
}
