/*
 * A single callback with no arguments, so a listener learns only that a call began.
 */
package unnamed;

/**
 * Told by {@link CallMetrics} each time a call starts, after the call has been counted.
 */
interface CallListener {

    void onCallStarted();
}
