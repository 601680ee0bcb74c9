package unnamed;

import java.io.IOException;

/**
 * A single request, run either synchronously with execute() or through enqueue().
 */
public interface ApiCall<T> extends Cloneable {

  ApiResponse<T> execute() throws IOException;

  void enqueue(ApiCallback<T> callback);

  void cancel();

  boolean isCanceled();

  ApiCall<T> clone();

  Request getRequest();
}
