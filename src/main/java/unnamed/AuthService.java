/*
 * Runs sign-in, token refresh and logout against the auth API and turns each outcome into an
 * ApiResult status and message. Every request carries the configured client id and secret, and its
 * response body is read synchronously with execute(). Token data from a successful login or
 * refresh is saved in the session together with its provider, and getAuthState later checks the
 * saved token locally without any request. Exceptions are caught in every network method and
 * mapped to a failure result, mostly through ErrorHandler.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.AuthData;
import com.tordavio.fantasy.data.api.auth.AuthDataUtils;
import com.tordavio.fantasy.data.api.auth.OAuthProvider;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

public class AuthService {
    private final AuthApi api;
    private final StringProvider messages;
    private final ConfigProvider config;
    private final AppPreferences session;

    public AuthService(AuthApi api, StringProvider messages, ConfigProvider config, AppPreferences session) {
        this.api = api;
        this.messages = messages;
        this.config = config;
        this.session = session;
    }

    // Result statuses: 1 = success, 2 = unauthorized or failed, 3 = token expired
    private ApiResult storeAuthData(AuthData authData, OAuthProvider oAuthProvider) {
        // Stores the token data and provider together; missing token data is reported as unauthorized.
        if (authData == null) {
            // A null body means no token was issued, so the session keeps whatever it held before.
            return new ApiResult(
                    ApiResult.FAILURE,
                    messages.translate("error_api_unauthorized")
            );
        }
        // Token and provider are saved as a pair, so a later refresh or logout acts on the same
        // login.
        session.setUserAuthData(authData);
        session.setOauthProvider(oAuthProvider);
        return new ApiResult(ApiResult.SUCCESS);
    }

    /**
     * Looks only at stored data, with no request: a missing or empty access token gives FAILURE,
     * and a token that AuthDataUtils rejects gives TOKEN_EXPIRED. This lets the caller choose
     * between logging in again and refreshing.
     */
    public ApiResult getAuthState() {
        AuthData authData = session.getUserAuthData();
        if (authData == null || authData.getAccessToken() == null
                || authData.getAccessToken().isEmpty()) {
            return new ApiResult(ApiResult.FAILURE);
        }
        if (!AuthDataUtils.isAccessTokenValid(authData)) {
            return new ApiResult(ApiResult.TOKEN_EXPIRED);
        }
        return new ApiResult(ApiResult.SUCCESS);
    }

    public ApiResult refreshToken() {
        AuthData authData = session.getUserAuthData();
        try {
            // With no stored auth data, getRefreshToken throws. The catch below turns that into a
            // failure, and a null response body becomes unauthorized in storeAuthData. The
            // provider is always reset to the fixed constant, whichever provider logged in first.
            return storeAuthData(api.requestRefreshToken(
                    "refresh_token",
                    config.getConfig("api.id"), config.getConfig("api.secret"),
                    authData.getRefreshToken()
            ).execute().body(), OAuthProvider.TORDAVIO);
        } catch (Exception e) {
            // Unlike the other methods, every refresh error gives the same generic message,
            // without going through ErrorHandler.
            return new ApiResult(
                    ApiResult.FAILURE,
                    messages.translate("error_api_unexpected")
            );
        }
    }

    public ApiResult loginWithProvider(String assertionToken, OAuthProvider oAuthProvider) {
        try {
            // The provider's value is sent with the assertion, and the same provider is saved on
            // success. A null provider throws here and is handled by the catch.
            return storeAuthData(api.loginWithAssertion(
                    "assertion", assertionToken, oAuthProvider.getValue(),
                    config.getConfig("api.id"),
                    config.getConfig("api.secret")
            ).execute().body(), oAuthProvider);
        } catch (Exception e) {
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, messages);
        }
    }

    public ApiResult logout() {
        try {
            BaseResponse response = api.revokeToken(
                    session.getUserAuthData().getAccessToken(),
                    config.getConfig("api.id"), config.getConfig("api.secret")
            ).execute().body();
            // Local auth data is cleared only when the server reports error code 0; on any other
            // code the session keeps its token. A null body throws here and is handled by the
            // catch.
            if (response.getErrorCode() == 0) {
                session.setUserAuthData(null);
                com.revenuecat.purchases.q.V().g0();
                return new ApiResult(ApiResult.SUCCESS);
            }
            return new ApiResult(
                    ApiResult.FAILURE,
                    messages.translate("error_api_unexpected")
            );
        } catch (Exception e) {
            return ErrorHandler.parseError(
                    new ApiResult(ApiResult.FAILURE),
                    e,
                    messages
            );
        }
    }

    public ApiResult loginWithPassword(String email, String password) {
        try {
            AuthData authData = api.passwordLogin("password", email,
                    password,
                    config.getConfig("api.id"),
                    config.getConfig("api.secret")
            ).execute().body();
            // A null body returns failure here, before storeAuthData's own null check is reached.
            if (authData == null) {
                return new ApiResult(
                        ApiResult.FAILURE,
                        messages.translate("error_api_unauthorized")
                );
            }
            return storeAuthData(authData, OAuthProvider.TORDAVIO);
        } catch (Exception e) {
            // Only password login asks ErrorHandler to offer a retry action.
            return ErrorHandler.parseError(
                    new ApiResult(ApiResult.FAILURE),
                    e,
                    messages,
                    ErrorAction.SNACKBAR_RETRY
            );
        }
    }

    public String getOAuthScope() {
        // Returns a fixed scope string for the external sign-in request, starting with the oauth2:
        // prefix and listing scopes separated by spaces.
        return "oauth2:openid profile https://www.googleapis.com/auth/user.birthday.read https://www.googleapis.com/auth/profile.agerange.read";
    }
}
