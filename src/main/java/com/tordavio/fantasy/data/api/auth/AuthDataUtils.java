/*
 * Checks a stored access token's lifetime against the clock.
 */
package com.tordavio.fantasy.data.api.auth;

import org.threeten.bp.Instant;

public class AuthDataUtils {
    // treat as expired before actual expiration
    private final static long threshold = 72000;

    /**
     * Valid while createdAt + expiresIn - 72000 seconds still lies ahead: an 86400-second token
     * created at time 0 counts as expired from 14400.
     */
    public static boolean isAccessTokenValid(AuthData authData) {
        return Instant.ofEpochSecond(authData.getCreatedAt())
                .plusSeconds(authData.getExpiresIn())
                .minusSeconds(threshold)
                .isAfter(Instant.now());
    }
}
