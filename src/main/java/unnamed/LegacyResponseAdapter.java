/*
 * Deprecated HttpException subclass that only wraps the given Retrofit response.
 */
package unnamed;

import retrofit2.HttpException;
import retrofit2.Response;

@Deprecated
public final class LegacyResponseAdapter extends HttpException {

  public LegacyResponseAdapter(Response<?> raw) {
    super(raw);
  }
}
