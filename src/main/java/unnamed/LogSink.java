/*
 * View contract with a single callback that receives one log entry to send.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;

import org.jetbrains.annotations.NotNull;

public interface LogSink extends BaseView {
    void sendLog(@NotNull LogRequest.Log log);
}
