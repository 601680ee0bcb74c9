/*
 * Each call makes a new instance, and AppConfig is built on whichever DatabaseHelper the caller
 * passes in.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the local database and the stored configuration.
 */
public class StorageModule {

    public DatabaseHelper provideStorageHelper(Context context) {
        return new DatabaseHelper(context);
    }

    public AppConfig provideDataStore(DatabaseHelper databaseHelper) {
        return new AppConfig(databaseHelper);
    }
}
