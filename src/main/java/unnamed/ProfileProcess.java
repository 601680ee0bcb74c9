/*
 * Passes competition lookups straight to the CompetitionRepository and clears purchases waiting
 * for validation from the app preferences.
 */
package unnamed;

/**
 * The competitions the user can join, and the acknowledgement of validated purchases.
 */
public class ProfileProcess {

    private final CompetitionRepository competitions;
    private final AppPreferences preferences;

    public ProfileProcess(CompetitionRepository competitions, AppPreferences preferences) {
        this.competitions = competitions;
        this.preferences = preferences;
    }

    /**
     * A null leagueId asks for every available competition.
     */
    public CompetitionsResult fetchCompetitions(String leagueId) {
        // There is no filtering or caching here; the repository's result is returned as it is.
        return competitions.getAvailableCompetitions(leagueId);
    }

    /**
     * Drops the purchase of this sku from the ones waiting for validation; a null sku drops them
     * all.
     */
    public void acknowledge(String sku) {
        // For example, acknowledge(null) empties the whole pending list, while acknowledge with
        // one sku removes only that entry.
        if (sku == null) {
            preferences.clearPendingPurchases();
        } else {
            preferences.removePendingPurchase(sku);
        }
    }
}
