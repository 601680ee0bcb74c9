/*
 * Names the kinds of deep link target; constants hold no data.
 */
package unnamed;

public enum DeepLinkType {
    INSERT_TOKEN,
    JOIN_COMPETITION,
    TEAM,
    PUBLIC_TEAM,
    OPEN_URL,
    SC_LEAGUES,
    PREMIUM,
    IN_APP_PURCHASES,
    AVAILABLE_COMPETITIONS
}
