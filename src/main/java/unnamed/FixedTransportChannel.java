/*
 * gRPC ManagedChannel that builds each ClientCallImpl against one stored transport provider. It
 * passes its own scheduled executor and call metrics into every call. The authority and log id it
 * reports come straight from its fields, and getSubchannel exposes the single subchannel the
 * channel is tied to.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

import javax.annotation.concurrent.ThreadSafe;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.InternalInstrumented;
import io.grpc.InternalLogId;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;

@ThreadSafe
final class FixedTransportChannel extends ManagedChannel implements InternalInstrumented<Object> {
    private InternalSubchannel subchannel;
    private InternalLogId logId;
    private String authority;
    private Executor executor;
    private ScheduledExecutorService scheduledExecutor;
    private CallMetrics callMetrics;
    private ClientCallImpl.ClientTransportProvider transportProvider;

    static {
        // Only looks up the class logger; the returned Logger is not stored.
        Logger.getLogger(FixedTransportChannel.class.getName());
    }

    @Override
    public String authority() {
        return authority;
    }

    @Override
    public InternalLogId getLogId() {
        return logId;
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
            MethodDescriptor<RequestT, ResponseT> method,
            CallOptions callOptions) {

        // Falls back to the channel executor when the call options do not set one.
        return new ClientCallImpl<>(
                method,
                callOptions.getExecutor() == null ? executor : callOptions.getExecutor(),
                callOptions,
                transportProvider,
                scheduledExecutor,
                callMetrics,
                false);
    }

    InternalSubchannel getSubchannel() {
        return subchannel;
    }

    @Override
    public String toString() {
        // logId must be non-null here, because getId is called on it directly.
        return MoreObjects.toStringHelper(this)
                .add("logId", logId.getId())
                .add("authority", authority)
                .toString();
    }
}
