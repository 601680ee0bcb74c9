/*
 * All three entry points end in create, which wraps one non-empty team id as a PUBLIC_TEAM link
 * with a single team_id parameter, and returns null otherwise. Custom-scheme links read the first
 * path segment and https links read the second. Any exception is caught and also gives null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Links to a salary-cap team's round formation shared by its owner: "team_id", taken from the
 * path segment after the action or from the "team_id" (or "id") query parameter.
 */
public class RoundTeamFormationParser implements DeepLinkParser {

    private KeyValueCollection create(String teamId) {
        if (teamId == null || teamId.isEmpty()) {
            return null;
        }
        List<DeepLinkParam> params = new ArrayList<>();
        params.add(new DeepLinkParam("team_id", teamId));
        return new KeyValueCollection(DeepLinkType.PUBLIC_TEAM, params);
    }

    private KeyValueCollection parseFrom(Uri uri, int teamSegment) {
        try {
            if (uri == null) {
                return null;
            }
            List<String> segments = uri.getPathSegments();
            // A path segment, when present, wins over the query. For an https path a/42 the id is
            // 42, and any query parameters are ignored.
            if (segments != null && segments.size() > teamSegment) {
                return create(segments.get(teamSegment));
            }
            String teamId = uri.getQueryParameter("team_id");
            // team_id takes precedence; id is read only when team_id is absent.
            return create(teamId != null ? teamId : uri.getQueryParameter("id"));
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public KeyValueCollection parseUri(Uri uri) {
        return parseFrom(uri, 0);
    }

    @Override
    public KeyValueCollection parseHttps(Uri uri) {
        return parseFrom(uri, 1);
    }

    @Override
    public KeyValueCollection parseSegments(String[] segments) {
        try {
            if (segments == null || segments.length != 1) {
                return null;
            }
            String[] pair = TextUtils.split(segments[0], "=");
            // A single segment in key=value form gives its value, so team_id=42 gives 42. Anything
            // else, such as a=b=c, which splits into three parts, is used whole as the id.
            return create(pair.length == 2 ? pair[1] : segments[0]);
        } catch (Exception ignored) {
        }
        return null;
    }
}
