/*
 * Stand-in for OneSignal's outcome-event repository type (OneSignal SDK internal, not served),
 * under the name SyncStrategySelector uses: what the selector hands out.
 */
package unnamed;

public interface SyncOperation {
}
