/*
 * OkHttp interceptor that rebuilds each request with the stored auth token header and a
 * language-country locale header such as en-US, then forwards it.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

  private final String authToken;

  public AuthInterceptor(String authToken) {
    this.authToken = authToken;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    // A failure while setting headers is printed, and the request still proceeds with the headers
    // already set.
    try {
      builder.header("X-AUTH-TOKEN", authToken);
      builder.header("X-TORDAVIO-LOCALE", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return chain.proceed(builder.build());
  }
}
