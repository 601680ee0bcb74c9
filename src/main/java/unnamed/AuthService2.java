package unnamed;

import com.tordavio.fantasy.data.api.auth.AuthData;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.Map;

/**
 * Three methods post to the same /oauth/token path. They differ only in the form fields the caller
 * puts in params.
 */
public interface AuthService2 {

  @FormUrlEncoded
  @Post("/oauth/token")
  ApiCall<AuthData> requestToken(@FieldMap Map<String, String> params);

  @FormUrlEncoded
  @Post("/oauth/token")
  ApiCall<AuthData> refreshToken(@FieldMap Map<String, String> params);

  @FormUrlEncoded
  @Post("/oauth/revoke")
  ApiCall<BaseResponse> revokeToken(@FieldMap Map<String, String> params);

  @FormUrlEncoded
  @Post("/oauth/token")
  ApiCall<AuthData> requestSocialToken(@FieldMap Map<String, String> params);
}
