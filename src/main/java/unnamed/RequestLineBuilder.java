/*
 * Formats an HTTP/1.1 request line as method, request target and version. Plain http through an
 * HTTP proxy uses the full URL as the target. Every other case uses the encoded path plus query,
 * e.g. GET /a?b=1 HTTP/1.1.
 */
package unnamed;

import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLineBuilder {
    public static String buildRequestLine(Request request, Proxy.Type type) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method());
        sb.append(' ');
        if (shouldUseAbsoluteForm(request, type)) {
            sb.append(request.url());
        } else {
            sb.append(requestPath(request.url()));
        }
        sb.append(" HTTP/1.1");
        return sb.toString();
    }

    private static boolean shouldUseAbsoluteForm(Request httpRequest, Proxy.Type type) {
        return !httpRequest.isHttps() && type == Proxy.Type.HTTP;
    }

    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query leaves out the question mark, but a non-null empty query still yields a
        // trailing one.
        return query != null ? path + '?' + query : path;
    }
}
