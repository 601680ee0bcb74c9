package unnamed;

/**
 * Joins IndexMappingSource and Disposable and declares no members of its own.
 */
public interface DisposableSingleObserver<T> extends IndexMappingSource<T>, Disposable {
}
