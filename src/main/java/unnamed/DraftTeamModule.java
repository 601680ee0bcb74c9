/*
 * Builds the draft team presenters from the dependencies passed in. Each call makes fresh objects,
 * so presenters built here share only the arguments themselves.
 */
package unnamed;

/**
 * Provides the draft team presenters, cache and pick validator.
 */
public class DraftTeamModule {

    public DraftPlayerPresenter provideDraftSubsTeamBenchPresenter(DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, BackgroundExecutor backgroundExecutor, StringProvider stringProvider) {
        // The view and the DraftStorage are created on each call rather than passed in.
        return new DraftPlayerPresenter(new DraftPlayerView(), draftTeamProcess, draftApiService, backgroundExecutor, new DraftStorage(stringProvider));
    }

    public DraftTeamPresenter provideDraftTeamPresenter(BackgroundExecutor backgroundExecutor, StringProvider stringProvider, DraftTeamProcess draftTeamProcess, DraftApiService draftApiService, DraftStorage draftClock) {
        return new DraftTeamPresenter(null, backgroundExecutor, stringProvider, draftApiService, draftTeamProcess, draftClock);
    }
}
