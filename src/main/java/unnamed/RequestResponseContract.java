/*
 * Marker interface with no members, typed by request and response and annotated as thread-safe.
 */
package unnamed;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface RequestResponseContract<RequestT, ResponseT> {}
