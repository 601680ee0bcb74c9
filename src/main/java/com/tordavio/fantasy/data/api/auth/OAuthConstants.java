/*
 * Header name, Bearer prefix and OAuth grant_type values shared by the auth requests and the
 * authenticator.
 */
package com.tordavio.fantasy.data.api.auth;

public class OAuthConstants {
    public static final String BEARER_TOKEN_TYPE = "Bearer";
    public static final String AUTHORIZATION = "Authorization";

    public static final String PASSWORD_GRANT_TYPE = "password";
    public static final String REFRESH_TOKEN_GRANT_TYPE = "refresh_token";
    public static final String ASSERTION_GRANT_TYPE = "assertion";
}
