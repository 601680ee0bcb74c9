/*
 * Retrofit declaration of form-encoded OAuth calls: requesting, refreshing and social tokens all
 * post to /oauth/token and return AuthData, while revoking posts to /oauth/revoke. Callers supply
 * every form field, including whatever tells apart the three calls that share one path.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.AuthData;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthService2 {

  @FormUrlEncoded
  @POST("/oauth/token")
  ApiCall<AuthData> requestToken(@FieldMap Map<String, String> params);

  @FormUrlEncoded
  @POST("/oauth/token")
  ApiCall<AuthData> refreshToken(@FieldMap Map<String, String> params);

  @FormUrlEncoded
  @POST("/oauth/revoke")
  ApiCall<BaseResponse> revokeToken(@FieldMap Map<String, String> params);

  @FormUrlEncoded
  @POST("/oauth/token")
  ApiCall<AuthData> requestSocialToken(@FieldMap Map<String, String> params);
}
