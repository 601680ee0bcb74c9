package unnamed;

/**
 * Thrown for a competition type the app has no screens for.
 */
public class UnsupportedCompetitionException extends IllegalStateException {

    public UnsupportedCompetitionException() {
        super("Unsupported competition type");
    }
}
