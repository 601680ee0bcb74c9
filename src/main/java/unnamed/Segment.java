/*
 * Describes a byte source read in order. byteCount tells how much is left, the read methods
 * consume bytes, and takePrefix moves the next bytes into a separate segment that can be read and
 * closed on its own.
 */
package unnamed;

import java.io.Closeable;

/**
 * A run of bytes read front to back; reading consumes, and a prefix can be split off as a segment
 * of its own.
 */
public interface Segment extends Closeable {

    /**
     * Returns the number of bytes not yet read.
     */
    int byteCount();

    /**
     * Returns the next byte as a value from 0 to 255 and consumes it.
     */
    int readUnsignedByte();

    void readInto(byte[] dest, int destOffset, int length);

    /**
     * Removes the next length bytes and returns them as a new segment.
     */
    Segment takePrefix(int length);

    /**
     * Releases the bytes; closing does not fail.
     */
    @Override
    void close();
}
