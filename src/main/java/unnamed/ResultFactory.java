/*
 * Builds primary results from a ConfigStore and secondary ones from a RequestFactory.
 */
package unnamed;

public interface ResultFactory {
    PrimaryResult createPrimaryResult(ConfigStore source, boolean result);

    SecondaryResult createSecondaryResult(RequestFactory source, boolean result);
}
