package unnamed;

/**
 * Base of the store billing managers: holds the subscription service that validates purchases,
 * the preferences that keep the pending ones, and the strings for their messages.
 */
public abstract class BaseBillingManager {
    protected final SubscriptionService subscriptionService;
    protected final AppPreferences preferences;
    protected final StringProvider strings;

    protected BaseBillingManager(SubscriptionService subscriptionService, AppPreferences preferences, StringProvider strings) {
        this.subscriptionService = subscriptionService;
        this.preferences = preferences;
        this.strings = strings;
    }
}
