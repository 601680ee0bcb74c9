package unnamed;

import java.io.IOException;
import java.util.Locale;

public class AuthInterceptor implements Interceptor {

  private final String authToken;

  public AuthInterceptor(String authToken) {
    this.authToken = authToken;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.b().h();
    // If adding either header throws, the trace is printed and the request still proceeds.
    try {
      builder.d("X-AUTH-TOKEN", authToken);
      // Sent as language-country, for example "en-US". An empty country gives "en-".
      builder.d("X-TORDAVIO-LOCALE", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return chain.c(builder.b());
  }
}
