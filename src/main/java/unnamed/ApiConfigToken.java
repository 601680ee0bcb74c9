/*
 * The class holds a token string and gives it out either as is or wrapped in an interceptor that
 * the HTTP client adds to its chain.
 */
package unnamed;

import okhttp3.Interceptor;

/**
 * The client token of the game API ("api.config.token"), sent as a header on every request.
 */
public class ApiConfigToken {
    private final String value;

    public ApiConfigToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * An interceptor that adds this token (and the locale) to each request.
     */
    public Interceptor toInterceptor() {
        // Each call makes a new interceptor bound to the same token.
        return new AuthInterceptor(value);
    }
}
