/*
 * Extends ApiResult with the payload of a successful transfer validation. The error constructors
 * leave notes, transfers and points null, so callers check success before reading them.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.Transfer;

import java.util.List;

/**
 * Result of validating transfers: on success the server's notes, the transfers mapped back into
 * local models and the points the transfers cost.
 */
public class TransferResult extends ApiResult {
    private List<String> notes;
    private List<Transfer> transfers;
    /**
     * Boxed, so it stays null when not set rather than reading as zero.
     */
    private Double pointsToDeduct;

    public TransferResult(int status) {
        super(status);
    }

    public TransferResult(int status, String message) {
        super(status, message);
    }

    public TransferResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Success form: the status goes to ApiResult with no message or error.
     */
    public TransferResult(int status, List<String> notes, List<Transfer> transfers, Double pointsToDeduct) {
        super(status);
        this.notes = notes;
        this.transfers = transfers;
        this.pointsToDeduct = pointsToDeduct;
    }

    public List<String> getNotes() {
        return notes;
    }

    public List<Transfer> getTransfers() {
        return transfers;
    }

    public Double getPointsToDeduct() {
        return pointsToDeduct;
    }
}
