package unnamed;

import android.net.Uri;

/**
 * Turns one kind of deep link into a KeyValueCollection, or null when the link does not carry
 * what that kind needs. DeepLinkHandlerRegistry picks the parser by the link's action name.
 */
public interface DeepLinkParser {

    /**
     * A link with the app's own scheme, whose host is the action (scheme://action/...?...).
     */
    KeyValueCollection parseUri(Uri uri);

    /**
     * An https link, whose first path segment is the action (https://host/action/...?...).
     */
    KeyValueCollection parseHttps(Uri uri);

    /**
     * The arguments that follow the action in a link given as text (push payloads), split on "&".
     */
    KeyValueCollection parseSegments(String[] segments);
}
