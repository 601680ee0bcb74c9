package unnamed;

/**
 * Creates an item for a given index.
 */
public interface IndexedFactory {

    /**
     * Called with an index; which range is valid is up to implementations.
     */
    IndexedItem create(int index);
}
