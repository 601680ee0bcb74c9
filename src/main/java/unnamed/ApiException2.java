/*
 * Checked exception carrying a gRPC Status and optional Metadata, its message built by
 * StatusMessages.formatMessage and its cause taken from the status. The public constructors always
 * record a stack trace.
 */
package unnamed;

import javax.annotation.Nullable;

import io.grpc.Metadata;
import io.grpc.Status;

public class ApiException2 extends Exception {

	private static final long serialVersionUID = -660954903976144640L;

	public ApiException2(Status apiError) {
		this(apiError, null);
	}

	public ApiException2(Status apiError, @Nullable Metadata exceptionDetails) {
		this(apiError, exceptionDetails, true);
	}

	/**
	 * The Throwable constructor calls fillInStackTrace before enableStackTrace is assigned, while
	 * it still reads false, so the trace is captured by the explicit call below.
	 */
	ApiException2(Status apiError, @Nullable Metadata exceptionDetails, boolean enableSuppression) {
		super(StatusMessages.formatMessage(apiError), apiError.getCause());

		this.error = apiError;
		this.details = exceptionDetails;
		this.enableStackTrace = enableSuppression;

		fillInStackTrace();
	}

	private final Status error;
	private final Metadata details;
	private final boolean enableStackTrace;

	public final Status getError() {
		return error;
	}

	@Override
	public synchronized Throwable fillInStackTrace() {
		return enableStackTrace ? super.fillInStackTrace() : this;
	}

	public final Metadata getDetails() {
		return details;
	}


}
