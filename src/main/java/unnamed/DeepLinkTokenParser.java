/*
 * Turns deep links that carry one token into an INSERT_TOKEN action whose single parameter,
 * "data", holds the token. HTTPS links supply the second path segment, parseUri the first, and
 * argument arrays must hold exactly one element. Any other shape, an empty token or a thrown
 * exception gives null.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkTokenParser implements DeepLinkParser {
    private KeyValueCollection createInsertAction(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        } else {
            List<DeepLinkParam> params = new ArrayList<>();
            params.add(new DeepLinkParam("data", token));
            return new KeyValueCollection(DeepLinkType.INSERT_TOKEN, params);
        }
    }

    @Override
    public KeyValueCollection parseHttps(Uri uri) {
        try {
            // Needs at least two segments. For a path like /x/abc the token is "abc".
            if (uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() > 1) {
                return createInsertAction(uri.getPathSegments().get(1));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public KeyValueCollection parseSegments(String[] args) {
        try {
            if (args != null && args.length == 1) {
                return createInsertAction(args[0]);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public KeyValueCollection parseUri(Uri uri) {
        try {
            // Unlike parseHttps, this takes the first segment, so for /abc the token is "abc".
            if (uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() != 0) {
                return createInsertAction(uri.getPathSegments().get(0));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
