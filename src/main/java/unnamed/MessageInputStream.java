/*
 * Keeps one of three states in two fields: message set (nothing consumed yet), partial set
 * (serialized bytes still pending), or both null (exhausted). The first read or drain leaves the
 * first state for good. drainTo and a bulk read with room for the whole message write it directly,
 * while other reads first serialize it into partial.
 */
package unnamed;

import com.google.common.io.ByteStreams;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

import io.grpc.Drainable;
import io.grpc.KnownLength;

/**
 * Stream over a protobuf message that is serialized only once it is read. Until then the message
 * itself can be taken back through message(), so a parser for the same type skips the bytes.
 */
final class MessageInputStream extends InputStream implements Drainable, KnownLength {

    /**
     * Set until the first read or drain; afterwards the bytes, if any are left, are in partial.
     */
    @Nullable
    private MessageLite message;
    private final Parser<?> parser;
    @Nullable
    private ByteArrayInputStream partial;

    MessageInputStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int drainTo(OutputStream target) throws IOException {
        int written;
        if (message != null) {
            written = message.getSerializedSize();
            message.writeTo(target);
            message = null;
        } else if (partial != null) {
            // Copies only what earlier reads left, so after a read of 4 of 10 bytes this writes
            // and reports 6.
            written = (int) ByteStreams.copy(partial, target);
            partial = null;
        } else {
            written = 0;
        }
        return written;
    }

    @Override
    public int read() {
        if (message != null) {
            // A single-byte read serializes the whole message once; later reads take their bytes
            // from partial.
            partial = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (partial != null) {
            return partial.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message has no bytes, so the very first bulk read reports end of stream.
            if (size == 0) {
                message = null;
                partial = null;
                return -1;
            }
            if (len >= size) {
                // The whole message fits, so it is written straight into the caller's buffer.
                CodedOutputStream stream = CodedOutputStream.newInstance(b, off, size);
                message.writeTo(stream);
                stream.flush();
                // Throws if the message wrote fewer than size bytes, so the count returned always
                // matches what landed in the buffer.
                stream.checkNoSpaceLeft();

                message = null;
                partial = null;
                return size;
            }

            // When the buffer is too small, for example size 10 and len 4, the whole message is
            // serialized, this read returns 4 and the next reads get the other 6.
            partial = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (partial != null) {
            return partial.read(b, off, len);
        }
        return -1;
    }

    @Override
    public int available() {
        if (message != null) {
            return message.getSerializedSize();
        } else if (partial != null) {
            return partial.available();
        }
        return 0;
    }

    MessageLite message() {
        // After any read or drain the object form is gone, so callers must ask for it before
        // consuming bytes.
        if (message == null) {
            throw new IllegalStateException("message not available");
        }
        return message;
    }

    Parser<?> parser() {
        return parser;
    }
}
