/*
 * Supplies a DeepLinkHandlerRegistry straight from AppModule, with no injected dependencies. get()
 * calls the static provideLinkResolver, which invokes the module and applies the null check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DeepLinkHandlerRegistry through AppModule.provideDeepLinkHandlerRegistry on every get();
 * a null result is rejected.
 */
public final class ProvideLinkResolverFactory implements Provider<DeepLinkHandlerRegistry> {
    /**
     * The only state is this module; each get() calls provideDeepLinkHandlerRegistry on it again.
     */
    private final AppModule module;

    public ProvideLinkResolverFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DeepLinkHandlerRegistry get() {
        return provideLinkResolver(module);
    }

    public static ProvideLinkResolverFactory create(AppModule module) {
        return new ProvideLinkResolverFactory(module);
    }

    /**
     * Callable without a factory instance; a null from provideDeepLinkHandlerRegistry throws a
     * NullPointerException with the message below.
     */
    public static DeepLinkHandlerRegistry provideLinkResolver(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideDeepLinkHandlerRegistry(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
