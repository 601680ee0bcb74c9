/*
 * Builds the transfer players presenter, passing the team manager, players repository, background
 * executor and string provider straight through; every call makes a new presenter.
 */
package unnamed;

/**
 * Provides the presenter of the transfer players market.
 */
public class PlayersModule {

    public ScTransferPlayersPresenter providePresenter(SalaryCapTeamManager teamManager, BaseScRepository playersRepository, BackgroundExecutor executor, StringProvider stringProvider) {
        return new ScTransferPlayersPresenter(teamManager, playersRepository, executor, stringProvider);
    }
}
