package unnamed;

import java.net.SocketAddress;

/**
 * Base type for custom {@link SocketAddress} implementations.
 */
public abstract class BaseSocketAddress extends SocketAddress {
  private static final long serialVersionUID = 0;
}
