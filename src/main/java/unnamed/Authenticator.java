package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Responds to an authentication challenge from the origin web server or a proxy server.
 */
public interface Authenticator {
    /**
     * An authenticator that knows no credentials and makes no attempt to authenticate.
     */
    Authenticator NONE = new Authenticator() {
        // Returning null leaves every challenge unanswered, so the failed response stands. The
        // route and response are ignored.
        @Override
        public Request authenticate(@Nullable final Route route,
                                    final Response response) {
            return null;
        }
    };

    /**
     * Returns a request that includes a credential to satisfy an authentication challenge in
     * {@code response}. Returns null if the challenge cannot be satisfied.
     */
    @Nullable
    Request authenticate(@Nullable Route route, Response response) throws IOException;
}
