package unnamed;

/**
 * Declares nothing itself; subclasses supply all of Listenable.
 */
public abstract class AbstractListenable<V> implements Listenable<V> {
}
