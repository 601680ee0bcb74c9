/*
 * Turns join-competition deep links into a KeyValueCollection of type JOIN_COMPETITION that holds
 * a "competition" and a "model" parameter. An https link carries both values as path segments. A
 * query string or a pre-split array carries them as key=value pairs, which isValidParam checks.
 * Each public entry point catches any exception and returns null, so malformed input of any shape
 * yields null instead of a throw.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitionUriParser implements DeepLinkParser {

    /**
     * Accepts only the keys "competition" and "model", each with a non-empty value; any other key
     * returns false, which rejects the whole set.
     */
    private boolean isValidParam(String key, String value) {
        switch (key) {
            case "competition":
            case "model": {
                return value != null && !value.isEmpty();
            }
        }
        return false;
    }

    /**
     * Needs at least three path segments. Fewer throws IndexOutOfBoundsException, which parseHttps
     * catches and turns into null.
     */
    private boolean isJoinCompetitionUri(Uri uri) {
        return uri.getPathSegments() != null &&
                (uri.getPathSegments().get(0) != null && uri.getPathSegments().get(0).equals("join_competitions") &&
                        (uri.getPathSegments().get(1) != null) &&
                        (uri.getPathSegments().get(2) != null));
    }

    private KeyValueCollection parseParams(String[] paramsArray) {
        // Exactly two pairs are needed: "competition=7&model=x" splits into two, while one or
        // three pairs return null. A pair without "=" has no components[1] and throws, and the
        // callers turn that into null. Keys are lowercased, so "Model=x" is stored as "model".
        if (paramsArray != null && paramsArray.length == 2) {
            List<DeepLinkParam> params = new ArrayList<>();

            for (String param : paramsArray) {
                String components[] = TextUtils.split(param, "=");

                if (!isValidParam(components[0].toLowerCase(), components[1]))
                    return null;
                else
                    params.add(new DeepLinkParam(components[0].toLowerCase(), components[1]));
            }

            return new KeyValueCollection(DeepLinkType.JOIN_COMPETITION, params);
        }
        return null;
    }

    @Override
    public KeyValueCollection parseHttps(Uri uri) {
        try {
            List<DeepLinkParam> params = new ArrayList<>();
            if (isJoinCompetitionUri(uri)) {
                params.add(new DeepLinkParam("competition", uri.getPathSegments().get(1)));
                params.add(new DeepLinkParam("model", uri.getPathSegments().get(2)));
            } else
                return null;
            return new KeyValueCollection(DeepLinkType.JOIN_COMPETITION, params);
        } catch (Exception ex) {
        }
        return null;
    }

    @Override
    public KeyValueCollection parseSegments(String[] paramsArray) {
        try {
            return parseParams(paramsArray);
        } catch (Exception ex) {
        }
        return null;
    }

    @Override
    public KeyValueCollection parseUri(Uri uri) {
        if (uri != null) {
            try {
                return parseParams(TextUtils.split(uri.getQuery(), "&"));
            } catch (Exception ex) {
            }
        }
        return null;
    }
}
