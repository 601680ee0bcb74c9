package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider that creates a SubscriptionService on each get(). It resolves the PgClient from its
 * provider at call time and hands it to the module's provideSubscriptionsService. A null result
 * throws NullPointerException.
 */
public final class SubscriptionServiceFactory implements Provider {
    private final DataApiModule module;
    private final Provider<PgClient> subscriptionApiProvider;

    public SubscriptionServiceFactory(DataApiModule module, Provider<PgClient> subscriptionApiProvider) {
        this.module = module;
        this.subscriptionApiProvider = subscriptionApiProvider;
    }

    public static SubscriptionServiceFactory create(DataApiModule module, Provider<PgClient> subscriptionApiProvider) {
        return new SubscriptionServiceFactory(module, subscriptionApiProvider);
    }

    @Override
    public SubscriptionService get() {
        // The client is looked up only now, not when the factory was created.
        SubscriptionService subscriptionService = module.provideSubscriptionsService(subscriptionApiProvider.get());
        Preconditions.checkNotNull(subscriptionService, "Cannot return null from a non-@Nullable @Provides method");
        return subscriptionService;
    }
}
