package unnamed;

/**
 * Source that maps an original index to its own index.
 */
public interface IndexMappingSource<T> extends ValueSource<T>
{
  public abstract int toIndex(int originalIndex);
}
