/*
 * load runs synchronously on the caller's thread and returns the whole body as one string.
 */
package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads small text files the configuration points at, such as the translations and country
 * lists, and returns their content.
 */
public class RemoteFileLoader {

    private final OkHttpClient client;

    public RemoteFileLoader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Throws IOException for a failed request or a non-success status.
     */
    public String load(Request request) throws IOException {
        // try-with-resources closes the response, and with it the body, on every path, including
        // the thrown error.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            // body.string() reads the entire body into memory and decodes it with the response's
            // charset.
            return body.string();
        }
    }
}
