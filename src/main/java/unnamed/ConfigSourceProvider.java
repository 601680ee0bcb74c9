/*
 * Provider that builds a ConfigSource on each get call by taking an InitialServiceRegistry from
 * the injected provider and passing it to DataApiModule.provideConfigSource.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ConfigSourceProvider implements Provider {
    private final DataApiModule module;
    private final Provider<InitialServiceRegistry> sessionProvider;

    public ConfigSourceProvider(DataApiModule module, Provider<InitialServiceRegistry> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ConfigSource get() {
        // Nothing is cached here, so every get asks sessionProvider again and calls the module
        // again.
        ConfigSource configSource = module.provideConfigSource(sessionProvider.get());
        // A null from the module becomes a NullPointerException carrying this message instead of
        // being returned.
        Preconditions.checkNotNull(configSource, "Cannot return null from a non-@Nullable @Provides method");
        return configSource;
    }

    public static ConfigSourceProvider create(DataApiModule module, Provider<InitialServiceRegistry> sessionProvider) {
        return new ConfigSourceProvider(module, sessionProvider);
    }
}
