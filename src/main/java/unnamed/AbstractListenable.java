/*
 * Empty abstract base; subclasses implement all of Guava's ListenableFuture contract.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractListenable<V> implements ListenableFuture<V> {
}
