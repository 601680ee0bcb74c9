/*
 * Builds the draft leagues screens' presenters, interactors and data classes from the services
 * passed in. Most provide methods return a new object on every call. Two objects live in the
 * module and are shared by what it builds: the single request builder, handed to every league-data
 * presenter and every repository, and the single public-leagues filter process, created on first
 * request. Call order matters only for that filter process, which keeps the arguments of the first
 * call.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the draft leagues screens' presenters and repositories.
 */
public class DraftLeaguesModule {

    /**
     * The public leagues' filters, which the filter screen sets and the list reads.
     */
    private PublicLeaguesFilterProcess publicLeaguesFilters;

    /**
     * The league being created, which the form's presenter fills and the repository sends.
     */
    private final DraftLeagueRequestBuilder leagueRequest = new DraftLeagueRequestBuilder();

    /**
     * Created on the first call and reused afterwards. Later calls ignore their arguments and
     * return the instance built with the first call's service and strings.
     */
    public PublicLeaguesFilterProcess providePublicLeaguesFilterProcess(DraftService draftService, StringProvider stringProvider) {
        if (publicLeaguesFilters == null) {
            publicLeaguesFilters = new PublicLeaguesFilterProcess(draftService, stringProvider);
        }
        return publicLeaguesFilters;
    }

    public DraftCreateLeagueDataPresenter provideDraftCreateLeagueDataPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftLeaguesRepository draftLeaguesRepository) {
        // Every league-data presenter gets the module's one request builder, so the settings it
        // writes are what DraftLeaguesRepository sends.
        return new DraftCreateLeagueDataPresenter(backgroundExecutor, stringProvider, draftLeaguesRepository, leagueRequest);
    }

    public DraftCreateTeamDataPresenter provideDraftCreateTeamDataPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftService draftService, AppPreferences appPreferences) {
        return new DraftCreateTeamDataPresenter(backgroundExecutor, stringProvider, draftService, appPreferences);
    }

    public DraftRoundPresenter provideDraftCurrentRoundPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, MatchUpDataSource matchUpDataSource) {
        return new DraftRoundPresenter(backgroundExecutor, stringProvider, matchUpDataSource);
    }

    public DraftLeaguesRepository provideDraftLeaguesRepository(DraftService draftService, AppPreferences appPreferences, StringProvider stringProvider) {
        // Uses the same builder as the league-data presenter. createLeague clears it after a
        // successful creation, and the presenter sees that cleared state too.
        return new DraftLeaguesRepository(draftService, leagueRequest, appPreferences, stringProvider);
    }

    public DraftLeagueSummaryPresenter provideDraftLeagueSummaryPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftLeaguesRepository draftLeaguesRepository) {
        return new DraftLeagueSummaryPresenter(backgroundExecutor, stringProvider, draftLeaguesRepository);
    }

    public DraftApiService provideDraftMarketRepository(Gson gson, AppConfig appConfig, AppPreferences appPreferences, StringProvider stringProvider, DraftService draftService) {
        // Each call creates its own TeamManager, TeamRepository and DraftStorage, so two services
        // from this method share none of them.
        return new DraftApiService(gson, appConfig, new TeamManager(new TeamRepository(), appPreferences), stringProvider, draftService, new DraftStorage(stringProvider));
    }

    public DraftMarketInteractor provideDraftMarketPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, AppConfig appConfig) {
        // Each call builds two separate DraftStorage instances: one inside the search repository
        // and one passed as the interactor's filters. Whether they see the same data depends on
        // DraftStorage itself.
        return new DraftMarketInteractor(backgroundExecutor, stringProvider, draftTeamProcess, draftApiService, new DraftSearchRepository(appConfig, new DraftStorage(stringProvider), stringProvider), new DraftStorage(stringProvider));
    }

    public DraftMatchUpPresenter provideDraftMatchUpPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, MatchUpDataSource matchUpDataSource) {
        return new DraftMatchUpPresenter(backgroundExecutor, stringProvider, matchUpDataSource);
    }

    public DraftLeagueProcess provideDraftPublicLeaguesRepository(DraftService draftService, StringProvider stringProvider) {
        // A new process on every call. It keeps no state beyond its service and strings.
        return new DraftLeagueProcess(draftService, stringProvider);
    }

    public DraftPublicLeaguesFilterPresenter provideDraftPublicLeaguesFilterPresenter(BackgroundExecutor backgroundExecutor, DraftService draftService, StringProvider stringProvider) {
        // Goes through providePublicLeaguesFilterProcess rather than taking a parameter, so the
        // filter presenter always gets the module's single filter process.
        return new DraftPublicLeaguesFilterPresenter(backgroundExecutor, providePublicLeaguesFilterProcess(draftService, stringProvider), stringProvider);
    }

    public DraftPublicLeaguesPresenter provideDraftPublicLeaguesPresenter(BackgroundExecutor backgroundExecutor, DraftPublicLeaguesPresenter2 view, DraftLeagueProcess draftLeagueProcess, PublicLeaguesFilterProcess publicLeaguesFilterProcess) {
        // Here the filter process is a parameter. The list shares the filter presenter's process
        // only when the caller passes the one from providePublicLeaguesFilterProcess.
        return new DraftPublicLeaguesPresenter(backgroundExecutor, view, draftLeagueProcess, publicLeaguesFilterProcess);
    }

    public DraftRoundUpdater provideDraftRoundUpdater() {
        return new DraftRoundUpdater();
    }

    public DraftTransferConfirmationPresenter provideDraftTransferConfirmationPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftService draftService, AppConfig appConfig) {
        return new DraftTransferConfirmationPresenter(backgroundExecutor, stringProvider, draftService, appConfig);
    }

    public DraftTransferInteractor provideDraftTransferInteractor(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, DraftSearchRepository draftSearchRepository, DraftStorage draftStorage) {
        // Unlike provideDraftMarketPresenter, the search repository and storage come from the
        // caller, so they can be shared with other objects.
        return new DraftTransferInteractor(backgroundExecutor, stringProvider, draftTeamProcess, draftApiService, draftSearchRepository, draftStorage);
    }

    public DraftWaiverPresenter provideDraftWaiverPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess) {
        return new DraftWaiverPresenter(backgroundExecutor, stringProvider, draftTeamProcess);
    }
}
