/*
 * Holds the local broadcast action sent when token refresh fails.
 */
package com.tordavio.fantasy.data.api.auth;

public class AuthConstants {
    public static final String REFRESH_TOKEN_FAILURE_EVENT = "REFRESH_TOKEN_FAILURE_EVENT";
}
