/*
 * Assembles the draft home presenter. A DraftHomeInteractor is built here from the shared
 * services, with a new TeamManager over a new TeamRepository. The presenter gets a view from
 * ServiceFactory together with the remaining dependencies passed in. Every call builds all of
 * these anew.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the draft lobby presenter.
 */
public class DraftLobbyModule {

    public DraftHomePresenter provideDraftLobbyPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftLeagueProcess draftLeagueProcess, DraftApiService draftApiService, Gson gson, AppConfig appConfig, DraftService draftService, NewsRepository newsRepository, DraftStorage draftStorage, AppPreferences appPreferences) {
        DraftHomeInteractor interactor = new DraftHomeInteractor(gson, appConfig, new TeamManager(new TeamRepository(), appPreferences), stringProvider, draftService, draftStorage);
        return new DraftHomePresenter(new ServiceFactory().createDraftHomeView(), backgroundExecutor, stringProvider, draftApiService, draftLeagueProcess, draftTeamProcess, interactor, newsRepository, draftStorage, appPreferences);
    }
}
