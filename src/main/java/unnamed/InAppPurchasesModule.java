/*
 * Builds the purchase presenter from its collaborators in one call, with no caching.
 */
package unnamed;

/**
 * Provides the purchases presenter and repository.
 */
public class InAppPurchasesModule {

    public PurchasePresenter provideInAppPurchasesPresenter(SubscriptionService subscriptionService, StringProvider stringProvider, AppPreferences appPreferences, LogApi logApi, CompetitionRepository competitionRepository, BackgroundExecutor backgroundExecutor) {
        // Each call creates new PaymentsManager, UserProcess and ProfileProcess objects.
        // appPreferences and stringProvider are passed to several of them and to the presenter
        // itself.
        return new PurchasePresenter(new InAppPurchasesPresenter(), new PaymentsManager(subscriptionService, stringProvider, appPreferences), new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), new ProfileProcess(competitionRepository, appPreferences), backgroundExecutor, appPreferences, stringProvider);
    }
}
