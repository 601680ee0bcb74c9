/*
 * Returns an AppConfig built by StorageModule.provideDataStore from a DatabaseHelper resolved at
 * get() time.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AppConfig through StorageModule.provideDataStore on every get();
 * a null result is rejected.
 */
public final class ProvideDataStoreFactory implements Provider<AppConfig> {
    private final StorageModule module;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * References are stored as given; the database helper is not created here.
     */
    public ProvideDataStoreFactory(StorageModule module, Provider<DatabaseHelper> databaseHelperProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    @Override
    public AppConfig get() {
        // The helper provider is called on every get(), so whether one helper or store is shared
        // is decided outside this class.
        return provideDataStore(module, databaseHelperProvider.get());
    }

    public static ProvideDataStoreFactory create(StorageModule module, Provider<DatabaseHelper> databaseHelperProvider) {
        return new ProvideDataStoreFactory(module, databaseHelperProvider);
    }

    /**
     * A null from provideDataStore raises NullPointerException with this message instead of being
     * returned.
     */
    public static AppConfig provideDataStore(StorageModule instance, DatabaseHelper databaseHelper) {
        return Preconditions.checkNotNull(instance.provideDataStore(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
