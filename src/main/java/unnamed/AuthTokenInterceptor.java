/*
 * OkHttp interceptor that copies each outgoing request and adds a fixed auth-token header and a
 * locale header before passing the request down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthTokenInterceptor implements Interceptor {
    private final String authToken;

    public AuthTokenInterceptor(@NotNull String authToken) {
        this.authToken = authToken;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        try {
            String token = this.authToken;
            builder.header("X-RF-CLIENT-PGAPI-AUTH-TOKEN", token);

            StringBuilder localeBuilder = new StringBuilder();

            Locale locale = Locale.getDefault();
            StringBuilder languagePart = localeBuilder.append(locale.getLanguage()).append("-");

            locale = Locale.getDefault();
            // The value is the default locale's language, a hyphen, then its country, read at call
            // time, for example "en-GB". A locale with no country gives a trailing hyphen, such as
            // "en-".
            String localeValue = languagePart.append(locale.getCountry()).toString();
            builder.header("X-TORDAVIO-LOCALE",
                    localeValue);
        } catch (Exception e) {
            // Any exception while setting headers is printed and swallowed. The request still
            // proceeds, carrying only the headers set before the failure.
            e.printStackTrace();
        }

        Response response = chain.proceed(builder.build());
        return response;
    }
}
