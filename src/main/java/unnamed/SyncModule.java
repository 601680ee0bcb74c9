/*
 * Builds the draft objects by plain construction. provide makes a DraftApiService from six
 * dependencies. provideDraftTeamProcess needs that DraftApiService among its nine arguments, so
 * when both are wired by hand the service from provide has to exist first. Each call returns a new
 * instance.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the draft player service and the draft team process, both synced against the draft API
 * and kept in the draft storage.
 */
public class SyncModule {

    public DraftApiService provide(Gson gson, AppConfig appConfig, TeamManager teamManager, StringProvider stringProvider, DraftService draftService, DraftStorage draftStorage) {
        return new DraftApiService(gson, appConfig, teamManager, stringProvider, draftService, draftStorage);
    }

    public DraftTeamProcess provideDraftTeamProcess(Gson gson, AppConfig appConfig, StringProvider stringProvider, DraftStorage draftStorage, TeamManager teamManager, DraftApiService draftApiService, DraftService draftService, DraftLeagueRequestBuilder requestBuilder, AppPreferences preferences) {
        return new DraftTeamProcess(gson, appConfig, stringProvider, draftStorage, teamManager, draftApiService, draftService, requestBuilder, preferences);
    }
}
