/*
 * Builds a CompetitionRepository from the API, preferences and strings it is given.
 */
package unnamed;

/**
 * Provides the competition repository.
 */
public class CompetitionModule {

    public CompetitionRepository provideCompetitionRepository(CompetitionApi competitionApi, AppPreferences appPreferences, StringProvider stringProvider) {
        return new CompetitionRepository(competitionApi, appPreferences, stringProvider);
    }
}
