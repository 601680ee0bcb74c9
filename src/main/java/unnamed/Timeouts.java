/*
 * Holds a fixed timeout: timeoutSeconds always returns 60.
 */
package unnamed;

public final class Timeouts {
    public static final int timeoutSeconds() {
      return 60;
    }
}
