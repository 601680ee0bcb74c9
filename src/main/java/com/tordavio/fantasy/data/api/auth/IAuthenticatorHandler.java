/*
 * Supplies a fresh access token and handles a refused refresh.
 */
package com.tordavio.fantasy.data.api.auth;

import java.io.IOException;

public interface IAuthenticatorHandler {
    String getAccessToken() throws IOException;

    void onFailure();
}
