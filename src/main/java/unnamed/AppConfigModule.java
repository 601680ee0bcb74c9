/*
 * Builds an AppConfig over the given DatabaseHelper, and each call yields a new instance.
 */
package unnamed;

/**
 * Provides the app's stored configuration, read from the local database.
 */
public class AppConfigModule {

    public AppConfig provideAppConfig(DatabaseHelper databaseHelper) {
        return new AppConfig(databaseHelper);
    }
}
