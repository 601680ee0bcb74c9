/*
 * Screen contract that LogPresenter casts its view to once a log has loaded.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;

/**
 * Shows one recorded HTTP request: its summary, request and response.
 */
public interface LogDetailView extends BaseView {

    void showLog(LogRequest.Log log);
}
