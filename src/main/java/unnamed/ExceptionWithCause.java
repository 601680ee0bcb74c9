package unnamed;

/**
 * Extension to RuntimeException that includes a cause.
 * 
 */
public final class ExceptionWithCause extends RuntimeException {

	private static final long serialVersionUID = 4594672310593167598L;

    /**
     * Constructor.
     * 
     * @param message error message string
     * @param cause cause; a NullPointerException is used when null
     */
    public ExceptionWithCause(String message, Throwable cause) {
    	// The cause is never null. A fresh NullPointerException stands in when none is given.
    	super(message, (cause==null) ? new NullPointerException() : cause);
    }
}
