/*
 * Presents a queue of Segment objects as one continuous byte source and keeps a running total of
 * unread bytes in bytesAvailable. Reads go through the private readInto driver, which wraps each
 * per-segment step in a ReadOperation. The driver walks the segments front to back, subtracts what
 * each step consumed and closes a segment once it reaches zero bytes. takePrefix splits the
 * leading bytes off into a new CompositeBuffer. append either queues a plain segment or drains
 * another CompositeBuffer's segments into this one and then closes it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public class CompositeBuffer extends ByteSource {

    /**
     * Sum of the queued segments' byte counts as tracked here; append, takePrefix and each
     * successful read step update it.
     */
    private int bytesAvailable;

    private final Queue<Segment> segments = new ArrayDeque<>();

    /**
     * Stores an IOException from a single segment read instead of letting it escape, so the driver
     * loop can stop and the caller can inspect failure.
     */
    private abstract static class ReadOperation {

        int result;

        IOException failure;

        final boolean hasFailed() {
            return failure != null;
        }

        final void execute(Segment segment, int length) {
            try {
                result = read(segment, length);
            } catch (IOException failure) {
                this.failure = failure;
            }
        }

        abstract int read(Segment segment, int length) throws IOException;

    }

    /**
     * checkReadable runs first, so a request larger than bytesAvailable is rejected before any
     * segment is touched. Each pass reads at most what the head segment holds: asking for 10 bytes
     * over segments of 4 and 8 reads 4, closes the first segment, then reads 6 from the second,
     * leaving 2.
     */
    private void readInto(ReadOperation op, int len) {
        checkReadable(len);
        // Drops a head segment that is already empty, so the loop does not spend a pass reading
        // zero bytes.
        if (!segments.isEmpty())
            discardEmptySegment();

        while (len > 0 && !segments.isEmpty()) {
            Segment segment = segments.peek();

            int bytesToRead = Math.min(len, segment.byteCount());
            op.execute(segment, bytesToRead);

            // On failure neither len nor bytesAvailable is reduced for this segment, the loop
            // stops, and the exception stays on op.
            if (op.hasFailed()) {

                return;
            }

            len -= bytesToRead;
            bytesAvailable -= bytesToRead;
            discardEmptySegment();
        }

        // Bytes still owed here mean the queue ran dry even though checkReadable passed, so
        // bytesAvailable disagreed with the segments.
        if (len > 0) {
            throw new AssertionError("Failed executing read operation");
        }
    }

    private void discardEmptySegment() {
        if (segments.peek().byteCount() == 0) {
            Segment segment = segments.remove();
            segment.close();
        }
    }

    @Override
    public CompositeBuffer takePrefix(int len) {
        checkReadable(len);
        // The counter drops up front. The loop then moves every whole segment that fits and splits
        // the first larger one through its own takePrefix, so that segment's remainder stays at
        // the head of this queue.
        bytesAvailable -= len;
        CompositeBuffer prefix = new CompositeBuffer();
        while(len > 0) {
            Segment segment = segments.peek();
            if (segment.byteCount() > len) {
                prefix.append(segment.takePrefix(len));
                len = 0;
            }
            else {
                prefix.append(segments.poll());
                // The polled segment is the same object peeked above, so its byteCount is read
                // after it has moved into prefix.
                len -= segment.byteCount();
            }
        }
        return prefix;
    }

    @Override
    public void readInto(byte[] dst, int dstOffset, int requestedDataLength) {

        ReadOperation op = new ReadOperation() {

            // Write cursor into dst, advanced after each segment so that successive segments land
            // back to back.
            int position = dstOffset;

            @Override
            public int read(Segment segment, int length) {
                segment.readInto(dst, position, length);
                position += length;
                return 0; // Return value will be discarded
            }
        };

        readInto(op, requestedDataLength);
    }

    @Override
    public void close() {
        while (!segments.isEmpty()) {
            Segment segment = segments.remove();
            segment.close();
        }
    }

    @Override
    public int byteCount() {
        return bytesAvailable;
    }

    public void append(Segment buffer) {
        if (!(buffer instanceof CompositeBuffer)) {
            segments.add(buffer);
            bytesAvailable += buffer.byteCount();
        }
        else {
            // Move the other buffer's segments into this one, then close it.
            CompositeBuffer compositeBuffer = (CompositeBuffer) buffer;
            while (!compositeBuffer.segments.isEmpty()) {
                Segment segment = compositeBuffer.segments.remove();
                segments.add(segment);
            }
            // The source's queue is already empty here, so zeroing its count and closing it does
            // not release any segment that was moved.
            bytesAvailable += compositeBuffer.bytesAvailable;
            compositeBuffer.bytesAvailable = 0;
            compositeBuffer.close();
        }
    }

    @Override
    public int readUnsignedByte() {
        ReadOperation op = new ReadOperation() {

            @Override
            int read(Segment segment, int length) {
                return segment.readUnsignedByte();
            }
        };

        // A one-byte request makes the driver call the segment read once, against whichever
        // non-empty segment is at the head.
        readInto(op, 1);
        return op.result;
    }

}
