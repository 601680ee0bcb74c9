/*
 * Creates a CompetitionRepository from CompetitionModule using a CompetitionApi, an AppPreferences
 * and a StringProvider, all resolved from their Providers on each get().
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides CompetitionRepository through CompetitionModule.provideCompetitionRepository on every get();
 * a null result is rejected.
 */
public final class ProvideCompetitionRepositoryFactory implements Provider<CompetitionRepository> {
    /**
     * Module that builds the repository; the three provider fields supply its arguments in the
     * same order.
     */
    private final CompetitionModule module;
    private final Provider<CompetitionApi> competitionApiProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;

    /**
     * Keeps the four references unchecked; a null provider only fails once get() dereferences it.
     */
    public ProvideCompetitionRepositoryFactory(CompetitionModule module, Provider<CompetitionApi> competitionApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.competitionApiProvider = competitionApiProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public CompetitionRepository get() {
        // Resolution order is CompetitionApi, then AppPreferences, then StringProvider; getting
        // the API may in turn resolve an ApiServiceRegistry through its own provider. An exception
        // from any provider stops the chain before the module is called, and nothing is cached
        // between calls.
        return provideCompetitionRepository(module, competitionApiProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get());
    }

    public static ProvideCompetitionRepositoryFactory create(CompetitionModule module, Provider<CompetitionApi> competitionApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideCompetitionRepositoryFactory(module, competitionApiProvider, appPreferencesProvider, stringProviderProvider);
    }

    /**
     * Shared by get() and direct callers; throws NullPointerException with this message if
     * provideCompetitionRepository returns null.
     */
    public static CompetitionRepository provideCompetitionRepository(CompetitionModule instance, CompetitionApi competitionApi, AppPreferences appPreferences, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideCompetitionRepository(competitionApi, appPreferences, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
