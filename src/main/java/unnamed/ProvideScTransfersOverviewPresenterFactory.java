/*
 * Yields the object that ScTransfersModule.provideScTransfersOverviewPresenter returns, typed as
 * MediaPresenter2, from an executor, a StringProvider and a NewsRepository. References are stored
 * at construction and resolved on each get(). They are then forwarded to the static method, which
 * calls the module and throws on a null result. create offers the same construction as a static
 * call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides MediaPresenter2 through ScTransfersModule.provideScTransfersOverviewPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTransfersOverviewPresenterFactory implements Provider<MediaPresenter2> {
    private final ScTransfersModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;

    public ProvideScTransfersOverviewPresenterFactory(ScTransfersModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<NewsRepository> newsRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    @Override
    public MediaPresenter2 get() {
        // No value is cached between calls. Each get() asks all three providers, in parameter
        // order, before the module is called.
        return provideScTransfersOverviewPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), newsRepositoryProvider.get());
    }

    public static ProvideScTransfersOverviewPresenterFactory create(ScTransfersModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<NewsRepository> newsRepositoryProvider) {
        return new ProvideScTransfersOverviewPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, newsRepositoryProvider);
    }

    public static MediaPresenter2 provideScTransfersOverviewPresenter(ScTransfersModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, NewsRepository newsRepository) {
        // checkNotNull throws NullPointerException with the message below if the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideScTransfersOverviewPresenter(backgroundExecutor, stringProvider, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
