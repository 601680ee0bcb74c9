package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class AuthTokenInterceptor implements hd1 {
    private final String authToken;

    public AuthTokenInterceptor(@NotNull String authToken) {
        this.authToken = authToken;
    }

    @Override
    @NotNull
    public pd1 intercept(@NotNull hd1.a chain) throws IOException {
        nd1.a builder = chain.b().h();

        // A failure while adding headers is only printed, and the request still proceeds, possibly
        // without them.
        try {
            String token = this.authToken;
            builder.d("X-RF-CLIENT-PGAPI-AUTH-TOKEN", token);

            // The locale header is language-country, for example "en-US". With no country set it
            // becomes "en-".
            StringBuilder localeBuilder = new StringBuilder();

            Locale locale = Locale.getDefault();
            StringBuilder languagePart = localeBuilder.append(locale.getLanguage()).append("-");

            locale = Locale.getDefault();
            String localeValue = languagePart.append(locale.getCountry()).toString();
            builder.d("X-TORDAVIO-LOCALE",
                    localeValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pd1 response = chain.c(builder.b());
        return response;
    }
}
