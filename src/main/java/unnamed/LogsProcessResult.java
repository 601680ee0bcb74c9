/*
 * An ApiResult that may also carry a copied list of logs. The list constructor stores its own
 * ArrayList, getLogs returns it, and getLogSummary prefers the result's message over the logs.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.logger.LogRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of reading, sending or clearing the stored logs. Reads carry the logs; getLogSummary
 * gives them as text, one log a line.
 */
public class LogsProcessResult extends ApiResult {
    private ArrayList<LogRequest.Log> logs;

    public LogsProcessResult(int status) {
        super(status);
    }

    public LogsProcessResult(int status, String message) {
        super(status, message);
    }

    public LogsProcessResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public LogsProcessResult(int status, List<LogRequest.Log> logs) {
        super(status);
        // The list is copied, so later changes to the caller's list do not show here; null stays
        // null.
        this.logs = logs == null ? null : new ArrayList<>(logs);
    }

    public ArrayList<LogRequest.Log> getLogs() {
        return logs;
    }

    /**
     * The message given with the result, else the logs one per line, else an empty text.
     */
    public String getLogSummary() {
        String message = getMessage();
        // A message, even an empty one, wins over the logs.
        if (message != null) {
            return message;
        }
        StringBuilder summary = new StringBuilder();
        if (logs != null) {
            for (LogRequest.Log log : logs) {
                // A newline goes only between entries, each written with the Log's toString, so
                // two logs give two lines with no trailing newline.
                if (summary.length() > 0) {
                    summary.append('\n');
                }
                summary.append(log);
            }
        }
        return summary.toString();
    }
}
