/*
 * Thin layer over AuthService2: each method turns its arguments into the form fields built by
 * OAuthTokenUtils and returns the service's ApiCall unchanged, so the caller decides when and
 * where it runs. Nothing here checks the grant type against the call; it is passed through as
 * given.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.AuthData;
import com.tordavio.fantasy.data.api.auth.OAuthTokenUtils;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

/**
 * Token requests on the auth config's client: new tokens by password or provider assertion, the
 * refresh the authenticator runs when a request is rejected, and the revoke on logout.
 */
public class TokenService {
    private final AuthService2 service;
    /**
     * Builds the form-field map for each request; the client id and secret go into every one.
     */
    private final OAuthTokenUtils fields;

    public TokenService(AuthService2 service, OAuthTokenUtils fields) {
        this.service = service;
        this.fields = fields;
    }

    public ApiCall<AuthData> requestToken(String grantType, String username, String password,
                                          String clientId, String clientSecret) {
        return service.requestToken(fields.getAuthTokenFieldsMap(grantType, username, password, clientId, clientSecret));
    }

    public ApiCall<AuthData> requestSocialToken(String grantType, String assertion, String provider,
                                                String clientId, String clientSecret) {
        // The assertion and provider name replace the username and password of the password
        // request.
        return service.requestSocialToken(
                fields.getLoginWithProviderFieldsMap(grantType, assertion, provider, clientId, clientSecret));
    }

    public ApiCall<AuthData> refreshToken(String grantType, String clientId, String clientSecret, String refreshToken) {
        // Needs the refresh token from an earlier AuthData; the result is new AuthData, not an
        // update of the old.
        return service.refreshToken(fields.getRefreshTokenFieldsMap(grantType, clientId, clientSecret, refreshToken));
    }

    public ApiCall<BaseResponse> revokeToken(String accessToken, String clientId, String clientSecret) {
        // Revoke sends the access token, not the refresh token, and answers with a BaseResponse
        // instead of AuthData.
        return service.revokeToken(fields.getLogoutFieldsMap(accessToken, clientId, clientSecret));
    }
}
