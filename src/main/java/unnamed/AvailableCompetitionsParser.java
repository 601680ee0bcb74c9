/*
 * Maps every deep link for the available-competitions action to a fresh entry with an empty
 * parameter list, whatever the link contains.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Links to the list of competitions the user can join. They carry no parameters: any link with this action yields a
 * AVAILABLE_COMPETITIONS entry.
 */
public class AvailableCompetitionsParser implements DeepLinkParser {

    private KeyValueCollection create() {
        return new KeyValueCollection(DeepLinkType.AVAILABLE_COMPETITIONS, new ArrayList<DeepLinkParam>());
    }

    @Override
    public KeyValueCollection parseUri(Uri uri) {
        // A null link yields null rather than an entry. parseSegments has no such check and always
        // builds one.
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
