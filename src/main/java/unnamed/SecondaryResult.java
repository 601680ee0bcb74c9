/*
 * Turns a boolean into ApiResult's SUCCESS or FAILURE and keeps the request factory the operation
 * ran on, which getSource returns as given.
 */
package unnamed;

/**
 * Whether an operation on the deep-link request factory succeeded, with the source it ran on.
 */
public class SecondaryResult extends ApiResult {
    private final RequestFactory source;

    public SecondaryResult(RequestFactory source, boolean success) {
        super(success ? SUCCESS : FAILURE);
        this.source = source;
    }

    public RequestFactory getSource() {
        return source;
    }
}
