/*
 * Builds a DraftCreateTeamDataPresenter from four dependencies: a background executor, a string
 * provider, a draft service and app preferences. get() pulls each one from its provider and passes
 * them, in that order, to the module. The static provideDraftCreateTeamDataPresenter lets a caller
 * that already holds the four instances skip the providers and still get the same null check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftCreateTeamDataPresenter through DraftLeaguesModule.provideDraftCreateTeamDataPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideDraftCreateTeamDataPresenterFactory implements Provider<DraftCreateTeamDataPresenter> {
    /**
     * Stored as given with no check; a null module only fails later, as a NullPointerException
     * inside provideDraftCreateTeamDataPresenter on the first get().
     */
    private final DraftLeaguesModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<DraftService> draftServiceProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideDraftCreateTeamDataPresenterFactory(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftService> draftServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.draftServiceProvider = draftServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public DraftCreateTeamDataPresenter get() {
        // Java evaluates arguments left to right, so if one provider throws, the providers after
        // it are never asked and the module is never called.
        return provideDraftCreateTeamDataPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), draftServiceProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideDraftCreateTeamDataPresenterFactory create(DraftLeaguesModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<DraftService> draftServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideDraftCreateTeamDataPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, draftServiceProvider, appPreferencesProvider);
    }

    public static DraftCreateTeamDataPresenter provideDraftCreateTeamDataPresenter(DraftLeaguesModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftService draftService, AppPreferences appPreferences) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null, so get() never hands out null.
        return Preconditions.checkNotNull(instance.provideDraftCreateTeamDataPresenter(backgroundExecutor, stringProvider, draftService, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
