/*
 * Supplies a PlayerCardPresenter by resolving four dependencies from their providers and passing
 * them to PlayerModule.providePlayerCardPresenter. get() is the instance path. The static
 * providePlayerCardPresenter makes the same module call for callers that already hold resolved
 * values, and create() only wraps the constructor. Nothing is cached here, so every get() resolves
 * each dependency again and calls the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PlayerCardPresenter through PlayerModule.providePlayerCardPresenter on every get();
 * a null result is rejected.
 */
public final class ProvidePlayerCardPresenterFactory implements Provider<PlayerCardPresenter> {
    /**
     * The module whose method builds the presenter; it is held for the factory's lifetime and
     * reused by every get().
     */
    private final PlayerModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<ThemeProvider> themeProviderProvider;
    private final Provider<BaseScRepository> baseScRepositoryProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;

    public ProvidePlayerCardPresenterFactory(PlayerModule module, Provider<StringProvider> stringProviderProvider, Provider<ThemeProvider> themeProviderProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.baseScRepositoryProvider = baseScRepositoryProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    @Override
    public PlayerCardPresenter get() {
        // Java evaluates arguments left to right, so the string, theme, repository and news
        // providers run in that order before the module is called; if any of them throws, the
        // module method is never reached.
        return providePlayerCardPresenter(module, stringProviderProvider.get(), themeProviderProvider.get(), baseScRepositoryProvider.get(), newsRepositoryProvider.get());
    }

    public static ProvidePlayerCardPresenterFactory create(PlayerModule module, Provider<StringProvider> stringProviderProvider, Provider<ThemeProvider> themeProviderProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider) {
        return new ProvidePlayerCardPresenterFactory(module, stringProviderProvider, themeProviderProvider, baseScRepositoryProvider, newsRepositoryProvider);
    }

    public static PlayerCardPresenter providePlayerCardPresenter(PlayerModule instance, StringProvider stringProvider, ThemeProvider themeProvider, BaseScRepository baseScRepository, NewsRepository newsRepository) {
        // Only the module's result is null-checked; a null argument passes through to the module
        // unchecked.
        return Preconditions.checkNotNull(instance.providePlayerCardPresenter(stringProvider, themeProvider, baseScRepository, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
