/*
 * Collects the known keys from a link's query or from its key=value path segments. The link is
 * accepted only if a non-empty url is among them, and the other collected keys travel along in the
 * same list. A missing url, or any exception while parsing, gives null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Links that open a page: "url" (required), "title" and "inapp" ("false" opens the browser
 * instead of the in-app web view), all given as query parameters.
 */
public class OpenUrlParser implements DeepLinkParser {

    private static final String[] KEYS = {"url", "title", "inapp"};

    private KeyValueCollection create(List<DeepLinkParam> params) {
        for (DeepLinkParam param : params) {
            // One non-empty url is enough; title and inapp are neither required nor checked.
            if ("url".equals(param.getFirst()) && param.getSecond() != null && !param.getSecond().isEmpty()) {
                return new KeyValueCollection(DeepLinkType.OPEN_URL, params);
            }
        }
        return null;
    }

    private KeyValueCollection parseQuery(Uri uri) {
        try {
            if (uri == null) {
                return null;
            }
            List<DeepLinkParam> params = new ArrayList<>();
            for (String key : KEYS) {
                // Keys are matched exactly as written here, unlike in parseSegments, which
                // lowercases them. A repeated key yields only its first value.
                String value = uri.getQueryParameter(key);
                if (value != null) {
                    params.add(new DeepLinkParam(key, value));
                }
            }
            return create(params);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public KeyValueCollection parseUri(Uri uri) {
        return parseQuery(uri);
    }

    @Override
    public KeyValueCollection parseHttps(Uri uri) {
        return parseQuery(uri);
    }

    /**
     * The url's own "=" signs are kept: only the first one splits key from value.
     */
    @Override
    public KeyValueCollection parseSegments(String[] segments) {
        try {
            if (segments == null || segments.length == 0) {
                return null;
            }
            List<DeepLinkParam> params = new ArrayList<>();
            for (String segment : segments) {
                int separator = segment.indexOf('=');
                // Skips segments with no '=' and segments that start with '=', which would have an
                // empty key.
                if (separator <= 0) {
                    continue;
                }
                // Only the key is lowercased, so URL and Url both match while the value keeps its
                // case.
                String key = segment.substring(0, separator).toLowerCase();
                for (String known : KEYS) {
                    if (known.equals(key)) {
                        // A repeated key is added every time it appears.
                        params.add(new DeepLinkParam(key, segment.substring(separator + 1)));
                    }
                }
            }
            return create(params);
        } catch (Exception ignored) {
        }
        return null;
    }
}
