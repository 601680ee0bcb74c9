/*
 * Member-injection helpers, each assigning one screen Provider to the matching field of a
 * ScNavigationTarget. Storing providers rather than screens lets the target obtain a screen only
 * when it calls get(). The methods are independent and can run in any order. Each one overwrites
 * its field, so a second call replaces the earlier provider.
 */
package unnamed;

import javax.inject.Provider;

public final class NkFieldInjector {
  public static void injectLobbyScreenProvider(ScNavigationTarget instance,
      Provider<ScLobbyScreen> lobbyScreenProvider) {
    instance.lobbyScreenProvider = lobbyScreenProvider;
  }

  public static void injectTeamScreenProvider(ScNavigationTarget instance,
      Provider<ScTeamScreen> teamScreenProvider) {
    instance.teamScreenProvider = teamScreenProvider;
  }

  public static void injectTransfersScreenProvider(ScNavigationTarget instance,
      Provider<ScTransfersScreen> transfersScreenProvider) {
    instance.transfersScreenProvider = transfersScreenProvider;
  }

  public static void injectLeaguesScreenProvider(ScNavigationTarget instance,
      Provider<ScLeaguesScreen> leaguesScreenProvider) {
    instance.leaguesScreenProvider = leaguesScreenProvider;
  }

  public static void injectLeaderBoardsScreenProvider(ScNavigationTarget instance,
      Provider<ScLeaderBoardsScreen> leaderBoardsScreenProvider) {
    instance.leaderBoardsScreenProvider = leaderBoardsScreenProvider;
  }

  public static void injectPrivateLeagueScreenProvider(ScNavigationTarget instance,
      Provider<ScPrivateLeagueScreen> privateLeagueScreenProvider) {
    instance.privateLeagueScreenProvider = privateLeagueScreenProvider;
  }

  public static void injectTeamSettingsScreenProvider(ScNavigationTarget instance,
      Provider<ScTeamSettingsScreen> teamSettingsScreenProvider) {
    instance.teamSettingsScreenProvider = teamSettingsScreenProvider;
  }

  public static void injectSubstitutionsScreenProvider(ScNavigationTarget instance,
      Provider<ScSubstitutionsScreen> substitutionsScreenProvider) {
    instance.substitutionsScreenProvider = substitutionsScreenProvider;
  }
}
