/*
 * Each call builds a new SeasonPresenter from the string provider, the ProfileProcess, the
 * UserProcess and the view it is handed.
 */
package unnamed;

/**
 * Provides the presenter of the season (competition) selection.
 */
public class QueueModule {

    public SeasonPresenter provide(StringProvider stringProvider, ProfileProcess competitionProcess, UserProcess userProcess, JoinCompetitionPresenter view) {
        return new SeasonPresenter(stringProvider, competitionProcess, userProcess, view);
    }
}
