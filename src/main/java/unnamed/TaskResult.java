/*
 * Extends ApiResult with one untyped data slot. Only the status-and-data constructor fills it, so
 * after the message or error constructors getData returns null. Readers must cast the Object
 * themselves.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;

/**
 * Result of a background task: the loaded data on success, an error otherwise.
 */
public class TaskResult extends ApiResult {
    private Object data;

    public TaskResult(int status) {
        super(status);
    }

    public TaskResult(int status, String message) {
        super(status, message);
    }

    public TaskResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public TaskResult(int status, Object data) {
        super(status);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
