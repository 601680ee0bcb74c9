/*
 * Supplies a DraftLeagueProcess built from a DraftService and a StringProvider through the
 * module's provideDraftPublicLeaguesRepository. ProvideDraftLobbyPresenterFactory takes a provider
 * of this same type. Each get() resolves both inputs and calls the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftLeagueProcess through DraftLeaguesModule.provideDraftPublicLeaguesRepository on every get();
 * a null result is rejected.
 */
public final class ProvideDraftPublicLeaguesRepositoryFactory implements Provider<DraftLeagueProcess> {
    private final DraftLeaguesModule module;
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideDraftPublicLeaguesRepositoryFactory(DraftLeaguesModule module, Provider<DraftService> draftServiceProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.draftServiceProvider = draftServiceProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DraftLeagueProcess get() {
        // Two lookups per call, the draft service first; a failure there means strings are never
        // resolved.
        return provideDraftPublicLeaguesRepository(module, draftServiceProvider.get(), stringProviderProvider.get());
    }

    public static ProvideDraftPublicLeaguesRepositoryFactory create(DraftLeaguesModule module, Provider<DraftService> draftServiceProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideDraftPublicLeaguesRepositoryFactory(module, draftServiceProvider, stringProviderProvider);
    }

    public static DraftLeagueProcess provideDraftPublicLeaguesRepository(DraftLeaguesModule instance, DraftService draftService, StringProvider stringProvider) {
        // A null DraftLeagueProcess from the module becomes a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideDraftPublicLeaguesRepository(draftService, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
