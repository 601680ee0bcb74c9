/*
 * select() asks the default SelectorRegistry to create a Selector for the target.
 */
package unnamed;

import io.grpc.ManagedChannel;

public abstract class Selector<T extends Selector<T>> {
	public abstract ManagedChannel getSpec();

	public static Selector<?> select(String target) {
		return SelectorRegistry.getDefault().create(target);
	}
}
