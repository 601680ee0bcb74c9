/*
 * Value holder for one call's method descriptor, headers and call options, exposed through the
 * gRPC load balancer's pick-arguments getters so a balancer can choose a subchannel per call. All
 * three fields are required at construction and compared by value.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.LoadBalancer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

final class ClientCallDetails extends LoadBalancer.PickSubchannelArgs {
    private final MethodDescriptor<?, ?> method;
    private final Metadata headers;
    private final CallOptions callOptions;

    ClientCallDetails(
            MethodDescriptor<?, ?> method,
            Metadata headers,
            CallOptions callOptions) {
        // Null checks run at construction, so the getters never return null; a null argument
        // throws NullPointerException naming the field.
        this.method = Preconditions.checkNotNull(method, "method");
        this.headers = Preconditions.checkNotNull(headers, "headers");
        this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
    }

    @Override
    public CallOptions getCallOptions(){
        return callOptions;
    }

    @Override
    public Metadata getHeaders(){
        return headers;
    }

    @Override
    public MethodDescriptor<?, ?> getMethodDescriptor() {
        return method;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison, so only another ClientCallDetails with equal options, headers
        // and method counts as equal.
        if (other != null && ClientCallDetails.class == other.getClass()) {
            ClientCallDetails that = (ClientCallDetails) other;
            return Objects.equal(this.callOptions, that.callOptions)
                    && Objects.equal(this.headers, that.headers)
                    && Objects.equal(this.method, that.method);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances share a hash code.
        return Objects.hashCode(callOptions, headers, method);
    }

    @Override
    public final String toString() {
        return "[method=" + method
                + " headers=" + headers
                + " callOptions=" + callOptions
                + "]";
    }
}
