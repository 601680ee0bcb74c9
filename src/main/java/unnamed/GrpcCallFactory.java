package unnamed;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Implementations must allow newCall from any thread.
 */
@ThreadSafe
public interface GrpcCallFactory {
  <RequestT, ResponseT> RpcCall<RequestT, ResponseT> newCall(
      RpcMethod<RequestT, ResponseT> methodDescriptor, RpcCallOptions callOptions, RpcCallContext headers);
}
