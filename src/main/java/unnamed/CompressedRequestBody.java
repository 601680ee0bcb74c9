/*
 * Request body that sends bytes already collected in an okio Buffer, so its exact length is known
 * before sending. The media type comes from the wrapped body, the length is the buffer's size, and
 * writing copies the buffered bytes to the sink.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

public final class CompressedRequestBody extends RequestBody {

    final RequestBody body;
    final Buffer buffer;

    CompressedRequestBody(RequestBody body, Buffer buffer) {
        super();
        this.body = body;
        this.buffer = buffer;
    }

    @Override
    @NotNull
    public MediaType contentType() {
        RequestBody original = this.body;
        MediaType mediaType = original != null ? original.contentType() : null;
        // Throws NullPointerException when the wrapped body is null or has no media type, as the
        // method promises a non-null result.
        return Objects.requireNonNull(mediaType);
    }

    @Override
    public long contentLength() {
        return this.buffer.size();
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // snapshot leaves the buffer intact, so a second writeTo, such as a retry, sends the same
        // body.
        sink.write(this.buffer.snapshot());
    }
}
