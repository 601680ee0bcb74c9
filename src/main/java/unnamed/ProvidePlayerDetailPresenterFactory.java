/*
 * Supplies a PlayerDetailPresenter from PlayerDetailModule.providePlayerDetailPresenter, feeding
 * it a StringProvider, a BackgroundExecutor and a NewsRepository, each taken fresh from its
 * provider on every get(). The static providePlayerDetailPresenter performs the same null-checked
 * module call without providers, and create() is a plain constructor wrapper.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PlayerDetailPresenter through PlayerDetailModule.providePlayerDetailPresenter on every get();
 * a null result is rejected.
 */
public final class ProvidePlayerDetailPresenterFactory implements Provider<PlayerDetailPresenter> {
    /**
     * Reused by every get(); the factory never replaces it.
     */
    private final PlayerDetailModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;

    public ProvidePlayerDetailPresenterFactory(PlayerDetailModule module, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<NewsRepository> newsRepositoryProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    @Override
    public PlayerDetailPresenter get() {
        // The three providers are queried in argument order, string, executor, then news, before
        // the module builds the presenter; an exception from any of them stops the call there.
        return providePlayerDetailPresenter(module, stringProviderProvider.get(), backgroundExecutorProvider.get(), newsRepositoryProvider.get());
    }

    public static ProvidePlayerDetailPresenterFactory create(PlayerDetailModule module, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<NewsRepository> newsRepositoryProvider) {
        return new ProvidePlayerDetailPresenterFactory(module, stringProviderProvider, backgroundExecutorProvider, newsRepositoryProvider);
    }

    public static PlayerDetailPresenter providePlayerDetailPresenter(PlayerDetailModule instance, StringProvider stringProvider, BackgroundExecutor backgroundExecutor, NewsRepository newsRepository) {
        // A null presenter from the module raises a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(instance.providePlayerDetailPresenter(stringProvider, backgroundExecutor, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
