/*
 * Status and message or error are carried by ApiResult. Only the status-and-data constructor sets
 * data, so after any other constructor both getters return null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.responses.NewsResponse;

/**
 * Result of loading news; data is set on success only.
 */
public class NewsResult extends ApiResult {
    private NewsResponse.NewsData data;

    public NewsResult(int status) {
        super(status);
    }

    public NewsResult(int status, String message) {
        super(status, message);
    }

    public NewsResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Only the status goes to ApiResult; no message or error accompanies the data.
     */
    public NewsResult(int status, NewsResponse.NewsData data) {
        super(status);
        this.data = data;
    }

    public NewsResponse.NewsData getData() {
        return data;
    }

    /**
     * Same payload as {@link #getData()}.
     */
    public NewsResponse.NewsData getResults() {
        return data;
    }
}
