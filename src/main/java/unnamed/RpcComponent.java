package unnamed;

/**
 * Base type of the services that may be called from any thread.
 */
public interface RpcComponent {
}
