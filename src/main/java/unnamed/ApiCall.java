/*
 * Call abstraction for a typed response: run it synchronously or through a callback, cancel it,
 * clone it, and read its request.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Callback;
import retrofit2.Response;

public interface ApiCall<T> extends Cloneable {

  Response<T> execute() throws IOException;

  void enqueue(Callback<T> callback);

  void cancel();

  boolean isCanceled();

  ApiCall<T> clone();

  Request getRequest();
}
