/*
 * Turns a salary-cap league link in any of three shapes into an SC_LEAGUES key-value collection
 * with the league id and an optional team id. Custom-scheme and https links share parseFrom and
 * differ only in which path segment holds the league, while parseSegments reads key=value pairs.
 * Every route ends in create, so a link without a league id yields null. Any exception is
 * swallowed into null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaderboard links of a salary-cap league: "id" (the league) and, optionally, "team_id" (the
 * user's team to show in it). The league id is the path segment after the action or the "id"
 * query parameter.
 */
public class ScLeagueParser implements DeepLinkParser {

    private KeyValueCollection create(String leagueId, String teamId) {
        if (leagueId == null || leagueId.isEmpty()) {
            return null;
        }
        List<DeepLinkParam> params = new ArrayList<>();
        params.add(new DeepLinkParam("id", leagueId));
        if (teamId != null && !teamId.isEmpty()) {
            params.add(new DeepLinkParam("team_id", teamId));
        }
        return new KeyValueCollection(DeepLinkType.SC_LEAGUES, params);
    }

    /**
     * For an https path /leagues/42?team_id=7 the segments are [leagues, 42], index 1 gives 42 and
     * the team is 7; a path too short for the index falls back to the id query parameter.
     */
    private KeyValueCollection parseFrom(Uri uri, int leagueSegment) {
        try {
            if (uri == null) {
                return null;
            }
            List<String> segments = uri.getPathSegments();
            String leagueId = (segments != null && segments.size() > leagueSegment)
                    ? segments.get(leagueSegment) : uri.getQueryParameter("id");
            return create(leagueId, uri.getQueryParameter("team_id"));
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
            if (segments == null || segments.length == 0) {
                return null;
            }
            String leagueId = null;
            String teamId = null;
            for (String segment : segments) {
                // Keys match regardless of case, a segment that does not split into exactly two
                // parts is skipped, and a later duplicate key overwrites an earlier one.
                String[] pair = TextUtils.split(segment, "=");
                if (pair.length != 2) {
                    continue;
                }
                if ("id".equalsIgnoreCase(pair[0])) {
                    leagueId = pair[1];
                } else if ("team_id".equalsIgnoreCase(pair[0])) {
                    teamId = pair[1];
                }
            }
            return create(leagueId, teamId);
        } catch (Exception ignored) {
        }
        return null;
    }
}
