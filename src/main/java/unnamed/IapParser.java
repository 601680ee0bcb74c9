/*
 * Implements DeepLinkParser for the in-app purchases link. All three entry points build the same
 * result through create and never read the link's contents.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Links to the in-app purchases screen. They carry no parameters: any link with this action yields a
 * IN_APP_PURCHASES entry.
 */
public class IapParser implements DeepLinkParser {

    private KeyValueCollection create() {
        // A new collection with a new empty list is built on every call, so no result is shared
        // between callers.
        return new KeyValueCollection(DeepLinkType.IN_APP_PURCHASES, new ArrayList<DeepLinkParam>());
    }

    @Override
    public KeyValueCollection parseUri(Uri uri) {
        return uri != null ? create() : null;
    }

    @Override
    public KeyValueCollection parseHttps(Uri uri) {
        return uri != null ? create() : null;
    }

    @Override
    public KeyValueCollection parseSegments(String[] segments) {
        return create();
    }
}
