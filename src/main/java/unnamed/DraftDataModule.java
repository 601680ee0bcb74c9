/*
 * Wires the draft data classes by hand. Each method builds its own TeamManager, TeamRepository,
 * DraftStorage and, where needed, DraftLeagueRequestBuilder, so no two providers share those
 * instances.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the draft team, match-up, players and waivers repositories.
 */
public class DraftDataModule {

    public DraftTeamProcess provideDraftTeamRepository(Gson gson, AppConfig appConfig, StringProvider stringProvider, AppPreferences appPreferences, DraftApiService draftApiService, DraftService draftService) {
        return new DraftTeamProcess(gson, appConfig, stringProvider, new DraftStorage(stringProvider), new TeamManager(new TeamRepository(), appPreferences), draftApiService, draftService, new DraftLeagueRequestBuilder(), appPreferences);
    }

    public MatchUpDataSource provideDraftMatchUpRepository(RoundsApi roundsApi, Gson gson) {
        return new MatchUpDataSource(roundsApi, gson);
    }

    /**
     * The players provider yields the DraftApiService that both DraftTeamProcess providers take as
     * an argument.
     */
    public DraftApiService provideDraftPlayersRepository(Gson gson, AppConfig appConfig, AppPreferences appPreferences, StringProvider stringProvider, DraftService draftService) {
        return new DraftApiService(gson, appConfig, new TeamManager(new TeamRepository(), appPreferences), stringProvider, draftService, new DraftStorage(stringProvider));
    }

    /**
     * Builds the same DraftTeamProcess as the team provider, with the same arguments in the same
     * order, but as a separate instance with its own storage, team manager and request builder.
     */
    public DraftTeamProcess provideDraftWaiversRepository(Gson gson, AppConfig appConfig, StringProvider stringProvider, AppPreferences appPreferences, DraftApiService draftApiService, DraftService draftService) {
        return new DraftTeamProcess(gson, appConfig, stringProvider, new DraftStorage(stringProvider), new TeamManager(new TeamRepository(), appPreferences), draftApiService, draftService, new DraftLeagueRequestBuilder(), appPreferences);
    }
}
