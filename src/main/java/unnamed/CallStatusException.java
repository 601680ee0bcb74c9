package unnamed;

import javax.annotation.Nullable;

import io.grpc.Metadata;
import io.grpc.Status;

/**
 * An unchecked exception that carries a {@link CallStatus} and optional trailing
 * {@link CallMetadata}.
 */
public class CallStatusException extends RuntimeException {

  /**
   * Serialized form is tied to this value; changing it breaks reading previously serialized
   * instances.
   */
  private static final long serialVersionUID = 1950934672280720624L;

  private final Status status;
  private final Metadata trailers;
  private final boolean enableStackTrace;

  /**
   * Creates a new exception with the given status and no trailers.

   * @param status the result of the remote call.
   */
  public CallStatusException(Status status) {
    this(status, null);
  }

  /**
   * Get the status that this exception carries

   * @return status
   */
  public final Status getStatus() {
    return status;
  }

  /**
   * Get the trailer metadata carried by this exception.
   *
   * @return can be {@code null}.
   */
  @Nullable
  public final Metadata getTrailers() {
    return trailers;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    // With the trace disabled this returns itself without capturing frames, which makes it cheaper
    // to construct.
    return enableStackTrace ? super.fillInStackTrace() : this;
  }

  /**
   * Create a new exception with a status and trailers, with the stack trace enabled.

   * @param status the result of the remote call
   * @param trailers an additional {@link CallMetadata} that can contain more information about the
   *     error.
   */
  public CallStatusException(Status status, @Nullable Metadata trailers) {
    this(status, trailers, true);
  }

  /**
   * Create a new exception with a status and trailers, while enabling or disabling the
   * stack trace for this exception

   * @param status the result of the remote call
   * @param trailers an additional {@link CallMetadata} that can contain more information about the
   *     error.
   * @param enableStackTrace whether to enable the stack trace for this exception
   */
  CallStatusException(Status status, @Nullable Metadata trailers, boolean enableStackTrace) {
    // The message is derived from the status and the cause comes from the status, so both must be
    // set before super returns.
    super(StatusMessages.formatMessage(status), status.getCause());
    this.status = status;
    this.trailers = trailers;
    this.enableStackTrace = enableStackTrace;
    // records the stack trace only when enableStackTrace is set
    fillInStackTrace();
  }
}
