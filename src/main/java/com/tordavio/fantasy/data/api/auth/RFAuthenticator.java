/*
 * Plugs into OkHttp's Authenticator hook. On a challenge response it asks the handler for a new
 * access token and returns the original request, rebuilt with a Bearer Authorization header, for
 * OkHttp to retry. Returning null makes OkHttp give up and pass the failing response on.
 */
package com.tordavio.fantasy.data.api.auth;

import com.tordavio.fantasy.data.api.exceptions.ApiAuthException;
import com.tordavio.fantasy.data.api.exceptions.ApiException;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class RFAuthenticator implements Authenticator {
    private final IAuthenticatorHandler _handler;

    public RFAuthenticator(IAuthenticatorHandler authenticatorHandler) {
        _handler = authenticatorHandler;
    }

    /**
     * Synchronized, so challenges that reach this instance refresh one at a time.
     */
    @Override
    @Nullable
    public synchronized Request authenticate(@Nullable Route route, @NotNull Response response) throws IOException {
        try{
            Request.Builder requestBuilder = response.request().newBuilder();
            // header() replaces an existing Authorization value instead of adding a second one.
            requestBuilder.header(OAuthConstants.AUTHORIZATION, OAuthConstants.BEARER_TOKEN_TYPE + " " + _handler.getAccessToken());

            return requestBuilder.build();
        }
        catch (Exception exception){
            // A network failure leaves the session as it is; the server's refusal ends it.
            if (exception instanceof IOException && !(exception.getCause() instanceof ApiAuthException)
                    && !(exception.getCause() instanceof ApiException)) {
                throw (IOException) exception;
            }
            _handler.onFailure();
            return null;
        }

    }

}
