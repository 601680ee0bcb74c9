/*
 * Builds exception text from a gRPC Status; example code NOT_FOUND with description "x" gives
 * "NOT_FOUND: x", and with no description just "NOT_FOUND".
 */
package unnamed;

import io.grpc.Status;

/**
 * Message text for exceptions that carry a {@link Status}: the code alone, or "CODE: description"
 * when the status has a description.
 */
final class StatusMessages {

    private StatusMessages() {
    }

    static String formatMessage(Status status) {
        if (status.getDescription() == null) {
            return status.getCode().toString();
        }
        return status.getCode() + ": " + status.getDescription();
    }
}
