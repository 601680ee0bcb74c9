/*
 * Checked exception that carries a message and, when given, the exception that caused it.
 */
package unnamed;

/**
 * Generic checked application exception.
 */
public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Exception exception) {
        super(message, exception);
    }
}
