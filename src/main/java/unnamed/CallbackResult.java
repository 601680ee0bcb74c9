/*
 * Extends ApiResult with an untyped value. Only the status-and-value constructor sets it, so after
 * the other constructors getValue returns null, and callers cast the value themselves.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;

/**
 * The outcome handed to a result callback: a status and, on success, the delivered value.
 */
public class CallbackResult extends ApiResult {
    private Object value;

    public CallbackResult(int status) {
        super(status);
    }

    public CallbackResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public CallbackResult(int status, Object value) {
        super(status);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
