/*
 * Lets segment readers check bounds first; for example, asking for 4 bytes when byteCount is 3
 * throws.
 */
package unnamed;

/**
 * Base for segments, with the bounds check readers run before consuming bytes.
 */
public abstract class ByteSource implements Segment {

    /**
     * Throws before anything is consumed when fewer than length bytes remain.
     */
    protected final void checkReadable(int length) {
        if (byteCount() < length) {
            throw new IndexOutOfBoundsException();
        }
    }
}
