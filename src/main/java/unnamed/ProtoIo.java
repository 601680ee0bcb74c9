/*
 * Provides gRPC marshalling for protobuf lite messages, plus a stream copy helper. parserFor wraps
 * a message's parser in a Marshaller whose stream method wraps messages in MessageInputStream and
 * whose parse method turns bytes back into messages. Parsing first tries to hand back a message
 * already held by a MessageInputStream from the same parser, then reads known-length input into a
 * per-thread cached array, and otherwise parses straight from the stream. All parsing uses the
 * shared extensionRegistry, which starts empty.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import io.grpc.KnownLength;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

public final class ProtoIo {

    /**
     * Volatile so a registry replaced on one thread is seen by parses on other threads.
     */
    static volatile ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();

    /**
     * Copies until read reports -1 and returns the byte count; 20000 bytes may arrive as reads of
     * 8192, 8192 and 3616, giving 20000. Neither stream is closed or flushed here.
     */
    static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        Preconditions.checkNotNull(inputStream, "inputStream cannot be null!");
        Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
        byte[] buffer = new byte[8192];

        long total;
        int size;
        for (total = 0L; (size = inputStream.read(buffer)) != -1; total += (long) size) {
            outputStream.write(buffer, 0, size);
        }

        return total;
    }

    /**
     * The message serves both as the source of the parser and as the default instance returned for
     * empty input.
     */
    public static <T extends MessageLite> MethodDescriptor.Marshaller<T> parserFor(T message) {
        return new LiteParser(message);
    }

    private static final class LiteParser implements MethodDescriptor.Marshaller {
        /**
         * Per-thread weak reference, so each thread reuses its own array without locking while the
         * garbage collector may still reclaim it between calls.
         */
        private static final ThreadLocal<Reference<byte[]>> BUFFER_CACHE = new ThreadLocal<>();
        private final MessageLite defaultInstance;
        private final Parser parser;

        LiteParser(MessageLite lite) {
            defaultInstance = lite;
            parser = lite.getParserForType();
        }

        /**
         * Requiring the last tag to be 0 ensures parsing stopped at the end of the input rather
         * than at a stray end-group tag; on failure the partly parsed message is attached to the
         * exception.
         */
        private MessageLite parseWithTagCheck(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            MessageLite message = (MessageLite) parser.parseFrom(codedInputStream, ProtoIo.extensionRegistry);

            try {
                codedInputStream.checkLastTagWas(0);
                return message;
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(message);
                throw e;
            }
        }

        @Override
        public InputStream stream(Object message) {
            return toStream((MessageLite) message);
        }

        @Override
        public MessageLite parse(InputStream stream) {
            // Comparing parser identity ensures the held message is of this marshaller's type
            // before byte parsing is skipped.
            if (stream instanceof MessageInputStream && ((MessageInputStream) stream).parser() == parser) {
                try {
                    return ((MessageInputStream) stream).message();
                } catch (IllegalStateException e) {
                    // fall through and parse the stream's bytes
                }
            }

            CodedInputStream codedStream;
            knownLength:
            {
                codedStream = null;

                try {
                    if (!(stream instanceof KnownLength)) {
                        break knownLength;
                    }

                    int available = stream.available();
                    // Only lengths from 1 to 4194304 bytes are read into an array; larger counts
                    // fall through to stream parsing below.
                    if (available > 0 && available <= 4194304) {
                        byte[] buffer;
                        bufferReady:
                        {
                            // reuse a per-thread buffer when it is large enough
                            ThreadLocal cache = BUFFER_CACHE;
                            Reference reference = (Reference) cache.get();
                            Object cached;
                            if (reference == null) {
                                buffer = null;
                                cached = buffer;
                            } else {
                                cached = (byte[]) reference.get();
                            }

                            buffer = (byte[]) cached;
                            if (cached != null) {
                                buffer = (byte[]) cached;
                                // A cached array at least as long as needed is reused, so a
                                // 1024-byte array serves a 300-byte message and only the first 300
                                // bytes are parsed.
                                if (((byte[]) cached).length >= available) {
                                    break bufferReady;
                                }
                            }

                            // A too-small or collected array is replaced by one of exactly the
                            // needed size, which becomes the thread's cached array.
                            buffer = new byte[available];
                            cache.set(new WeakReference<>(buffer));
                        }

                        int remaining = available;

                        // read may return fewer bytes than asked, so the loop keeps reading at the
                        // next offset until the count is met or the stream ends.
                        while (remaining > 0) {
                            int read = stream.read(buffer, available - remaining, remaining);
                            if (read == -1) {
                                break;
                            }

                            remaining -= read;
                        }

                        // If the stream ends early, say 100 bytes announced but 60 read, parsing
                        // stops with "size inaccurate: 100 != 60".
                        if (remaining != 0) {
                            StringBuilder message = new StringBuilder();
                            message.append("size inaccurate: ");
                            message.append(available);
                            message.append(" != ");
                            message.append(available - remaining);
                            throw new RuntimeException(message.toString());
                        }

                        codedStream = CodedInputStream.newInstance(buffer, 0, available);
                    } else {
                        if (available == 0) {
                            // A known length of zero means an empty message, so the default
                            // instance is returned without parsing.
                            return defaultInstance;
                        }

                        codedStream = null;
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            CodedInputStream input = codedStream;
            if (codedStream == null) {
                input = CodedInputStream.newInstance(stream);
            }

            // Lifts CodedInputStream's default size limit so large streamed messages are not
            // rejected on size alone.
            input.setSizeLimit(Integer.MAX_VALUE);

            try {
                return this.parseWithTagCheck(input);
            } catch (InvalidProtocolBufferException e) {
                // Malformed bytes reach gRPC as an INTERNAL status with the protobuf exception as
                // cause.
                throw Status.INTERNAL.withDescription("Invalid protobuf byte sequence").withCause(e).asRuntimeException();
            }
        }

        public InputStream toStream(MessageLite message) {
            return new MessageInputStream(message, parser);
        }
    }
}
