/*
 * A thin ApiResult subclass whose three constructors pass status, message and error straight to
 * ApiResult. getData returns the stored error rather than any payload.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;

/**
 * Result of a request whose outcome is only a message: the server's confirmation on success
 * (getMessage), the error to show on failure (getData).
 */
public class LogsClearResult extends ApiResult {

    public LogsClearResult(int status) {
        super(status);
    }

    public LogsClearResult(int status, String message) {
        super(status, message);
    }

    public LogsClearResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The error of a failed request, or null.
     */
    public RfError getData() {
        return getError();
    }
}
