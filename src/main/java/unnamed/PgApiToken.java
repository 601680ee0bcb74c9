/*
 * Stores one string, fixed at construction; no method exposes it.
 */
package unnamed;

/**
 * The client token of the payments API ("pgapi.config.token"), as DataApiModule reads it from the
 * config; nothing reads it back yet.
 */
public class PgApiToken {
    private final String value;

    public PgApiToken(String value) {
        this.value = value;
    }
}
