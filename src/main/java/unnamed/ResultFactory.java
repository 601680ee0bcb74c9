package unnamed;

/**
 * Wraps a source and a boolean outcome into a typed result.
 */
public interface ResultFactory {
    PrimaryResult createPrimaryResult(PrimarySource source, boolean result);

    SecondaryResult createSecondaryResult(SecondarySource source, boolean result);
}
