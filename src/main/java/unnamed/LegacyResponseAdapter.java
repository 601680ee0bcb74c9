package unnamed;

/**
 * Wraps a raw ApiResponse as an HttpResponseException; kept only as deprecated.
 */
@Deprecated
public final class LegacyResponseAdapter extends HttpResponseException {

  public LegacyResponseAdapter(ApiResponse<?> raw) {
    super(raw);
  }
}
