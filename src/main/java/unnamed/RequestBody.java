/*
 * Models a request payload as an optional media type, a byte length and a write into an okio
 * BufferedSink. The static create factories wrap a byte range, a file, a ByteString or a string in
 * anonymous subclasses. The string factory encodes to bytes and reuses the byte-array factory,
 * which in turn delegates to the range factory.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

/**
 * Content of a request together with its media type.
 */
public abstract class RequestBody {

    /**
     * Returns the Content-Type header for this body.
     */
    @Nullable
    public abstract MediaType contentType();

    /**
     * Returns the number of bytes that will be written to {@code sink} in a call to {@link #writeTo}.
     */
    public long contentLength() throws IOException {
        // -1 means the length is not known in advance; the factories below override it with a real
        // size.
        return -1;
    }

    /**
     * Writes the content of this request to {@code sink}.
     */
    public abstract void writeTo(BufferedSink sink) throws IOException;

    /**
     * Creates a new {@link RequestBody} holding all of {@code content}.
     */
    public static RequestBody create(@Nullable final MediaType mediaType, final byte[] content) {
        // Covers the whole array; for example, a 10-byte array becomes offset 0, count 10.
        return create(mediaType, content, 0, content.length);
    }

    public static RequestBody create(@Nullable final MediaType contentType,
                                     final byte[] content,
                                     final int offset,
                                     final int byteCount) {
        Objects.requireNonNull(content, "content == null");
        // Rejects a range that does not fit, so offset 2 with count 5 on a 6-byte array fails here
        // rather than inside writeTo.
        Util.checkOffsetAndCount(content.length, offset, byteCount);

        // The array is referenced, not copied, so changes made to it before writeTo show up in the
        // written body.
        return new RequestBody() {
            @Override
            @Nullable
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return byteCount;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

    /**
     * Creates a new {@link RequestBody} that streams the given file.
     */
    public static RequestBody create(@Nullable final MediaType contentType, final File content) {
        Objects.requireNonNull(content, "file == null");

        return new RequestBody() {
            @Override
            @Nullable
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // Read from the file each time it is asked. File.length gives 0 for a missing
                // file.
                return content.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;

                try {
                    source = Okio.source(content);
                    sink.writeAll(source);
                } finally {
                    // Closes the file source even when writeAll throws; source is still null if
                    // opening the file failed.
                    Util.closeQuietly(source);
                }
            }
        };
    }

    public static RequestBody create(@Nullable final MediaType contentType, final ByteString content) {
        return new RequestBody() {
            @Override
            @Nullable
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() throws IOException {
                return content.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }

    public static RequestBody create(@Nullable MediaType mediaType, String content) {
        Charset charset = StandardCharsets.UTF_8;

        // A media type without a charset falls back to UTF-8 and gets charset=utf-8 appended, so
        // the header matches the bytes; for example, text/plain becomes text/plain; charset=utf-8.
        // A null media type also encodes as UTF-8 but adds no header.
        if (mediaType != null) {
            charset = mediaType.charset();

            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            }
        }

        final byte[] bytes = content.getBytes(charset);
        return create(mediaType, bytes);
    }
}
