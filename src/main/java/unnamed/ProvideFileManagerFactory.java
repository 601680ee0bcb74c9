/*
 * Gets a FileManager from AppModule.provideFileManager. That method takes no inputs, so this
 * factory holds only the module and calls it again on every get().
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides FileManager through AppModule.provideFileManager on every get();
 * a null result is rejected.
 */
public final class ProvideFileManagerFactory implements Provider<FileManager> {
    private final AppModule module;

    public ProvideFileManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FileManager get() {
        return provideFileManager(module);
    }

    public static ProvideFileManagerFactory create(AppModule module) {
        return new ProvideFileManagerFactory(module);
    }

    public static FileManager provideFileManager(AppModule instance) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideFileManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
