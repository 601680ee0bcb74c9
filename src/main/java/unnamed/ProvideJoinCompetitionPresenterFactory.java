/*
 * Builds a SeasonPresenter from JoinCompetitionModule and four injected dependencies. The
 * constructor stores the module and the four providers. get() pulls one instance from each
 * provider and passes them to the static provideJoinCompetitionPresenter, which does the module
 * call and the null check. Each get() repeats the whole chain, so whether presenters or their
 * dependencies are shared is decided by the module and the providers, not by this class.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SeasonPresenter through JoinCompetitionModule.provideJoinCompetitionPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideJoinCompetitionPresenterFactory implements Provider<SeasonPresenter> {
    /**
     * The single module instance receives every provideJoinCompetitionPresenter call made through
     * this factory.
     */
    private final JoinCompetitionModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<LogApi> logApiProvider;

    /**
     * Stores the references without checking them, so a null provider surfaces only when get()
     * dereferences it.
     */
    public ProvideJoinCompetitionPresenterFactory(JoinCompetitionModule module, Provider<StringProvider> stringProviderProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<LogApi> logApiProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.logApiProvider = logApiProvider;
    }

    @Override
    public SeasonPresenter get() {
        // Providers are queried in a fixed order: string provider, repository, preferences, then
        // log API. A failure in one skips the providers after it and the module call.
        return provideJoinCompetitionPresenter(module, stringProviderProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get(), logApiProvider.get());
    }

    /**
     * Same as calling the constructor; it exists so wiring code can build the factory through a
     * static method.
     */
    public static ProvideJoinCompetitionPresenterFactory create(JoinCompetitionModule module, Provider<StringProvider> stringProviderProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<LogApi> logApiProvider) {
        return new ProvideJoinCompetitionPresenterFactory(module, stringProviderProvider, competitionRepositoryProvider, appPreferencesProvider, logApiProvider);
    }

    /**
     * Arguments go to the module in the order received; a null return throws a
     * NullPointerException with the message below instead of reaching the injection site.
     */
    public static SeasonPresenter provideJoinCompetitionPresenter(JoinCompetitionModule instance, StringProvider stringProvider, CompetitionRepository competitionRepository, AppPreferences appPreferences, LogApi logApi) {
        return Preconditions.checkNotNull(instance.provideJoinCompetitionPresenter(stringProvider, competitionRepository, appPreferences, logApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
