/*
 * Thread-safe source of a client transport that may return null.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

import io.grpc.internal.ClientTransport;

@ThreadSafe
interface NullableTokenSource {

    @Nullable
    ClientTransport getToken();
}
