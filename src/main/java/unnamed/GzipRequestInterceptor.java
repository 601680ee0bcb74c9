/*
 * OkHttp interceptor that compresses the body of one endpoint and leaves every other request
 * untouched. For a matching path the body is wrapped in GzipRequestBody, then written fully into a
 * buffer by compressBody, so the request sent carries a gzip body with a known length. The new
 * request keeps the original method and all other builder state.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public final class GzipRequestInterceptor implements Interceptor
{
    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        URL url = request.url().url();
        // Compares the exact URL path, trailing slash included, so a path without the slash passes
        // through unchanged.
        if (Objects.equals(url.getPath(), "/game/user/v8/log_report/")) {
            Request.Builder builder = request.newBuilder();
            RequestBody body = request.body();
            RequestBody gzip = gzipBody(body);
            // Order matters: the gzip wrapper is written out here, so compression runs once now
            // rather than on each send.
            RequestBody compressRequestBody = compressBody(gzip);
            // Reuses the original HTTP method with the new body; headers are kept by newBuilder.
            builder.method(request.method(), compressRequestBody);
            Response response = chain.proceed(builder.build());
            return response;
        } else {
            Response response = chain.proceed(request);
            return response;
        }
    }

    // Buffers the body so its content length is known before sending
    private final RequestBody compressBody(RequestBody body) throws IOException {

        Buffer buffer = new Buffer();
        if(body!=null)
            body.writeTo(buffer);

        // The gzip wrapper is stored as the source of the media type, which it in turn reads from
        // the original body.
        CompressedRequestBody compressedRequestBody = new CompressedRequestBody(body, buffer);
        return compressedRequestBody;
    }

    private final RequestBody gzipBody(RequestBody body) {

        GzipRequestBody gzipRequestBody = new GzipRequestBody(body);
        return gzipRequestBody;
    }
}
