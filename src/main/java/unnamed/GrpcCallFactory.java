/*
 * Thread-safe factory contract that creates a gRPC ClientCall for a method descriptor and call
 * options on a given channel.
 */
package unnamed;

import javax.annotation.concurrent.ThreadSafe;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

@ThreadSafe
public interface GrpcCallFactory {
  <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
      MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions, Channel headers);
}
