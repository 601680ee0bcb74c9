/*
 * Provider that builds a DraftService on each get() call. It resolves the registry from
 * draftApiProvider at that moment and passes it to the module. A null result from the module is
 * rejected with NullPointerException.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftServiceFactory implements Provider {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> draftApiProvider;

    public DraftServiceFactory(DataApiModule module, Provider<ApiServiceRegistry> draftApiProvider) {
        this.module = module;
        this.draftApiProvider = draftApiProvider;
    }

    public static DraftServiceFactory create(DataApiModule module, Provider<ApiServiceRegistry> draftApiProvider) {
        return new DraftServiceFactory(module, draftApiProvider);
    }

    @Override
    public DraftService get() {
        // The registry is resolved lazily, at each call.
        DraftService draftService = module.provideDraftService(draftApiProvider.get());
        Preconditions.checkNotNull(draftService, "Cannot return null from a non-@Nullable @Provides method");
        return draftService;
    }
}
