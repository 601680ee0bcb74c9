/*
 * Refreshes the session for RFAuthenticator. getAccessToken trades the stored refresh token for
 * new auth data through the token service, saves it and returns the new access token, after
 * starting a background device registration with the push user id. onFailure wipes the stored auth
 * data and broadcasts REFRESH_TOKEN_FAILURE_EVENT inside the app. Config values come from the
 * api.url, api.id and api.secret keys.
 */
package com.tordavio.fantasy.data.api.auth;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import java.io.IOException;

import unnamed.AppPreferences;
import unnamed.TokenService;
import unnamed.ConfigProvider;
import okhttp3.FormBody;
import unnamed.HttpService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import okhttp3.Request;

public class RFAuthenticatorHandler implements IAuthenticatorHandler {

    private final Context _context;

    private final TokenService _authService;
    private final HttpService _okHttpService;

    private final AppPreferences _preferencesService;
    private final ConfigProvider _propertiesLoader;

    public RFAuthenticatorHandler(
            Context mContext,
            ConfigProvider propertiesLoader,
            AppPreferences sharedPreferenceManager,
            TokenService authService,
            HttpService okHttpService) {
        this._context = mContext;

        this._propertiesLoader = propertiesLoader;

        this._preferencesService = sharedPreferenceManager;

        this._authService = authService;
        this._okHttpService = okHttpService;
    }

    /**
     * Posts player_id to the register_device endpoint with the new token; an IOException is only
     * recorded to Crashlytics and is never rethrown.
     */
    private void registerPlayerId(String playerId, String accessToken){
        try {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("player_id", playerId);
            FormBody formBody = formBuilder.build();

            String url = _propertiesLoader.get("api.url") + "/game/user/v8/register_device";
            Request request = new Request.Builder().url(url).post(formBody).header(OAuthConstants.AUTHORIZATION, OAuthConstants.BEARER_TOKEN_TYPE + " " + accessToken).build();
            _okHttpService.execute(request);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void registerDevice(final String accessToken, final String playerId) {
        if (((accessToken != null) && !accessToken.isEmpty()) &&
                ((playerId != null) && !playerId.isEmpty())) {
            // Runs on its own thread so the authenticator does not wait for the registration call.
            Thread thread = new Thread(() -> registerPlayerId(playerId, accessToken));
            thread.start();
        }
    }

    @Override
    public String getAccessToken() throws IOException {
        AuthData userAuthData = _preferencesService.getUserAuthData();
        // The call executes synchronously on the authenticator's thread. An IOException from it
        // propagates before anything is saved, so the stored data stays as it was.
        AuthData tempData = _authService.refreshToken(OAuthConstants.REFRESH_TOKEN_GRANT_TYPE, _propertiesLoader.get("api.id"), _propertiesLoader.get("api.secret"), userAuthData.getRefreshToken()).execute().body();
        _preferencesService.setUserAuthData(tempData);
        // After a refresh the provider is always recorded as TORDAVIO, whichever provider the user
        // first logged in with.
        _preferencesService.setOauthProvider(OAuthProvider.TORDAVIO);
        // Any failure while reading the push user id or starting registration is recorded and does
        // not stop the refresh.
        try {
            registerDevice(tempData.getAccessToken(), OneSignal.getDeviceState().getUserId());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return tempData.getAccessToken();
    }

    @Override
    public void onFailure() {
        // The data is cleared before sending, so receivers of the broadcast already find no stored
        // session.
        _preferencesService.setUserAuthData(null);
        Intent intent = new Intent(AuthConstants.REFRESH_TOKEN_FAILURE_EVENT);
        LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
    }
}
