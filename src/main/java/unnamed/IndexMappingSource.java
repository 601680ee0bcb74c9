/*
 * A SimpleQueue whose toIndex maps an original index to another int.
 */
package unnamed;

public interface IndexMappingSource<T> extends io.reactivex.internal.fuseable.SimpleQueue<T>
{
  public abstract int toIndex(int originalIndex);
}
