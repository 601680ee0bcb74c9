/*
 * Supplies DatabaseHelper by resolving a Context on each get() and passing it to
 * StorageModule.provideStorageHelper through the static method of the same name. No helper is
 * retained, so every get() calls the module again.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DatabaseHelper through StorageModule.provideStorageHelper on every get();
 * a null result is rejected.
 */
public final class ProvideStorageHelperFactory implements Provider<DatabaseHelper> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    public ProvideStorageHelperFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseHelper get() {
        // The Context is obtained fresh from its Provider on every call before the module runs.
        return provideStorageHelper(module, contextProvider.get());
    }

    public static ProvideStorageHelperFactory create(StorageModule module, Provider<Context> contextProvider) {
        return new ProvideStorageHelperFactory(module, contextProvider);
    }

    public static DatabaseHelper provideStorageHelper(StorageModule instance, Context context) {
        // A null from the module is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideStorageHelper(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
