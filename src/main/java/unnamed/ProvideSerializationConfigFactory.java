/*
 * Supplies SerializationConfig by asking DataApiModule for it on each get(), with no dependencies
 * to resolve first. The static provideSerializationConfig holds the null check, so it also works
 * without a factory instance.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SerializationConfig through DataApiModule.provideSerializationConfig on every get();
 * a null result is rejected.
 */
public final class ProvideSerializationConfigFactory implements Provider<SerializationConfig> {
    private final DataApiModule module;

    public ProvideSerializationConfigFactory(DataApiModule module) {
        this.module = module;
    }

    @Override
    public SerializationConfig get() {
        return provideSerializationConfig(module);
    }

    public static ProvideSerializationConfigFactory create(DataApiModule module) {
        return new ProvideSerializationConfigFactory(module);
    }

    public static SerializationConfig provideSerializationConfig(DataApiModule instance) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of returning null.
        return Preconditions.checkNotNull(instance.provideSerializationConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
