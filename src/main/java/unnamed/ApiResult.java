/*
 * A result holds an immutable status, an optional message and a growing error list. The message
 * falls back to the first error's text when none was given, so callers can read one message either
 * way. Subclasses add their own payload.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a data-layer call: a status (1 = success, 2 = failure, 3 = token expired), an
 * optional message and the errors collected while handling it.
 */
public class ApiResult {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int TOKEN_EXPIRED = 3;

    private final int status;
    private String message;
    /**
     * getErrors() returns this list itself, not a copy, so errors added later are visible to
     * anyone holding it.
     */
    private final List<RfError> errors = new ArrayList<>();

    public ApiResult(int status) {
        this.status = status;
    }

    public ApiResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * A null error is accepted, and the result then has no errors.
     */
    public ApiResult(int status, String message, RfError error) {
        this.status = status;
        this.message = message;
        addError(error);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Same as {@link #getStatus()}, for callers that read the status as a code.
     */
    public int getCode() {
        return status;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    /**
     * The message given on construction, else the message of the first error.
     */
    public String getMessage() {
        if (message == null && !errors.isEmpty()) {
            return errors.get(0).message();
        }
        return message;
    }

    public void addError(RfError error) {
        if (error != null) {
            // Errors keep the order they were added, and getError() and getMessage() use the first
            // one.
            errors.add(error);
        }
    }

    /**
     * The first error added, or null when there is none.
     */
    public RfError getError() {
        return errors.isEmpty() ? null : errors.get(0);
    }

    public List<RfError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }
}
