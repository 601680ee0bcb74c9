package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SubscriptionService through DataApiModule.provideSubscriptionsService on every get();
 * a null result is rejected.
 */
public final class ProvidePgApiEntryPointFactory implements Provider<SubscriptionService> {
    private final DataApiModule module;
    private final Provider<PgClient> pgClientProvider;

    public ProvidePgApiEntryPointFactory(DataApiModule module, Provider<PgClient> pgClientProvider) {
        this.module = module;
        this.pgClientProvider = pgClientProvider;
    }

    @Override
    public SubscriptionService get() {
        return providePgApiEntryPoint(module, pgClientProvider.get());
    }

    public static ProvidePgApiEntryPointFactory create(DataApiModule module, Provider<PgClient> pgClientProvider) {
        return new ProvidePgApiEntryPointFactory(module, pgClientProvider);
    }

    public static SubscriptionService providePgApiEntryPoint(DataApiModule instance, PgClient pgClient) {
        return Preconditions.checkNotNull(instance.provideSubscriptionsService(pgClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
