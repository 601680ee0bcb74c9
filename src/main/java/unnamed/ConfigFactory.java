package unnamed;

/**
 * Builds a FrameworkOpenHelper from the configuration, passing the no-backup-directory flag
 * through unchanged.
 */
public final class ConfigFactory implements OpenHelper.Factory {
    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        return new FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
