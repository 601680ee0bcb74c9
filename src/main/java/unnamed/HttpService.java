/*
 * HttpClient implements this by creating a call on its OkHttp client and executing it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a prepared HTTP request synchronously on the caller's thread.
 */
public interface HttpService {

    Response execute(Request request) throws IOException;
}
