/*
 * Turns a boolean outcome into a SUCCESS or FAILURE status and keeps the ConfigStore, so callers
 * can tell which store reported.
 */
package unnamed;

/**
 * Whether an operation on the config store (the screens the app opens) succeeded, with the source it ran on.
 */
public class PrimaryResult extends ApiResult {
    private final ConfigStore source;

    public PrimaryResult(ConfigStore source, boolean success) {
        super(success ? SUCCESS : FAILURE);
        this.source = source;
    }

    public ConfigStore getSource() {
        return source;
    }
}
