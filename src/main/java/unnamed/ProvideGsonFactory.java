/*
 * Builds the Gson instance through AppModule from a SerializationConfig read on each get(). Gson
 * is an input to both repository factories in this package, and SerializationConfig is also an
 * input of ProvideInitialRetrofitFactory.
 */
package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides Gson through AppModule.provideGson on every get();
 * a null result is rejected.
 */
public final class ProvideGsonFactory implements Provider<Gson> {
    private final AppModule module;
    private final Provider<SerializationConfig> serializationConfigProvider;

    public ProvideGsonFactory(AppModule module, Provider<SerializationConfig> serializationConfigProvider) {
        this.module = module;
        this.serializationConfigProvider = serializationConfigProvider;
    }

    @Override
    public Gson get() {
        // Reads SerializationConfig on every call and keeps no Gson between calls.
        return provideGson(module, serializationConfigProvider.get());
    }

    public static ProvideGsonFactory create(AppModule module, Provider<SerializationConfig> serializationConfigProvider) {
        return new ProvideGsonFactory(module, serializationConfigProvider);
    }

    public static Gson provideGson(AppModule instance, SerializationConfig serializationConfig) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideGson(serializationConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
