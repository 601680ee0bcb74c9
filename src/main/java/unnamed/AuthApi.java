/*
 * Turns OAuth parameters into form field maps through OAuthTokenUtils and sends them through a
 * Retrofit service built once over the given HttpClient. Each method returns an ApiCall without
 * running it, so the caller chooses when, and on which thread, it executes. Raw requests skip
 * Retrofit and go straight to the same client.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.AuthData;
import com.tordavio.fantasy.data.api.auth.OAuthTokenUtils;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * The OAuth endpoints (POST /oauth/token for the password, refresh and assertion grants, POST
 * /oauth/revoke) on the auth client, which carries no authenticator. It also runs plain requests
 * for callers that build their own, such as the device registration after a token refresh.
 */
public class AuthApi implements HttpService {
    private final HttpClient client;
    private final AuthService2 service;
    private final OAuthTokenUtils fields = new OAuthTokenUtils();

    public AuthApi(HttpClient client) {
        this.client = client;
        // The client serves both as the base URL source and as the call factory, so every Retrofit
        // call runs through it. Calls are adapted through RxCallAdapterFactory, and bodies are
        // parsed with Gson.
        this.service = new Retrofit.Builder()
                .baseUrl(client.getBaseUrl())
                .callFactory(client)
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build()
                .create(AuthService2.class);
    }

    public ApiCall<AuthData> passwordLogin(String grantType, String username, String password,
                                           String clientId, String clientSecret) {
        // The grant type comes from the caller, so this one method serves any grant that posts a
        // username and password.
        return service.requestToken(fields.getAuthTokenFieldsMap(grantType, username, password, clientId, clientSecret));
    }

    public ApiCall<AuthData> loginWithAssertion(String grantType, String assertion, String provider,
                                                String clientId, String clientSecret) {
        return service.requestSocialToken(
                fields.getLoginWithProviderFieldsMap(grantType, assertion, provider, clientId, clientSecret));
    }

    public ApiCall<AuthData> requestRefreshToken(String grantType, String clientId, String clientSecret,
                                                 String refreshToken) {
        return service.refreshToken(fields.getRefreshTokenFieldsMap(grantType, clientId, clientSecret, refreshToken));
    }

    public ApiCall<BaseResponse> revokeToken(String accessToken, String clientId, String clientSecret) {
        return service.revokeToken(fields.getLogoutFieldsMap(accessToken, clientId, clientSecret));
    }

    /**
     * Blocks the calling thread, and network failures surface as IOException.
     */
    @Override
    public Response execute(Request request) throws IOException {
        return client.execute(request);
    }
}
