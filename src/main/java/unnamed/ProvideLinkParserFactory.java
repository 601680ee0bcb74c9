/*
 * Returns a ConfigStore from AppModule.provideConfigStore, with no other dependencies. get()
 * delegates to the static provideLinkParser, which makes the module call and checks the result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ConfigStore through AppModule.provideConfigStore on every get();
 * a null result is rejected.
 */
public final class ProvideLinkParserFactory implements Provider<ConfigStore> {
    private final AppModule module;

    public ProvideLinkParserFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConfigStore get() {
        // No argument resolution is needed, so each call goes straight to the module.
        return provideLinkParser(module);
    }

    public static ProvideLinkParserFactory create(AppModule module) {
        return new ProvideLinkParserFactory(module);
    }

    /**
     * The static name provideLinkParser calls provideConfigStore on the module; a null return
     * throws a NullPointerException.
     */
    public static ConfigStore provideLinkParser(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideConfigStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
