/*
 * Builds the form field maps for the auth requests, one new HashMap per call, keyed by the field
 * names below. Password login, provider login, logout and refresh each pick their own set of keys,
 * and client_id and client_secret appear in all four. Values are stored as given, so a null
 * argument becomes a null entry rather than a missing key. Key order in the map is not fixed.
 */
package com.tordavio.fantasy.data.api.auth;

import java.util.HashMap;
import java.util.Map;

public class OAuthTokenUtils {
    private static final String GRANT_TYPE = "grant_type";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    private static final String REFRESH_TOKEN = "refresh_token";

    private static final String ASSERTION = "assertion";
    private static final String PROVIDER = "provider";
    private static final String APP_OS = "appOS";
    /**
     * Fixed value for appOS; only the provider-login map includes it.
     */
    private static final String APP_OS_FIELD = "android";

    public Map<String, String> getAuthTokenFieldsMap(final String grantType, final String username, final String password, final String clientId, final String clientSecret) {
        Map<String, String> map = new HashMap<>();
        map.put(GRANT_TYPE, grantType);
        map.put(CLIENT_ID, clientId);
        map.put(CLIENT_SECRET, clientSecret);
        map.put(USERNAME, username);
        map.put(PASSWORD, password);
        return map;
    }

    /**
     * Unlike the other builders, this one adds provider, assertion and the fixed appOS entry.
     */
    public Map<String, String> getLoginWithProviderFieldsMap(final String grantType, final String assertion, final String provider, final String clientId, final String clientSecret) {
        Map<String, String> map = new HashMap<>();
        map.put(GRANT_TYPE, grantType);
        map.put(CLIENT_ID, clientId);
        map.put(CLIENT_SECRET, clientSecret);
        map.put(PROVIDER, provider);
        map.put(ASSERTION, assertion);
        map.put(APP_OS, APP_OS_FIELD);
        return map;
    }

    /**
     * Carries no grant_type, only the client credentials and the assertion.
     */
    public Map<String, String> getLogoutFieldsMap(final String assertion, final String clientId, final String clientSecret) {
        Map<String, String> map = new HashMap<>();
        map.put(CLIENT_ID, clientId);
        map.put(CLIENT_SECRET, clientSecret);
        map.put(ASSERTION, assertion);
        return map;
    }

    /**
     * RFAuthenticatorHandler calls this with REFRESH_TOKEN_GRANT_TYPE; the refresh token goes
     * under the refresh_token key.
     */
    public Map<String, String> getRefreshTokenFieldsMap(final String grantType, final String clientId, final String clientSecret, final String refreshToken) {
        Map<String, String> map = new HashMap<>();
        map.put(GRANT_TYPE, grantType);
        map.put(CLIENT_ID, clientId);
        map.put(CLIENT_SECRET, clientSecret);
        map.put(REFRESH_TOKEN, refreshToken);
        return map;
    }
}
