/*
 * Builds a new StatsController and a new DraftStorage from the given StringProvider on every call;
 * nothing is cached here.
 */
package unnamed;

/**
 * Provides the draft clock, filters and lineup pieces.
 */
public class DraftServiceModule {

    public StatsController provideLineupController(StringProvider stringProvider) {
        return new StatsController(stringProvider);
    }

    public DraftStorage provideDraftClock(StringProvider stringProvider) {
        return new DraftStorage(stringProvider);
    }
}
