/*
 * Builds a NewsRepository from PlayerModule given a NewsApi and a StringProvider. get() resolves
 * both providers and calls the static provideNewsRepository, which invokes the module and applies
 * the null check. No repository is cached, so each get() asks the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides NewsRepository through PlayerModule.provideNewsRepository on every get();
 * a null result is rejected.
 */
public final class ProvideNewsRepositoryFactory implements Provider<NewsRepository> {
    /**
     * One module instance serves every call.
     */
    private final PlayerModule module;
    private final Provider<NewsApi> newsApiProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideNewsRepositoryFactory(PlayerModule module, Provider<NewsApi> newsApiProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.newsApiProvider = newsApiProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public NewsRepository get() {
        // NewsApi is resolved before StringProvider, and a failure in the first skips the second
        // and the module call.
        return provideNewsRepository(module, newsApiProvider.get(), stringProviderProvider.get());
    }

    public static ProvideNewsRepositoryFactory create(PlayerModule module, Provider<NewsApi> newsApiProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideNewsRepositoryFactory(module, newsApiProvider, stringProviderProvider);
    }

    /**
     * Usable directly with existing instances; a null return from the module throws a
     * NullPointerException carrying the message below.
     */
    public static NewsRepository provideNewsRepository(PlayerModule instance, NewsApi newsApi, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideNewsRepository(newsApi, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
