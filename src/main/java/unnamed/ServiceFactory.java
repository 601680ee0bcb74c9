/*
 * Creates the draft home view as a new DraftHomeView.Relay and builds a DraftHomePresenter by
 * passing its ten collaborators unchanged, in the same order, to the presenter's constructor.
 */
package unnamed;

public class ServiceFactory {

    DraftHomeView createDraftHomeView() {
        return new DraftHomeView.Relay();
    }

    DraftHomePresenter createService(DraftHomeView view, BackgroundExecutor config, StringProvider backgroundState, DraftApiService draftApiService, DraftLeagueProcess errorHandler, DraftTeamProcess httpCache, DraftHomeInteractor httpLoggingInterceptor, NewsRepository jodaTimeAdapter, DraftStorage inlineXmlList, AppPreferences preferences) {
        return new DraftHomePresenter(view, config, backgroundState, draftApiService, errorHandler, httpCache, httpLoggingInterceptor, jodaTimeAdapter, inlineXmlList, preferences);
    }
}
