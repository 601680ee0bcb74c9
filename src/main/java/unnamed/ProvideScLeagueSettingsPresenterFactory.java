package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LeagueUpdatePresenter through ScLeaguesModule.provideScLeagueSettingsPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScLeagueSettingsPresenterFactory implements Provider<LeagueUpdatePresenter> {
    private final ScLeaguesModule module;
    private final Provider<LeaguesApi> leaguesApiProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideScLeagueSettingsPresenterFactory(ScLeaguesModule module, Provider<LeaguesApi> leaguesApiProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.leaguesApiProvider = leaguesApiProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public LeagueUpdatePresenter get() {
        return provideScLeagueSettingsPresenter(module, leaguesApiProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideScLeagueSettingsPresenterFactory create(ScLeaguesModule module, Provider<LeaguesApi> leaguesApiProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideScLeagueSettingsPresenterFactory(module, leaguesApiProvider, stringProviderProvider, backgroundExecutorProvider);
    }

    public static LeagueUpdatePresenter provideScLeagueSettingsPresenter(ScLeaguesModule instance, LeaguesApi leaguesApi, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideScLeagueSettingsPresenter(leaguesApi, stringProvider, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
