package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscriptionServiceFactory implements Provider {
    private final DataApiModule module;
    private final Provider<SubscriptionApi> subscriptionApiProvider;

    public SubscriptionServiceFactory(DataApiModule module, Provider<SubscriptionApi> subscriptionApiProvider) {
        this.module = module;
        this.subscriptionApiProvider = subscriptionApiProvider;
    }

    public static SubscriptionServiceFactory create(DataApiModule module, Provider<SubscriptionApi> subscriptionApiProvider) {
        return new SubscriptionServiceFactory(module, subscriptionApiProvider);
    }

    @Override
    public SubscriptionService get() {
        SubscriptionService subscriptionService = module.provideSubscriptionService(subscriptionApiProvider.get());
        Preconditions.checkNotNull(subscriptionService, "Cannot return null from a non-@Nullable @Provides method");
        return subscriptionService;
    }
}
