/*
 * Creates a DraftPublicLeaguesFilterPresenter from a background executor, a DraftService and a
 * StringProvider. The module's provideDraftPublicLeaguesFilterPresenter builds it. Unlike most
 * presenter factories here, the draft service comes before the string provider. That order runs
 * through the fields, the constructor, create, get() and the module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftPublicLeaguesFilterPresenter through DraftLeaguesModule.provideDraftPublicLeaguesFilterPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftPublicLeaguesFilterPresenterFactory implements Provider<DraftPublicLeaguesFilterPresenter> {
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    /**
     * Placed before the string provider to match the module method; the two have different types,
     * so a swap would not compile.
     */
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideDraftPublicLeaguesFilterPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<DraftService> draftServiceProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.draftServiceProvider = draftServiceProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DraftPublicLeaguesFilterPresenter get() {
        // The executor is resolved first, then the draft service, then strings. If any of them
        // throws, the later ones and the module call are skipped.
        return provideDraftPublicLeaguesFilterPresenter(module, backgroundExecutorProvider.get(), draftServiceProvider.get(), stringProviderProvider.get());
    }

    public static ProvideDraftPublicLeaguesFilterPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<DraftService> draftServiceProvider, Provider<StringProvider> stringProviderProvider) {
        // Only wraps the given providers in a new factory.
        return new ProvideDraftPublicLeaguesFilterPresenterFactory(module, backgroundExecutorProvider, draftServiceProvider, stringProviderProvider);
    }

    public static DraftPublicLeaguesFilterPresenter provideDraftPublicLeaguesFilterPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, DraftService draftService, StringProvider stringProvider) {
        // If the module returns null, this throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDraftPublicLeaguesFilterPresenter(backgroundExecutor, draftService, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
