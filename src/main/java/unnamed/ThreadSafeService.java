/*
 * Marker interface tagging an RpcComponent as thread-safe; it adds no methods.
 */
package unnamed;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface ThreadSafeService extends RpcComponent
{
}
