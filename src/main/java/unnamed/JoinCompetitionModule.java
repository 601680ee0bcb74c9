/*
 * Builds a new SeasonPresenter per call, giving ProfileProcess and UserProcess the same repository
 * and preferences and passing stringProvider to both the presenter and UserProcess.
 */
package unnamed;

/**
 * Provides the join-competition presenter.
 */
public class JoinCompetitionModule {

    public SeasonPresenter provideJoinCompetitionPresenter(StringProvider stringProvider, CompetitionRepository competitionRepository, AppPreferences appPreferences, LogApi logApi) {
        return new SeasonPresenter(stringProvider, new ProfileProcess(competitionRepository, appPreferences), new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), new JoinCompetitionPresenter());
    }
}
