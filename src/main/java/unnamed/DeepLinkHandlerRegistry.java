/*
 * Maps a deep-link action string to a newly created DeepLinkParser. Several hyphen, underscore and
 * short spellings lead to the same parser type.
 */
package unnamed;

public class DeepLinkHandlerRegistry {
    /**
     * Returns null for a null, empty or unknown action, so callers must check the result. String
     * switch matching uses equals and is case-sensitive: "t" yields a DeepLinkTokenParser, but
     * "JOIN-BY-TOKEN" yields null.
     */
    DeepLinkParser resolveAction(String action) {
        if (action == null || action.isEmpty()) {
            return null;
        }
        switch (action) {
            case "join-competition":
            case "join_competition":
            case "join_competitions":
                return new CompetitionUriParser();
            case "join_by_token":
            case "join-by-token":
            case "t":
                return new DeepLinkTokenParser();
            case "sc-league":
            case "sc-leagues":
                return new ScLeagueParser();
            case "sc":
            case "round_team_formation":
            case "round-team-formation":
                return new RoundTeamFormationParser();
            case "open_url":
            case "open-url":
                return new OpenUrlParser();
            case "available-competitions":
                return new AvailableCompetitionsParser();
            case "iap":
                return new IapParser();
            case "premium":
                return new PremiumDeepLinkParser();
            default:
                return null;
        }
    }
}
