/*
 * Request body that gzips the wrapped body while it is written. It keeps the wrapped body's media
 * type but reports length -1, since the compressed size is unknown until writing ends. A null
 * wrapped body yields a gzip stream with no content.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {

    final RequestBody body;

    GzipRequestBody(RequestBody body) {
        super();
        this.body = body;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        RequestBody original = this.body;
        return original != null ? original.contentType() : null;
    }

    @Override
    public long contentLength() {
        return -1L;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        RequestBody original = this.body;
        if (original != null) {
            original.writeTo(gzipSink);
        }
        // Closing finishes the gzip stream by writing its trailer; without it the output is
        // incomplete, and closing also closes the sink passed in.
        gzipSink.close();
    }
}
